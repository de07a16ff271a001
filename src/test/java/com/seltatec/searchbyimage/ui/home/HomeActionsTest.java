/*
 * Exercises HomeFragment's image actions inside MainActivity against ApiServer: closing an image,
 * editing it through the crop screen, starting a search and sharing the app. Server effects are
 * checked over real HTTP, where a served upload answers 200 and a deleted one 404; UI state and
 * the statics in AppState and SearchQuery are read directly. Uploads and deletes finish on worker
 * threads, so await polls with short sleeps and main-looper idles until its condition holds or
 * about ten seconds have passed.
 */
package com.seltatec.searchbyimage.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.seltatec.searchbyimage.MainActivity;
import com.seltatec.searchbyimage.ResultActivity;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import crop.CropActivityResult;
import crop.CropSettings;
import crop.GuideMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import search.SearchQuery;
import server.ApiServer;
import state.AppState;

@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {
    private static final String UPLOADS = "https://uploads.example/app/api/uploads/";
    private MainActivity activity;
    private HomeFragment home;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void launch() {
        // Set up before launch so that Picasso has its provider when the fragment loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Keeps the last HomeFragment found in the activity's fragment list.
        for (Object fragment : activity.mFragments.mHost.mFragmentManager.fragments) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds; each idle delivers the replies that
        // worker threads posted to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int status(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (Exception e) {
            // Any connection failure counts as -1, so a polling caller keeps waiting instead of
            // failing at once.
            return -1;
        }
    }

    @Test
    public void closeClearsTheImageResetsTheScrollAndDeletesTheUpload() throws Exception {
        // The nanosecond suffix keeps file names apart between runs that share the same uploads
        // folder.
        String name = "close_" + System.nanoTime() + ".jpg";
        Path upload = Paths.get("target/api/uploads", name);
        Files.createDirectories(upload.getParent());
        // The content only needs to exist; the 200 below confirms the server serves it under this
        // name.
        Files.write(upload, new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        assertEquals(200, status(UPLOADS + name));
        AppState.lastUploadName = name;
        SearchQuery.imageUrl = UPLOADS + name;
        home.binding.imageView.setImageDrawable(new ColorDrawable(0xFF00FF00));
        home.binding.imageViewArea.setVisibility(View.VISIBLE);
        // Makes the content far taller than the screen so that a scroll position of 40 can stick;
        // the idle lays it out first.
        home.binding.scrollView.getChildAt(0).setMinimumHeight(5000);
        ShadowLooper.idleMainLooper();
        home.binding.scrollView.setScrollY(40);

        home.binding.buttonCloseImageViewArea.performClick();
        // The click itself does not reset the scroll; the reset happens during the following
        // second of main-looper time.
        assertEquals(40, home.binding.scrollView.getScrollY());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(home.binding.imageView.getDrawable());
        assertEquals(View.GONE, home.binding.imageViewArea.getVisibility());
        assertEquals(0, home.binding.scrollView.getScrollY());
        // Closing empties both statics and deletes the upload named by lastUploadName on the
        // server, which the 404 shows.
        assertEquals("", AppState.lastUploadName);
        assertEquals("", SearchQuery.imageUrl);
        await(() -> status(UPLOADS + name) == 404);
    }

    @Test
    public void editCropsThePaddedWindowAndUploadsTheResult() throws Exception {
        File source = new File(activity.getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.binding.buttonEditImage.performClick();
        // With no imageUri set, the edit button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        home.imageUri = Uri.fromFile(source);
        home.binding.buttonEditImage.performClick();

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen must be started for a result under request code 203, with the source URI
        // and the crop options in its bundle.
        assertEquals(203, started.requestCode);
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle bundle = started.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        assertEquals(home.imageUri, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        CropSettings options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals("Crop", options.title);
        assertEquals(GuideMode.ON_TOUCH, options.guidelines);

        // Runs the real crop screen from the same intent and confirms with its button1.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        CropActivityResult cropped = result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        Bitmap bitmap = BitmapFactory.decodeFile(cropped.uri.getPath());
        // 160 by 80 is four fifths of each side of the 200 by 100 source, so the crop keeps the
        // window the screen opens with rather than the whole image.
        assertEquals(160, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());

        // Cleared so the await below sees only the name the new upload sets.
        AppState.lastUploadName = "";
        // Feeding the crop result back shows the upload spinner at once and, when the upload
        // completes, records a name the server serves.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, home.binding.progressUploadingImage.getVisibility());
        await(() -> !"".equals(AppState.lastUploadName));
        assertEquals(200, status(UPLOADS + AppState.lastUploadName));
    }

    @Test
    public void searchNeedsAnImageThenCountsAndOpensTheResults() {
        home.binding.imageView.setImageDrawable(null);
        // With no drawable in the image view, the search is refused with a toast and nothing is
        // started.
        home.binding.startSearch.performClick();
        assertEquals("Please choose an image to search.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Read first, because the count is checked as one more than whatever was already stored.
        int searches = PreferenceManager.getDefaultSharedPreferences(activity).getInt("number_of_searches", 0);
        home.binding.imageView.setImageDrawable(new ColorDrawable(0xFF00FF00));
        home.binding.startSearch.performClick();
        assertEquals(searches + 1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("number_of_searches", 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("url"));
    }

    @Test
    public void shareOffersSharingNowOrLater() {
        home.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Share App", shadowOf(dialog).getTitle().toString());
        // The positive button shares through a chooser; the negative one, pressed after a second
        // open, only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        home.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
