// Stand-in for AndroidX ConstraintLayout (not served here): a linear layout, vertical unless its
// android:orientation says otherwise, so that the children show one under (or beside) the other.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Constraint attributes are ignored and children only stack in order, unlike
        // ConstraintLayout.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }
}
