// Stand-in for AppCompat's toolbar action bar (not served here): shows the title on the toolbar,
// fills its menu from the activity's options menu and hands taps back to the activity.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    /** Refreshes the toolbar's menu from the activity. */
    public final Runnable mMenuCallback;
    final AppCompatWindowCallback callback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        this.mMenuCallback = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            if (!callback.wrapped.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                    || !callback.wrapped.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                menu.clear();
            }
        };
    }

    @Override
    public void hide() {
        toolbar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    /** The up arrow: a tap goes to the activity's up navigation. */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean up) {
        // A tap calls onNavigateUp() directly and shows the platform ic_menu_revert icon;
        // AppCompat instead sends a home menu item to the window callback and uses the theme's up
        // indicator.
        toolbar.setNavigationIcon(up ? toolbar.getContext().getDrawable(android.R.drawable.ic_menu_revert) : null);
        toolbar.setNavigationOnClickListener(up ? view -> ((android.app.Activity) callback.wrapped).onNavigateUp() : null);
    }

    @Override
    public void onDestroy() {
        toolbar.setOnMenuItemClickListener(null);
    }
}
