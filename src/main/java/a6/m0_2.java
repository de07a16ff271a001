package a6;

import android.view.View;

/**
 * Binding of activity_result: the root, the pager and the engine tabs.
 */
public final class m0_2 {
    public final View w;
    public final View x;
    public final View y;

    public m0_2(View root, View pager, View tabs) {
        this.w = root;
        this.x = pager;
        this.y = tabs;
    }
}
