// Stand-in for Material Components' TabLayout (not served here): a row of tab views, one per
// page of a ViewPager; selecting a tab tells its listeners, the first of which turns the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import h5.g_2;
import h5.j_2;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Called with a tab that becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(g_2 tab);
    }

    /** Tab mode: 0 scrollable, 1 fixed, 2 auto. */
    public int V = 1;
    /** Tab gravity: 0 fill, 1 center, 2 start. */
    public int b0 = 0;
    /** The tab-selected listeners. */
    public final ArrayList k0 = new ArrayList();
    final ArrayList<g_2> tabs = new ArrayList<>();
    g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The tab at this index, or null. */
    public g_2 e(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Makes one tab per page, titled with the page title, and selects the pager's page. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        k0.add((OnTabSelectedListener) tab -> pager.setCurrentItem(tab.d));
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            g_2 tab = new g_2();
            tab.b = pager.getAdapter().getPageTitle(i);
            tab.d = i;
            tab.f = this;
            tab.g = new j_2(getContext(), tab);
            tabs.add(tab);
            addView(tab.g, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(e(pager.getCurrentItem()));
    }

    /** Updates the tab views. */
    public void k(boolean requestLayout) {
        for (g_2 tab : tabs) {
            tab.g.e();
        }
        if (requestLayout) {
            requestLayout();
        }
    }

    public void select(g_2 tab) {
        if (tab == null || tab == selected) {
            return;
        }
        selected = tab;
        for (g_2 t : tabs) {
            t.g.setSelected(t == tab);
        }
        for (Object listener : new ArrayList(k0)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }
}
