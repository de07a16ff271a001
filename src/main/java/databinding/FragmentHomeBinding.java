/*
 * Holds the home screen's views, one final field per view. ImageLoadCallback drives the upload
 * progress and image area through it, and the buttons cover picking, taking, fetching, editing,
 * sharing, closing and searching an image.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_home that HomeFragment binds.
 */
public final class FragmentHomeBinding {
    public final ScrollView root;
    public final ImageView buttonCloseImageViewArea;
    public final ImageView buttonEditImage;
    public final MaterialButton buttonFetchFromWeb;
    public final AppCompatImageView imageView;
    /**
     * Made visible by ImageLoadCallback.onSuccess once an image URL is in place.
     */
    public final RelativeLayout imageViewArea;
    public final ScrollView scrollView;
    /**
     * Shown while an image loads; ImageLoadCallback hides it on both success and error, so no load
     * leaves it spinning.
     */
    public final RelativeLayout progressUploadingImage;
    public final MaterialButton selectFromGallery;
    public final ImageView shareButton;
    public final MaterialButton startSearch;
    public final MaterialButton takeNewPicture;

    /**
     * Each argument is stored as given and never replaced, so the views must already be inflated.
     */
    public FragmentHomeBinding(ScrollView root, ImageView buttonCloseImageViewArea, ImageView buttonEditImage,
            MaterialButton buttonFetchFromWeb, AppCompatImageView imageView, RelativeLayout imageViewArea,
            ScrollView scrollView, RelativeLayout progressUploadingImage, MaterialButton selectFromGallery,
            ImageView shareButton, MaterialButton startSearch, MaterialButton takeNewPicture) {
        this.root = root;
        this.buttonCloseImageViewArea = buttonCloseImageViewArea;
        this.buttonEditImage = buttonEditImage;
        this.buttonFetchFromWeb = buttonFetchFromWeb;
        this.imageView = imageView;
        this.imageViewArea = imageViewArea;
        this.scrollView = scrollView;
        this.progressUploadingImage = progressUploadingImage;
        this.selectFromGallery = selectFromGallery;
        this.shareButton = shareButton;
        this.startSearch = startSearch;
        this.takeNewPicture = takeNewPicture;
    }
}
