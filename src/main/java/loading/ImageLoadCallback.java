/*
 * Finishes an image load on the home screen: on success it reveals the image area and publishes
 * the image URL and upload name to shared static state; on error it only stops the progress
 * indicator and tells the user.
 */
package loading;

import android.view.View;
import android.widget.Toast;

import com.seltatec.searchbyimage.ui.home.HomeFragment;

import search.SearchQuery;
import state.AppState;

/**
 * Ends an image load on the home screen. backgroundImage is TRUE for a URL from the web dialog
 * and FALSE for an upload's reply.
 */
public final class ImageLoadCallback {
    public final HomeFragment fragment;
    public final Boolean backgroundImage;
    public final String imageUrl;
    public final String fileName;

    public ImageLoadCallback(HomeFragment fragment, Boolean backgroundImage, String imageUrl, String fileName) {
        this.fragment = fragment;
        this.backgroundImage = backgroundImage;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
    }

    public void onSuccess() {
        fragment.binding.imageViewArea.setVisibility(View.VISIBLE);
        fragment.binding.progressUploadingImage.setVisibility(View.GONE);
        // The result pages search for this URL, and closing the image deletes the upload by this
        // name, so both change together.
        SearchQuery.imageUrl = imageUrl;
        AppState.lastUploadName = fileName;
    }

    /**
     * The previous SearchQuery.imageUrl and upload name stay in place, so an earlier image remains
     * the search target.
     */
    public void onError() {
        fragment.binding.progressUploadingImage.setVisibility(View.GONE);
        Toast.makeText(fragment.context, "Could not load the image. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
