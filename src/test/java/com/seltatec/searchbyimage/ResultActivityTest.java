/*
 * Drives ResultActivity under Robolectric with an image URL preset in SearchQuery, then checks its
 * three engine tabs, the SearchResultFragment page and WebView behind each tab, the rating prompt,
 * the long-press menus, saving, downloads and the interstitial ad kept on a page. The helpers
 * reach fragments by their position in the fragment manager's list, and the tab test shows that
 * this order follows the tab order. Before building a context menu, they fake a WebView hit test.
 * The default preferences carry state into and out of the activity: the saved engine, the search
 * count and the review counter.
 */
package com.seltatec.searchbyimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import app.searchresult.AdLoadCallback;
import app.searchresult.SearchResultFragment;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import search.SearchQuery;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private static final String IMAGE = "https://uploads.example/app/api/uploads/a.jpg";
    /**
     * These are the application's default preferences, the same store the activity reads, so
     * values committed here before start() take effect at launch.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private ResultActivity start() {
        // The pages build their engine URLs from this static rather than from the empty "url"
        // extra; eachPageLoadsItsEngineUrl expects IMAGE, URL-encoded, inside each page's URL.
        SearchQuery.imageUrl = IMAGE;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("url", "");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Runs the work the launch posted to the main looper, so the pages have loaded and any
        // prompt is showing before the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static SearchResultFragment page(ResultActivity a, int i) {
        // The index is the fragment's position in the manager's list;
        // tabsFollowTheSavedEngineAndSaveTheChoice checks that position i holds the page for
        // engine i.
        return (SearchResultFragment) a.mFragments.mHost.mFragmentManager.fragments.get(i);
    }

    private static WebView web(ResultActivity a, int i) {
        return (WebView) page(a, i).binding.webViewSearchResult;
    }

    private static Menu longPress(ResultActivity a, int type, String extra) {
        WebView web = web(a, 0);
        // The menu built next is filled from this hit result: the type decides which items appear,
        // and the extra is the URL they act on.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        ContextMenuBuilder menu = new ContextMenuBuilder(a);
        web.createContextMenu(menu);
        return menu;
    }

    @Test
    public void tabsFollowTheSavedEngineAndSaveTheChoice() {
        // With "Bing" saved, the pager opens on tab 1; clicking tab 2 overwrites the saved name
        // with "Yandex".
        prefs.edit().putString("engine", "Bing").commit();
        ResultActivity a = start();
        for (int i = 0; i < 3; i++) {
            assertEquals(ResultActivity.SEARCH_ENGINES[i], a.tabLayout.getTabAt(i).text);
            assertNotNull(a.tabLayout.getTabAt(i).view.icon.getDrawable());
            assertEquals(ResultActivity.SEARCH_ENGINES[i], page(a, i).mArguments.getString("engine"));
        }
        ViewPager pager = a.binding.pagerView;
        assertEquals(1, pager.getCurrentItem());
        assertFalse(a.getActionBar().isShowing());
        a.tabLayout.getTabAt(2).view.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Yandex", prefs.getString("engine", null));
    }

    @Test
    public void ratingPromptFromFiveSearchesOnce() {
        // Four searches give no prompt and five give one; after the reset, a third launch still at
        // five shows nothing, and the counter records the single request.
        prefs.edit().putInt("number_of_searches", 4).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        prefs.edit().putInt("number_of_searches", 5).commit();
        start();
        assertEquals("Quick Feedback", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Clears the recorded dialog so the next null check sees only what the third launch shows.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, prefs.getInt("times_review_requested", 0));
    }

    @Test
    public void eachPageLoadsItsEngineUrl() {
        ResultActivity a = start();
        // This is IMAGE with each ':' written as %3A and each '/' as %2F, the form every engine
        // URL carries.
        String q = "https%3A%2F%2Fuploads.example%2Fapp%2Fapi%2Fuploads%2Fa.jpg";
        String[] urls = {"https://lens.google.com/uploadbyurl?url=" + q, "https://www.bing.com/images/search?",
                "https://yandex.com/images/search?rpt=imageview&lang=en&url=" + q};
        for (int i = 0; i < 3; i++) {
            WebView web = web(a, i);
            assertTrue(web.getSettings().getUserAgentString().contains("Mobile Safari"));
            assertTrue(web.getSettings().getJavaScriptEnabled());
            String url = shadowOf(web).getLastLoadedUrl();
            // Only the Bing page, index 1, passes the image as mediaurl; the other pages must
            // start with their full URL, encoded image included.
            assertTrue(url, url.startsWith(urls[i]) && url.contains("mediaurl=" + q) == (i == 1));
        }
    }

    @Test
    public void pageButtons() {
        ResultActivity a = start();
        SearchResultFragment f = page(a, 0);
        WebView web = web(a, 0);
        ShadowWebView sw = shadowOf(web);
        ImageButton back = (ImageButton) f.binding.buttonGoBackward;
        ImageButton forward = (ImageButton) f.binding.buttonGoForward;
        // With no history the back button is disabled; once two entries are pushed and the page
        // finishes, back is enabled at full alpha 255 while forward stays dimmed at 100.
        assertFalse(back.isClickable());
        sw.getWebViewClient().onPageStarted(web, "https://a.example/2", null);
        assertEquals(View.VISIBLE, f.binding.progressBar.getVisibility());
        sw.pushEntryToHistory("https://a.example/1");
        sw.pushEntryToHistory("https://a.example/2");
        sw.getWebViewClient().onPageFinished(web, "https://a.example/2");
        assertEquals(View.GONE, f.binding.progressBar.getVisibility());
        assertTrue(back.isClickable());
        assertEquals(255, back.getImageAlpha());
        assertEquals(100, forward.getImageAlpha());
        // Forward is pressed while dimmed and must not reach the WebView, so only the back press
        // is counted.
        forward.performClick();
        back.performClick();
        assertEquals(0, sw.getGoForwardInvocations());
        assertEquals(1, sw.getGoBackInvocations());
        ((View) f.binding.buttonRefreshWebView).performClick();
        assertEquals(1, sw.getReloadInvocations());

        // Three idle seconds pass before the first share click, and the second click, made right
        // after it, is expected to start nothing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View share = (View) f.binding.buttonCurrentShareUrl;
        share.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        share.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        ((View) f.binding.buttonGoHomeHome).performClick();
        // Going home both shows a dialog and finishes the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void longPressMenus() {
        ResultActivity a = start();
        Menu image = longPress(a, HitTestResult.IMAGE_TYPE, IMAGE);
        assertEquals(4, image.size());
        assertEquals("Save Image", image.getItem(0).getTitle());
        // Item 102 of the image menu puts the image URL on the clipboard, and item 104 opens it
        // through a view intent whose data is that URL.
        image.performIdentifierAction(102, 0);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(IMAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        image.performIdentifierAction(104, 0);
        assertEquals(IMAGE, shadowOf(a).getNextStartedActivity().getDataString());

        Menu link = longPress(a, HitTestResult.SRC_ANCHOR_TYPE, "https://a.example/p");
        assertEquals(3, link.size());
        assertEquals("Copy Link", link.getItem(0).getTitle());
        // Item 106 of the link menu offers the link through a chooser.
        link.performIdentifierAction(106, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void saveImage() throws Exception {
        ResultActivity a = start();
        // An http image goes to DownloadManager as one queued request, while a data URL is written
        // by the app itself into the public Pictures folder.
        longPress(a, HitTestResult.IMAGE_TYPE, IMAGE).performIdentifierAction(100, 0);
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());

        longPress(a, HitTestResult.IMAGE_TYPE, "data:image/png;base64,AAEC").performIdentifierAction(100, 0);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((d, n) -> n.endsWith(".png"));
        // The saved file must hold exactly the payload bytes of the data URL, as listed here.
        assertArrayEquals(new byte[] {0, 1, 2}, Files.readAllBytes(files[0].toPath()));

        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Granting the write permission through the first page's launcher makes the data image be
        // saved again, so a second .png appears.
        page(a, 0).permissionLauncher.launch(permission);
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        a.onRequestPermissionsResult(code, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(2, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((d, n) -> n.endsWith(".png")).length);
        longPress(a, HitTestResult.IMAGE_TYPE, "data:image/gif,AAEC").performIdentifierAction(100, 0);
        // The file extension follows the image type named in the data URL, here gif, with no
        // base64 marker.
        assertEquals(1, files[0].getParentFile().listFiles((d, n) -> n.endsWith(".gif")).length);
        longPress(a, HitTestResult.IMAGE_TYPE, "data:image/svg+xml;utf8,<svg width=\"1\"/>").performIdentifierAction(100, 0);
        // An svg data URL is not saved and produces this toast instead.
        assertEquals("Error saving. Try a different document.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsGoToAViewer() {
        ResultActivity a = start();
        String file = "https://a.example/f.pdf";
        // A download is handed to a viewer activity for the file URL rather than fetched inside
        // the app.
        shadowOf(web(a, 0)).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 1);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());
        // Once activity resolution is checked, nothing handles the view intent, so the second
        // attempt ends in the failure toast.
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(web(a, 0)).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 1);
        assertEquals("Cannot download file. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialKeptOnTheFragment() {
        // The third page holds an interstitial right after launch, and a failed load reported
        // through AdLoadCallback clears that field.
        SearchResultFragment f = page(start(), 2);
        assertNotNull(f.interstitialAd);
        new AdLoadCallback(f).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(f.interstitialAd);
    }
}
