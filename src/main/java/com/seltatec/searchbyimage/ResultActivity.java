/*
 * Builds the search-results screen. It inflates the layout, wraps the pager and tab views in a
 * binding and shows it, then links the tabs to a ResultPagerAdapter and gives each of the three
 * tabs its engine name and icon. The tab for the engine stored under the "engine" preference is
 * selected, an EngineTabListener joins the tab selection listeners, and a one-time feedback dialog
 * is offered once the stored search count reaches five.
 */
package com.seltatec.searchbyimage;

import adapter.ResultPagerAdapter;

import app.searchresult.EngineTabListener;

import databinding.ActivityResultBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.seltatec.searchbyimage.lib.PromoHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import views.ViewFinder;

public class ResultActivity extends AppCompatActivity {
    public ActivityResultBinding binding;

    public TabLayout tabLayout;

    /**
     * The order matters: an engine's index here is its tab position and its index in engineIcons,
     * and these names are matched against the stored "engine" value.
     */
    public static final String[] SEARCH_ENGINES =
            new String[] {"Google", "Bing", "Yandex"};
    /**
     * Parallel to SEARCH_ENGINES, so index 1 pairs "Bing" with its logo.
     */
    public final int[] engineIcons = {
            R.drawable.ic_logo_google, R.drawable.ic_logo_bing, R.drawable.ic_logo_yandex
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_result, null, false);
        // Both views are required by the layout
        ViewPager pager = (ViewPager) ViewFinder.findChildViewById(R.id.pagerView, rootView);
        // Failing here names the missing resource instead of leaving a null view in the binding.
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pagerView)));
        }
        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(R.id.tabLayoutSearchEngines, rootView);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tabLayoutSearchEngines)));
        }
        binding = new ActivityResultBinding((ConstraintLayout) rootView, pager, tabs);
        setContentView(binding.rootView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ResultPagerAdapter pagerAdapter = new ResultPagerAdapter(mFragments.mHost.mFragmentManager);
        // With three pages and a limit of three on each side of the current page, every engine
        // page stays alive while tabs are switched.
        binding.pagerView.setOffscreenPageLimit(3);
        binding.pagerView.setAdapter(pagerAdapter);
        tabLayout = binding.tabLayoutSearchEngines;
        // setupWithViewPager creates the tabs from the adapter, so the per-tab setup below has to
        // run after it.
        tabLayout.setupWithViewPager(binding.pagerView);

        // The loop assumes three tabs. If getTabAt returns null for one, the NullPointerException
        // is printed and the remaining tabs are still set up.
        for (int i = 0; i < 3; i++) {
            try {
                TabLayout.Tab tab1 = tabLayout.getTabAt(i);
                String engineName = SEARCH_ENGINES[i];
                // The engine name becomes the accessibility description only when the tab has none
                // of its own.
                if (TextUtils.isEmpty(tab1.contentDesc) && !TextUtils.isEmpty(engineName)) {
                    tab1.view.setContentDescription(engineName);
                }
                tab1.text = engineName;
                TabLayout.TabView tab1View = tab1.view;
                if (tab1View != null) {
                    tab1View.update();
                }

                TabLayout.Tab tab2 = tabLayout.getTabAt(i);
                int icon = engineIcons[i];
                View view = tab2.parent;
                if (view == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                Context context = view.getContext();
                Drawable drawable = AppCompatResources.getDrawable(context, icon);
                tab2.icon = drawable;
                TabLayout parent = tab2.parent;
                // For the mode and gravity values tested here, every tab view of the layout is
                // refreshed, not only this tab's view.
                if (parent.mode == 1 || parent.tabGravity == 2) {
                    parent.updateTabViews(true);
                }
                TabLayout.TabView tab2View = tab2.view;
                if (tab2View != null) {
                    tab2View.update();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // When nothing is stored this defaults to "Google", which selects the first tab.
        String savedSearchEngine = PreferenceManager.getDefaultSharedPreferences(this).getString("engine", SEARCH_ENGINES[0]);

        // The match is exact and case-sensitive. A stored value outside the list leaves the
        // current tab selected.
        if (Arrays.asList(SEARCH_ENGINES).contains(savedSearchEngine)) {
            try {
                TabLayout.Tab tab = tabLayout.getTabAt(Arrays.asList(SEARCH_ENGINES).indexOf(savedSearchEngine));
                tab.select();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        EngineTabListener pageChangeListener = new EngineTabListener(this, 1);
        ArrayList callbacks = tabLayout.selectedListeners;
        if (!callbacks.contains(pageChangeListener)) {
            callbacks.add(pageChangeListener);
        }

        PromoHelper promoHelper = new PromoHelper();
        int appLaunchCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("number_of_searches", 0);
        int ratingPromoCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("times_review_requested", 0);

        // Ratings
        if (appLaunchCount >= 5 && ratingPromoCount == 0) {
            // The counter is raised before the dialog is shown. With 5 searches and 0 requests the
            // dialog appears, the stored count becomes 1, and later starts of this screen skip it.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            int currentCount = sharedPreferences.getInt("times_review_requested", 0);
            sharedPreferences.edit().putInt("times_review_requested", currentCount+1).apply();
            // Dialog type 1 makes the positive button lead on to the rating dialog in
            // RatingDialogListener.
            promoHelper.showDialog(this, "Quick Feedback",
                    "Do you find this free reverse image search app useful?", "Yes, it works", "No", 1);
        }

    }


}
