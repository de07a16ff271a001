// Stand-in for Material Components' TabLayout (not served here): a row of tab views, one per
// page of a ViewPager; selecting a tab tells its listeners, the first of which turns the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Called with a tab that becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public Drawable icon;
        public CharSequence text;
        public CharSequence contentDesc;
        public int position;
        public TabLayout parent;
        public TabView view;

        /** Selects this tab. */
        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.select(this);
        }
    }

    /** The tab's icon over its text; a click selects the tab. */
    public static class TabView extends LinearLayout {
        public final Tab tab;
        public final ImageView icon;
        public final TextView text;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            text = new TextView(context);
            addView(icon);
            addView(text);
            setOnClickListener(v -> tab.select());
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0x336200EE));
            setBackground(background);
            update();
        }

        /** Shows the tab's icon and text. */
        public void update() {
            icon.setImageDrawable(tab.icon);
            icon.setVisibility(tab.icon == null ? GONE : VISIBLE);
            text.setText(tab.text);
        }
    }

    /** Tab mode: 0 scrollable, 1 fixed, 2 auto. */
    public int mode = 1;
    /** Tab gravity: 0 fill, 1 center, 2 start. */
    public int tabGravity = 0;
    public final ArrayList selectedListeners = new ArrayList();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The tab at this index, or null. */
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Makes one tab per page, titled with the page title, and selects the pager's page. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        // Added again on every call and never removed; the library replaces the listener it added
        // for a previous pager.
        selectedListeners.add((OnTabSelectedListener) tab -> pager.setCurrentItem(tab.position));
        // No page-change listener goes on the pager, so swiping leaves the tab selection as it
        // was, unlike the library; a null adapter throws here, where the library only removes the
        // tabs.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Tab tab = new Tab();
            tab.text = pager.getAdapter().getPageTitle(i);
            tab.position = i;
            tab.parent = this;
            tab.view = new TabView(getContext(), tab);
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(getTabAt(pager.getCurrentItem()));
    }

    public void updateTabViews(boolean requestLayout) {
        for (Tab tab : tabs) {
            tab.view.update();
        }
        if (requestLayout) {
            requestLayout();
        }
    }

    public void select(Tab tab) {
        // Reselecting tells no listener; the library calls onTabReselected.
        if (tab == null || tab == selected) {
            return;
        }
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
        for (Object listener : new ArrayList(selectedListeners)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }
}
