/*
 * Follows each way an image reaches HomeFragment (a URL dialog, the gallery, the camera or a share
 * intent) through upload to ApiServer until it is shown, plus the error path of each. Each test
 * builds a fresh MainActivity from its given intent. SearchQuery.imageUrl and
 * AppState.lastUploadName are reset before each test, because the fragment writes these statics
 * and they outlive a test. Test images are small PNGs made by writePng; awaitUploadShown polls
 * until the image area appears, then checks the state that one finished upload leaves behind.
 */
package com.seltatec.searchbyimage.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.search.HomeFragmentCallback;
import app.search.ImageUploadRequest;

import callbacks.UploadErrorListener;

import com.android.volley.VolleyError;
import com.seltatec.searchbyimage.MainActivity;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import search.SearchQuery;
import server.ApiServer;
import state.AppState;

// Native graphics: ImageDecoder and JPEG encoding need it. Conscrypt off for the API stand-in's TLS.
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void startServer() {
        ApiServer.start();
        // The platform creates manifest providers at app start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Both start as null, so any value seen later can only come from this test's upload.
        SearchQuery.imageUrl = null;
        AppState.lastUploadName = null;
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (Fragment fragment : activity.mFragments.mHost.mFragmentManager.fragments) {
            // The last HomeFragment in the list wins; fragments of other types leave home
            // unchanged.
            home = fragment instanceof HomeFragment ? (HomeFragment) fragment : home;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms, about fifteen seconds, idling the main looper so replies
        // from worker threads are delivered.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void writePng(OutputStream out) throws Exception {
        // An 8 by 6 image, so the width of 8 checked after a fetch proves the shown picture is
        // this one.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2266AA);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closes the stream it is given, so each call needs its own stream.
        out.close();
    }

    private Uri pngFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePng(new FileOutputStream(file));
        return Uri.fromFile(file);
    }

    private void awaitUploadShown() throws InterruptedException {
        await(() -> home.binding.imageViewArea.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.progressUploadingImage.getVisibility());
        // A finished upload leaves the spinner hidden, a name starting with "aw", and a search URL
        // made of the uploads path plus that name.
        assertTrue(AppState.lastUploadName.startsWith("aw"));
        assertEquals("https://uploads.example/app/api/uploads/" + AppState.lastUploadName, SearchQuery.imageUrl);
        assertTrue(home.binding.imageView.getDrawable() instanceof BitmapDrawable);
    }

    private static AlertDialog submitUrl(String url) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(url);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the latest dialog after the click, which is a reopened one when the URL was
        // rejected, so the next submitUrl types into it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void fetchFromWebShowsAValidUrlAndReopensOnAnInvalidOne() throws Exception {
        start(new Intent());
        String name = "web_" + System.nanoTime() + ".png";
        // Written into the server's upload folder, found through api.root, so that the URL below
        // is served.
        writePng(new FileOutputStream(new File(System.getProperty("api.root"), "uploads/" + name)));
        home.binding.buttonFetchFromWeb.performClick();
        submitUrl("https://uploads.example/app/api/uploads/missing.png");
        // A missing image ends with the spinner hidden and a toast.
        await(() -> home.binding.progressUploadingImage.getVisibility() == View.GONE);
        assertEquals("Could not load the image. Please try again.", ShadowToast.getTextOfLatestToast());

        home.binding.buttonFetchFromWeb.performClick();
        // Text that is not a URL reopens the dialog, keeping what was typed and showing the error
        // on the field.
        EditText again = (EditText) shadowOf(submitUrl("not a url")).getView();
        assertEquals("not a url", again.getText().toString());
        assertEquals("Image not found. Enter valid image URL.", again.getError().toString());

        String url = "https://uploads.example/app/api/uploads/" + name;
        submitUrl(url);
        await(() -> home.binding.imageViewArea.getVisibility() == View.VISIBLE);
        // A fetched URL becomes the search URL unchanged.
        assertEquals(url, SearchQuery.imageUrl);
        assertEquals(8, ((BitmapDrawable) home.binding.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void galleryImageIsUploadedAndShown() throws Exception {
        start(new Intent());
        home.binding.selectFromGallery.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pngFile("picked.png")));
        // The spinner shows synchronously when the result arrives, before the upload completes.
        assertEquals(View.VISIBLE, home.binding.progressUploadingImage.getVisibility());
        awaitUploadShown();

        home.binding.selectFromGallery.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A file that does not exist fails at once: the spinner stays hidden and the error toast
        // shows without any waiting.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing.png")));
        assertEquals(View.GONE, home.binding.progressUploadingImage.getVisibility());
        assertEquals("There was an error processing this image. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPictureIsUploadedAndAMissingCameraIsReported() throws Exception {
        start(new Intent());
        home.binding.takeNewPicture.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Plays the camera app by writing a picture to the content URI the fragment handed out;
        // the result then carries no data, so the upload can only come from that URI.
        writePng(activity.getContentResolver().openOutputStream(output));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        awaitUploadShown();

        // Once activity resolution is checked, no camera app matches the capture intent, so the
        // click reports this with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.binding.takeNewPicture.performClick();
        assertEquals("Could not find a default camera app. Set default camera for your phone and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedImageIsUploadedAtOnce() throws Exception {
        // A shared image is uploaded during launch, with no button pressed.
        start(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, pngFile("shared.png")));
        awaitUploadShown();
    }

    @Test
    public void failedUploadReachesTheErrorListener() {
        start(new Intent());
        new ImageUploadRequest(home, new HomeFragmentCallback(home, 2), new UploadErrorListener(29), "x",
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).deliverError(new VolleyError("offline"));
        assertEquals("offline", ShadowLog.getLogsForTag("UploadErrorListener").get(0).throwable.getMessage());
    }
}
