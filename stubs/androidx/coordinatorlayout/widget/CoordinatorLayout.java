// Stand-in for AndroidX CoordinatorLayout (not served here): a vertical linear layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Behaviors and anchors are ignored here, and children just stack vertically.
        setOrientation(VERTICAL);
    }
}
