package databinding;

import android.view.View;

/**
 * Binding of activity_result: the root, the pager and the engine tabs.
 */
public final class ActivityResultBinding {
    public final View rootView;
    public final View pagerView;
    public final View tabLayoutSearchEngines;

    public ActivityResultBinding(View rootView, View pagerView, View tabLayoutSearchEngines) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.tabLayoutSearchEngines = tabLayoutSearchEngines;
    }
}
