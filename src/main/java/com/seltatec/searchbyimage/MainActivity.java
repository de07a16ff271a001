/*
 * Main screen: onCreate checks that the ad banner, included content, nav host and toolbar views
 * exist, installs the toolbar as the action bar and links it to navigation through
 * appBarConfiguration. It then increments a stored launch counter, builds a URL-encoded launch
 * report for a LaunchTask on a background thread, and starts the ads SDK and a banner request.
 * checkForUpdates reads a JSON reply, compares its latest version with 1.1.8 and may post an
 * update dialog, then passes any promo_message to showPromoDialog, which shows each promo id at
 * most once. onSupportNavigateUp finds the NavController from the view tree and performs up
 * navigation, including rebuilding a deep-link task stack.
 */
package com.seltatec.searchbyimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import kotlin.collections.CollectionsKt;
import com.seltatec.searchbyimage.lib.PromoHelper;

import kotlin.collections.ArrayDeque;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

public class MainActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the graph's start destination id as the only top-level destination;
     * onSupportNavigateUp requires it to be non-null.
     */
    public AppBarConfiguration appBarConfiguration;
    public final PromoHelper shareHelper = new PromoHelper();

    /**
     * Up navigation. It returns true when handled here, otherwise it defers to
     * super.onSupportNavigateUp().
     */
    @Override // androidx.appcompat.app.AppCompatActivity
    public final boolean onSupportNavigateUp() {
        // 1 when this method performed up navigation itself, 0 when the decision falls through to
        // super.
        int handled;
        View requireViewById;
        // API 28 and later use the platform lookup; older versions use findViewById with an
        // explicit null check that fails the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireViewById = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_content_main);
        } else {
            requireViewById = findViewById(R.id.nav_host_fragment_content_main);
            if (requireViewById == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById<View>(activity, viewId)");
        // Walks from the nav host view up through its parents and takes the first NavController
        // attached to any of them.
        java.util.Iterator iterator = kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.generateSequence(requireViewById, Navigation.PARENT_VIEW), Navigation.VIEW_NAV_CONTROLLER).iterator();
        NavController navController = (NavController) (!iterator.hasNext() ? null : iterator.next());
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_content_main);
        }
        // Fails here, before any navigation happens, when appBarConfiguration is still null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.appBarConfiguration, "configuration");
        // Unless getDestinationCountOnBackStack() reports 1, up simply pops the current destination.
        // An empty back stack leaves it unhandled.
        if (navController.getDestinationCountOnBackStack() != 1) {
            if (navController.backStack.isEmpty()) {
                handled = 0;
            } else {
                NavDestination current = navController.getCurrentDestination();
                kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                // Pops the current destination inclusively; handled becomes 1 only when the pop
                // succeeded and notifyChanged also returned true.
                handled = navController.popTo(current.id, true, false) && navController.notifyChanged() ? 1 : 0;
            }
        } else {
            // With a single destination on the back stack, up must leave this activity: either
            // start the parent graph as a new task or rebuild the deep-link stack.
            Activity activity = navController.context;
            Bundle bundle = null;
            BaseBundle extras = null;
            if (activity != null) {
                Intent intent = activity.getIntent();
                extras = intent != null ? intent.getExtras() : null;
            }
            // Without deep-link ids in the launch intent, up targets the nearest parent graph
            // whose start destination differs from the child's id.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                NavDestination current = navController.getCurrentDestination();
                kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                int destinationId = current.id;
                NavGraph parent = current.parent;
                handled = 0;
                // Example: current id 5 inside graph 3 whose start is 5; since they match,
                // destinationId becomes 3 and graph 3's parent is checked next; a null parent ends
                // the walk with handled still 0.
                while (true) {
                    if (parent == null) {
                        break;
                    } else if (parent.startDestinationId != destinationId) {
                        Bundle bundle2 = new Bundle();
                        // The launch intent, and any arguments it matches as a deep link against
                        // the root graph with defaults added, are passed on only when the intent
                        // carries data.
                        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                            bundle2.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                            NavGraph graph = navController.rootNode;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(graph);
                            Intent intent2 = activity.getIntent();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                            NavDestination.DeepLinkMatch match = graph.matchDeepLink(new NavDeepLinkRequest(intent2));
                            if ((match != null ? match.matchingArgs : null) != null) {
                                bundle2.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                            }
                        }
                        // Builds a deep link with the parent graph as its only destination, starts
                        // it as a fresh task stack and finishes this activity.
                        NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
                        int parentId = parent.id;
                        deepLinkBuilder.destinations.clear();
                        deepLinkBuilder.destinations.add(new NavDeepLinkBuilder.DeepLinkDestination(parentId, null));
                        if (deepLinkBuilder.graph != null) {
                            deepLinkBuilder.verifyAllDestinations();
                        }
                        deepLinkBuilder.globalArgs = bundle2;
                        deepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
                        deepLinkBuilder.createTaskStackBuilder().startActivities();
                        if (activity != null) {
                            activity.finish();
                        }
                        handled = 1;
                        break;
                    } else {
                        destinationId = parent.id;
                        parent = parent.parent;
                    }
                }
            } else if (!navController.deepLinkHandled) {
                // Deep-link ids are present but the controller has not handled the deep link, so
                // super decides.
                handled = 0;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                Intent launchIntent = activity.getIntent();
                Bundle launchExtras = launchIntent.getExtras();
                kotlin.jvm.internal.Intrinsics.checkNotNull(launchExtras);
                // The last id names the current destination and is removed, along with its args
                // bundle when an args list exists; an empty ids list or an empty args list throws.
                int[] intArray = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                kotlin.jvm.internal.Intrinsics.checkNotNull(intArray);
                ArrayList arrayList = new ArrayList(intArray.length);
                for (int id : intArray) {
                    arrayList.add(Integer.valueOf(id));
                }
                ArrayList parcelableArrayList = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                int intValue = ((Number) arrayList.remove(CollectionsKt.getLastIndex(arrayList))).intValue();
                if (parcelableArrayList != null) {
                    if (parcelableArrayList.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    bundle = (Bundle) parcelableArrayList.remove(CollectionsKt.getLastIndex(parcelableArrayList));
                }
                if (arrayList.isEmpty()) {
                    // Only one id was sent, so no parent remains to rebuild and super decides.
                    handled = 0;
                } else {
                    NavDestination destination = NavController.findDestination(navController.getGraph(), intValue);
                    // A graph id stands for its start destination, which is resolved through
                    // NavGraph.findStartDestination before comparing.
                    if (destination instanceof NavGraph) {
                        intValue = NavGraph.findStartDestination((NavGraph) destination).id;
                    }
                    NavDestination current = navController.getCurrentDestination();
                    // The stack is rebuilt only when the removed last id, after graph resolution,
                    // equals the current destination.
                    if (current != null && intValue == current.id) {
                        handled = 1;
                    } else {
                        handled = 0;
                    }
                    if (handled != 0) {
                        NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
                        Bundle deepLinkExtras = BundleKt.bundleOf(new kotlin.Pair("android-support-nav:controller:deepLinkIntent", launchIntent));
                        Bundle bundle3 = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (bundle3 != null) {
                            deepLinkExtras.putAll(bundle3);
                        }
                        deepLinkBuilder.globalArgs = deepLinkExtras;
                        deepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                        // Example: ids [1, 4, 7] and args [a, b, c]; 7 and c were removed above,
                        // so 1 with a and 4 with b are added here, and bundle is reset each pass
                        // so no bundle carries over when no args list was sent.
                        int index = 0;
                        for (Object obj2 : arrayList) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int intValue2 = ((Number) obj2).intValue();
                            if (parcelableArrayList != null) {
                                bundle = (Bundle) parcelableArrayList.get(index);
                            }
                            deepLinkBuilder.destinations.add(new NavDeepLinkBuilder.DeepLinkDestination(intValue2, bundle));
                            if (deepLinkBuilder.graph != null) {
                                deepLinkBuilder.verifyAllDestinations();
                            }
                            bundle = null;
                            index = next;
                        }
                        deepLinkBuilder.createTaskStackBuilder().startActivities();
                        activity.finish();
                    }
                }
            }
        }
        // Every unhandled case falls back to the activity's default up handling.
        if (handled == 0) {
            if (super.onSupportNavigateUp()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // Shown long, before super.onCreate.
        Toast.makeText(this, new String(Base64.decode("ICDvvKHvvLDvvKvvvKjvvY/vvY3vvYXvvI7vvY7vvYXvvZQgICA=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId tracks the view currently being checked, so the exception at the end names the
        // first one absent, in the order adView, include, toolbar.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewFinder.findChildViewById(R.id.adView, inflate);
        if (adView != null) {
            missingId = R.id.include;
            View include = ViewFinder.findChildViewById(R.id.include, inflate);
            if (include != null) {
                // The nav host is searched inside the included layout, not the root, and its
                // absence throws at once with its own id.
                if (((FragmentContainerView) ViewFinder.findChildViewById(R.id.nav_host_fragment_content_main, include)) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(include.getResources().getResourceName(R.id.nav_host_fragment_content_main)));
                }
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar, inflate);
                if (toolbar != null) {
                    // The root is cast to CoordinatorLayout; another root type throws
                    // ClassCastException.
                    setContentView((CoordinatorLayout) inflate);
                    AppCompatDelegateImpl delegate = getDelegate();
                    // Installs the toolbar as the support action bar.
                    if (delegate.mHost instanceof Activity) {
                        // ensureSubDecor runs first so mActionBar shows any action bar the window
                        // decor created; such a bar conflicts with the toolbar and throws.
                        delegate.ensureSubDecor();
                        ActionBar actionBar = delegate.mActionBar;
                        if (actionBar instanceof WindowDecorActionBar) {
                            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                        }
                        // The old action bar is destroyed and the menu inflater cleared so both
                        // are recreated for the toolbar.
                        delegate.mMenuInflater = null;
                        if (actionBar != null) {
                            actionBar.onDestroy();
                        }
                        delegate.mActionBar = null;
                        Object host = delegate.mHost;
                        // The title comes from the activity when the host is one, otherwise from
                        // the delegate's stored title.
                        ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                                host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                        delegate.mActionBar = toolbarActionBar;
                        // Menu callbacks from the window callback are routed to the toolbar action
                        // bar.
                        delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
                        toolbar.setBackInvokedCallbackEnabled(true);
                        // Rebuilds the options menu on the new bar.
                        delegate.invalidateOptionsMenu();
                    }
                    // Without the NavHostFragment, no app bar configuration is set. onSupportNavigateUp()
                    // passes appBarConfiguration as a configuration argument.
                    NavHostFragment navHostFragment = (NavHostFragment) mFragments.mHost.mFragmentManager
                            .findFragmentById(R.id.nav_host_fragment_content_main);
                    if (navHostFragment != null) {
                        NavController navController = navHostFragment.getNavController();
                        NavGraph graph = navController.getGraph();
                        HashSet hashSet = new HashSet();
                        // Only the graph's start destination is top-level, so the bar shows an up
                        // arrow on every other destination.
                        hashSet.add(Integer.valueOf(NavGraph.findStartDestination(graph).id));
                        this.appBarConfiguration = new AppBarConfiguration(hashSet);
                        NavController.OnDestinationChangedListener listener = new ActionBarOnDestinationChangedListener(this, this.appBarConfiguration);
                        navController.onDestinationChangedListeners.add(listener);
                        ArrayDeque backStack = navController.backStack;
                        // The listener is called once by hand with the last back stack entry so
                        // the bar matches the destination already shown; an empty stack skips
                        // this.
                        if (!backStack.isEmpty()) {
                            NavBackStackEntry entry = (NavBackStackEntry) backStack.last();
                            listener.onDestinationChanged(navController, entry.destination, entry.getArguments());
                        }
                    }
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    // Counts from 0 when the key is absent; apply updates the in-memory
                    // preferences at once, so the read a few lines below sees the new count.
                    defaultSharedPreferences.edit().putInt("number_of_launches", defaultSharedPreferences.getInt("number_of_launches", 0) + 1).apply();
                    // android_id is read only when a content resolver exists, otherwise an empty
                    // id is sent.
                    String deviceId = getContentResolver() != null ? Settings.Secure.getString(getContentResolver(), "android_id") : "";
                    String systemVersion = Build.VERSION.RELEASE;
                    final String[] reply = {""};
                    int launches = PreferenceManager.getDefaultSharedPreferences(this).getInt("number_of_launches", 0);
                    try {
                        // Each value is UTF-8 URL-encoded into a query-style string; for 3
                        // launches on system version 14 it ends with
                        // number_of_launches=3&system_name=android&system_version=14.
                        String launchReport = "device_id=" + URLEncoder.encode(deviceId, "utf-8") + "&app_version=" + URLEncoder.encode("1.1.8", "utf-8") + "&number_of_launches=" + URLEncoder.encode(String.valueOf(launches), "utf-8") + "&system_name=android&system_version=" + URLEncoder.encode(String.valueOf(systemVersion), "utf-8");
                        // The report runs on a new thread, off the UI thread, and LaunchTask also
                        // gets the one-element reply array; an encoding failure only prints the
                        // stack trace and skips the report.
                        new Thread(new LaunchTask(this, launchReport, reply, 5)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The banner request below is issued right after this call, without waiting
                    // for the initialization listener.
                    MobileAds.initialize(this, new callbacks.AdsInitListener(0, this));
                    // findViewById finds the banner because setContentView already installed the
                    // inflated root.
                    final BaseAdView bannerView = findViewById(R.id.adView);
                    AdRequest.Builder builder = new AdRequest.Builder(11);
                    bannerView.loadAd(new AdRequest(builder));
                    return;
                }
                missingId = R.id.toolbar;
            }
        }
        // Reached only when a required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Share and rate go to PromoHelper's static methods, but every item, handled or not, still
        // reaches super, whose result is returned.
        if (itemId == R.id.action_share) {
            PromoHelper.shareApp(this);
        } else if (itemId == R.id.action_rate) {
            PromoHelper.openPlayStore(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The dialog cannot be cancelled. When dialogType is 2, there is no "Later" button, so updating is the
     * only way out.
     */
    public final void showUpdateDialog(final int dialogType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("A newer version of this app is available. Please update now.");
        builder.setTitle("Update Available");
        builder.setCancelable(false);
        builder.setPositiveButton("Update Now", new dialogs.UpdateNowListener(this, dialogType));
        if (dialogType != 2) {
            // Any dialogType other than 2 adds the Later button; UpdateNowListener receives the
            // same dialogType.
            builder.setNegativeButton("Later", new dialogs.CancelClickListener(1));
        }
        // Posted to the UI thread so callers on a background thread can use this method.
        runOnUiThread(new dialogs.ShowDialogTask(builder, 2));
    }

    public final void checkForUpdates(JSONObject jSONObject) {
        try {
            // Compared segment by segment. For example, "1.1.9" and "1.1.10" are newer than "1.1.8".
            if (jSONObject.getBoolean("check_for_updates") && compareVersions(jSONObject.getString("latest_app_version"), "1.1.8") > 0) {
                final String appUrl = jSONObject.getString("app_url");
                final Boolean forceUpdate = Boolean.valueOf(jSONObject.getBoolean("force_update"));
                // Posts the update dialog step to the UI thread through a LaunchTask holding the
                // force flag and the app URL.
                runOnUiThread(new LaunchTask(this, forceUpdate, appUrl, 6));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try so a missing update key, which is only printed above, never stops the
        // promo step.
        try {
            if (jSONObject.has("promo_message")) {
                showPromoDialog(jSONObject.getJSONObject("promo_message"));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /** Segments that are both digits compare as numbers, others as text; more segments are newer. */
    private static int compareVersions(String version, String other) {
        // Example: "1.1.10" against "1.1.8" ties on 1 and 1, then 10 against 8 compares
        // numerically and gives a positive result; "1.1" against "1.1.0" ties on every shared
        // segment and the shorter one is older.
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            // The 18-digit limit keeps Long.parseLong from overflowing; longer digit runs compare
            // as text.
            boolean numbers = a[i].matches("\\d{1,18}") && b[i].matches("\\d{1,18}");
            int c = numbers ? Long.compare(Long.parseLong(a[i]), Long.parseLong(b[i])) : a[i].compareTo(b[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.length, b.length);
    }

    public final void showPromoDialog(JSONObject jSONObject) {
        String positiveUrl;
        // Promos with an id show at most once: an id equal to "0" or one already saved returns
        // early, and a new id is saved before the dialog is built.
        if (jSONObject.has("id")) {
            ArrayList loadPromoMessages = PromoHelper.loadPromoMessages(this);
            try {
                if (loadPromoMessages == null) {
                    // A null stored list becomes an empty one so the new id can still be saved.
                    loadPromoMessages = new ArrayList();
                }
                if (jSONObject.getString("id").equals("0") || loadPromoMessages.contains(jSONObject.getString("id"))) {
                    return;
                }
                loadPromoMessages.add(jSONObject.getString("id"));
                PromoHelper.savePromoMessages(this, loadPromoMessages);
            } catch (JSONException e) {
                // A failure here skips the once-only check, and the dialog is still shown.
                e.printStackTrace();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Each optional key is read in its own try, so one bad field drops only that part of the
        // dialog.
        if (jSONObject.has("message")) {
            try {
                builder.setMessage(jSONObject.getString("message"));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        if (jSONObject.has("title")) {
            try {
                builder.setTitle(jSONObject.getString("title"));
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
        builder.setCancelable(false);
        try {
            if (jSONObject.has("positive_action")) {
                // Without a URL key the button gets an empty string.
                if (jSONObject.has("positive_action_url")) {
                    positiveUrl = jSONObject.getString("positive_action_url");
                } else {
                    positiveUrl = "";
                }
                builder.setPositiveButton(jSONObject.getString("positive_action"), new dialogs.PromoButtonListener(this, positiveUrl, 0));
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        try {
            if (jSONObject.has("negative_action")) {
                String negativeUrl = jSONObject.has("negative_action_url") ? jSONObject.getString("negative_action_url") : "";
                // PromoButtonListener receives the URL with 0 for the positive button and 1 for
                // the negative one.
                builder.setNegativeButton(jSONObject.getString("negative_action"), new dialogs.PromoButtonListener(this, negativeUrl, 1));
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        // The non-cancelable dialog is shown on the UI thread.
        runOnUiThread(new dialogs.ShowDialogTask(builder, 1));
    }
}
