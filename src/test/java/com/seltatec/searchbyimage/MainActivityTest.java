/*
 * Launches MainActivity under Robolectric against a local ApiServer whose settings JSON decides
 * each launch reply, then checks the toolbar, banner and home page, the launch count and report,
 * the update and promo dialogs, the share and rate menu items and up navigation. The server and
 * its settings are shared by all tests; each test swaps settings only through launch and the
 * @After hook restores them. Dialogs from the launch report appear only after a worker thread gets
 * the reply, hence awaitDialog; calls straight to checkForUpdates need just one idleMainLooper.
 */
package com.seltatec.searchbyimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.seltatec.searchbyimage.ui.home.HomeFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

// Conscrypt off: the JDK TLS of the API stand-in fails under it.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server serves every test in the class; each launch posts its report to it.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Restoring the default settings after every test stops a custom reply leaking into the next
     * one.
     */
    @After
    public void defaultSettings() throws Exception {
        ApiServer.useSettings(Paths.get("stubs/server/settings.json"));
    }

    /**
     * A null argument keeps the server's current settings; otherwise the JSON is written to a temp
     * file that the server then serves.
     */
    private static MainActivity launch(String settings) throws Exception {
        if (settings != null) {
            Path file = Files.createTempFile("settings", ".json");
            Files.writeString(file, settings);
            ApiServer.useSettings(file);
        }
        // The report test expects this ANDROID_ID back as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // setup() takes the activity through create, start and resume, which is what starts the
        // launch report.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each time so the
     * posted dialog task can run; returns null if none shows.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchShowsToolbarBannerAndHomeAndCountsTheLaunch() throws Exception {
        // A stored count of 4 becomes 5, so each launch adds one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("number_of_launches", 4).apply();
        MainActivity activity = launch(null);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Search By Image", toolbar.getTitle().toString());
        assertEquals("Share", toolbar.getMenu().findItem(R.id.action_share).getTitle().toString());
        assertEquals("Rate", toolbar.getMenu().findItem(R.id.action_rate).getTitle().toString());
        View banner = activity.findViewById(R.id.adView);
        // The banner's first child must be a TextView saying "Ad".
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) banner).getChildAt(0)).getText().toString());
        Fragment home = null;
        // The last HomeFragment in the manager's list is kept.
        for (Fragment fragment : activity.mFragments.mHost.mFragmentManager.fragments) {
            home = fragment instanceof HomeFragment ? fragment : home;
        }
        assertNotNull(home);
        View navHost = activity.findViewById(R.id.nav_host_fragment_content_main);
        // The home view sits two levels below the nav host view.
        assertSame(navHost, ((View) home.mView.getParent()).getParent());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("number_of_launches", 0));
    }

    @Test
    public void launchReportOfferingForcedUpdateShowsDialogWithoutLater() throws Exception {
        // force_update true with a newer version than the app's should bring the update dialog
        // without "Later".
        MainActivity activity = launch("{\"check_for_updates\": true, \"latest_app_version\": \"1.1.9\","
                + " \"app_url\": \"https://store.example/app\", \"force_update\": true}");
        AlertDialog dialog = awaitDialog();

        Map<String, String> report = ApiServer.lastLaunchReport();
        assertEquals("device-1", report.get("device_id"));
        assertEquals("1.1.8", report.get("app_version"));
        // With no stored count the first launch reports 1.
        assertEquals("1", report.get("number_of_launches"));
        assertEquals("android", report.get("system_name"));
        assertEquals(android.os.Build.VERSION.RELEASE, report.get("system_version"));
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        // The negative button is hidden, matching LaunchTask passing 2 for a forced update.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // "Update Now" must open the app's market details link.
        assertEquals("market://details?id=com.seltatec.searchbyimage", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateThatIsNotForcedCanBeLeftForLater() throws Exception {
        MainActivity activity = launch(null);
        // Called directly, so no server or worker thread is involved; 1.1.10 against the installed
        // 1.1.8 must still raise the dialog.
        activity.checkForUpdates(new JSONObject("{\"check_for_updates\": true, \"latest_app_version\": \"1.1.10\","
                + " \"app_url\": \"\", \"force_update\": false}"));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not forced, so the negative button is present and reads "Later".
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void promoFromLaunchReportShowsOncePerId() throws Exception {
        // Promo id 7 with both button labels and a URL for the positive one.
        String promo = "{\"id\": \"7\", \"title\": \"News\", \"message\": \"Try it\", \"positive_action\": \"Open\","
                + " \"positive_action_url\": \"https://promo.example/\", \"negative_action\": \"No\"}";
        MainActivity activity = launch("{\"check_for_updates\": false, \"promo_message\": " + promo + "}");
        AlertDialog dialog = awaitDialog();

        assertEquals("News", shadowOf(dialog).getTitle().toString());
        assertEquals("Try it", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens positive_action_url.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://promo.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the latest dialog means any later one comes from the calls below.
        ShadowAlertDialog.reset();
        // The same id 7 again must not show a second time.
        activity.checkForUpdates(new JSONObject("{\"check_for_updates\": false, \"promo_message\": " + promo + "}"));
        // A promo with id 0 is not shown either.
        activity.checkForUpdates(new JSONObject("{\"check_for_updates\": false, \"promo_message\": {\"id\": \"0\", \"title\": \"Zero\"}}"));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Seen ids are stored under "promo_messages"; the quoted "7" proves id 7 was recorded.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("promo_messages", "").contains("\"7\""));
    }

    @Test
    public void menuItemsShareTheAppAndRateIt() throws Exception {
        MainActivity activity = launch(null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Share starts a chooser wrapping an intent whose text is the store web link.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.seltatec.searchbyimage", share.getStringExtra(Intent.EXTRA_TEXT));

        // With no activity checks, Rate opens the market link directly.
        toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0);
        assertEquals("market://details?id=com.seltatec.searchbyimage", shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.seltatec.searchbyimage"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void upAtTheStartDestinationFallsToTheBaseClass() throws Exception {
        MainActivity activity = launch(null);
        // The nav host is found by its container id to read the back stack.
        NavHostFragment navHost = (NavHostFragment) activity.mFragments.mHost.mFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);

        // At the start destination up does nothing: the call returns false, HomeFragment stays
        // with one entry and no activity starts.
        assertFalse(activity.onSupportNavigateUp());
        assertEquals(R.id.HomeFragment, navHost.getNavController().getCurrentDestination().id);
        assertEquals(1, navHost.getNavController().getDestinationCountOnBackStack());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
