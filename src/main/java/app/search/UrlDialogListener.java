/*
 * Handles the confirm button of the image-URL dialog. The typed text is written into the caller's
 * one-element array so it outlives the dialog. A valid URL shows the upload progress bar and loads
 * the image into the fragment's view. An invalid one reopens the dialog, filled with the text and
 * an error message.
 */
package app.search;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.seltatec.searchbyimage.lib.PromoHelper;
import com.seltatec.searchbyimage.ui.home.HomeFragment;

public final class UrlDialogListener implements DialogInterface.OnClickListener {

    public final EditText urlInput;

    public final String[] urlHolder;

    public final HomeFragment fragment;

    public UrlDialogListener(HomeFragment fragment, String[] urlHolder, EditText urlInput) {
        this.fragment = fragment;
        this.urlHolder = urlHolder;
        this.urlInput = urlInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String url = urlInput.getText().toString();

        urlHolder[0] = url;

        if (PromoHelper.isValidUrl(url)) {
            fragment.binding.progressUploadingImage.setVisibility(View.VISIBLE);

            fragment.loadImageIntoView(urlHolder[0], null, fragment.binding.imageView, Boolean.TRUE);
        } else {
            fragment.showImageUrlDialog(urlHolder[0], "Image not found. Enter valid image URL.");
        }
    }
}
