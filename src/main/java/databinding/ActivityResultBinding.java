/*
 * Holds the views of the result screen: the root layout, the pager for the engine pages and the
 * tab strip above it.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_result: the root, the pager and the engine tabs.
 */
public final class ActivityResultBinding {
    public final ConstraintLayout rootView;
    public final ViewPager pagerView;
    /**
     * A tab's position is used as an index into SEARCH_ENGINES by EngineTabListener.
     */
    public final TabLayout tabLayoutSearchEngines;

    public ActivityResultBinding(ConstraintLayout rootView, ViewPager pagerView, TabLayout tabLayoutSearchEngines) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.tabLayoutSearchEngines = tabLayoutSearchEngines;
    }
}
