/*
 * Listens for engine tab changes in ResultActivity and, for kind 1, remembers the chosen engine in
 * the default shared preferences so it can be read back later; every other kind ignores the event.
 */
package app.searchresult;

import android.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.seltatec.searchbyimage.ResultActivity;

/**
 * Tab-selected listener; kind 1 saves the selected tab's engine as the "engine" preference.
 */
public final class EngineTabListener implements TabLayout.OnTabSelectedListener {
    public final ResultActivity activity;
    public final int kind;

    public EngineTabListener(ResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position indexes SEARCH_ENGINES directly, so the tabs must stay in the array's
        // order; apply() writes the value in the background.
        if (kind == 1) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putString("engine", ResultActivity.SEARCH_ENGINES[tab.position]).apply();
        }
    }
}
