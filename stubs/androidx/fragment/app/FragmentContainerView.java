// Stand-in for AndroidX Fragment's FragmentContainerView (not served here): when inflated with
// android:name, it creates that fragment and adds it to itself.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null && context instanceof FragmentActivity) {
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(name).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + name, e);
            }
            // onInflate gets no saved-state Bundle in this stub, while AndroidX's
            // Fragment.onInflate takes one as a third argument.
            fragment.onInflate(context, attrs);
            ((FragmentActivity) context).mFragments.mHost.mFragmentManager.add(fragment, this);
        }
    }
}
