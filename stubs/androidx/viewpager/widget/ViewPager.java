// Stand-in for AndroidX ViewPager (not served here): one container per page, filled with the
// adapter's fragment once the page is within the offscreen limit; only the current page shows.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    FragmentPagerAdapter adapter;
    int current;
    int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(limit, 1);
        populate();
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        current = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page);
        }
        populate();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Not clamped here, while AndroidX's ViewPager keeps the item between 0 and the page count
        // minus one.
        current = item;
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    void populate() {
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout page = (FrameLayout) getChildAt(i);
            if (page.getChildCount() == 0 && Math.abs(i - current) <= offscreenPageLimit) {
                adapter.fragmentManager.add(adapter.getItem(i), page);
            }
            // Pages are only hidden or shown, with no swiping, while AndroidX lays them side by
            // side and scrolls.
            page.setVisibility(i == current ? VISIBLE : GONE);
        }
    }
}
