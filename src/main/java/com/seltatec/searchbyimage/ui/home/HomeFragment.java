/*
 * Fragment that lets the user pick an image from the gallery, the camera, a web URL dialog or an
 * image shared into the app by an ACTION_SEND intent, then decodes it to a bitmap and uploads it
 * through a Volley request queue. onCreateView builds the view binding that every later method
 * reads, and onAttach stores the context used for decoding, dialogs and toasts. Activity results
 * arrive through the two launchers registered in the constructor or through onActivityResult, and
 * all of these feed setSelectedImage. loadImageIntoView separately drives a Picasso-style loader:
 * it builds a cache key, serves memory hits at once and queues misses for background loading.
 */
package com.seltatec.searchbyimage.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import databinding.FragmentHomeBinding;

import contract.ResultContract;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.PicassoProvider;
import com.seltatec.searchbyimage.R;

import app.search.HomeClickListener;
import app.search.HomeFragmentCallback;
import app.search.ImageUploadRequest;
import app.search.UrlDialogListener;

import support.MemoryCache;

import imaging.ImageRequestCreator;
import imaging.LoadStats;
import imaging.LoadUtils;
import imaging.ImageViewLoadAction;
import imaging.CachedBitmap;
import imaging.LoadSource;
import imaging.RequestTransformers;
import imaging.ImageLoader;
import imaging.LoadedImageDrawable;
import imaging.RequestData;
import imaging.LoadRequest;
import imaging.LoadDispatcher;
import imaging.LoadExecutor;

import crop.CropActivityResult;
import crop.CropResult;

import callbacks.UploadErrorListener;
import dialogs.CancelClickListener;
import loading.ImageLoadCallback;
import network.VolleySingleton;
import transform.IdentityRequestTransformer;
import views.ViewFinder;

import java.io.IOException;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any method that touches it needs the
     * view to exist.
     */
    public FragmentHomeBinding binding;
    /**
     * Assigned in onAttach; decoding and the URL dialog use it, while the upload path asks
     * getContext() again.
     */
    public Context context;
    public Uri imageUri;
    public static final int DEFAULT_CODE = 0;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;

    public HomeFragment() {
        // registerForActivityResult must be called before the fragment reaches the CREATED state,
        // so both launchers are registered here in the constructor rather than in a later
        // lifecycle method.
        galleryLauncher = registerForActivityResult(new HomeFragmentCallback(this, 0), new ResultContract(0));
        cameraLauncher = registerForActivityResult(new HomeFragmentCallback(this, 1), new ResultContract(2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 203 is handled; the parcelable extra is read as the crop result, and a
        // result of RESULT_OK passes its uri to setSelectedImage.
        if (requestCode == 203) {
            CropResult result = null;
            if (data != null) {
                result = (CropActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK){
                setSelectedImage(result.uri);
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container, which is what a fragment
        // must return from onCreateView.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.buttonCloseImageViewArea;
        // Each required view is looked up in turn, and missingId is updated before each lookup, so
        // if a lookup returns null the exception below names that view's resource. For example, if
        // imageView is absent the chain stops with missingId set to R.id.imageView.
        ImageView buttonCloseImageViewArea = (ImageView) ViewFinder.findChildViewById(R.id.buttonCloseImageViewArea, view);
        if (buttonCloseImageViewArea != null) {
            missingId = R.id.buttonEditImage;
            ImageView buttonEditImage = (ImageView) ViewFinder.findChildViewById(R.id.buttonEditImage, view);
            if (buttonEditImage != null) {
                missingId = R.id.buttonFetchFromWeb;
                MaterialButton buttonFetchFromWeb = (MaterialButton) ViewFinder.findChildViewById(R.id.buttonFetchFromWeb,
                        view);
                if (buttonFetchFromWeb != null) {
                    missingId = R.id.imageView;
                    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView,
                            view);
                    if (imageView != null) {
                        missingId = R.id.imageViewArea;
                        RelativeLayout imageViewArea = (RelativeLayout) ViewFinder.findChildViewById(R.id.imageViewArea,
                                view);
                        if (imageViewArea != null) {
                            missingId = R.id.linearLayoutCompat2;
                            // linearLayoutCompat2 is only checked for presence; it is not passed
                            // to the binding.
                            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.linearLayoutCompat2,
                                    view) != null) {
                                // The inflated root is a ScrollView, and it is passed to the
                                // binding twice: once as the root and once as a named field.
                                ScrollView root = (ScrollView) view;
                                missingId = R.id.progressUploadingImage;
                                RelativeLayout progressUploadingImage = (RelativeLayout) ViewFinder.findChildViewById(R.id.progressUploadingImage,
                                        view);
                                if (progressUploadingImage != null) {
                                    missingId = R.id.selectFromGallery;
                                    MaterialButton selectFromGallery = (MaterialButton) ViewFinder.findChildViewById(R.id.selectFromGallery,
                                            view);
                                    if (selectFromGallery != null) {
                                        missingId = R.id.shareButton;
                                        ImageView shareButton = (ImageView) ViewFinder.findChildViewById(R.id.shareButton,
                                                view);
                                        if (shareButton != null) {
                                            missingId = R.id.startSearch;
                                            MaterialButton startSearch = (MaterialButton) ViewFinder.findChildViewById(R.id.startSearch,
                                                    view);
                                            if (startSearch != null) {
                                                missingId = R.id.takeNewPicture;
                                                MaterialButton takeNewPicture = (MaterialButton) ViewFinder.findChildViewById(R.id.takeNewPicture,
                                                        view);
                                                if (takeNewPicture != null) {
                                                    binding = new FragmentHomeBinding(root, buttonCloseImageViewArea, buttonEditImage,
                                                            buttonFetchFromWeb, imageView, imageViewArea, root,
                                                            progressUploadingImage, selectFromGallery, shareButton, startSearch,
                                                            takeNewPicture);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the resource name is resolved from
        // the id so the message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {

        // When the hosting activity was started by a share intent whose MIME type starts with
        // "image/", the shared stream uri is loaded at once, before the click listeners are
        // attached.
        if (getActivity() != null) {

            Intent i = getActivity().getIntent();
            String action = i.getAction();
            String type = i.getType();

            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    setSelectedImage((Uri)i.getParcelableExtra(Intent.EXTRA_STREAM));
                }
            }

        }

        // The same listener class serves all seven controls; the integer passed with the fragment
        // distinguishes them.
        binding.buttonFetchFromWeb.setOnClickListener(new HomeClickListener(this, 0));
        binding.selectFromGallery.setOnClickListener(new HomeClickListener(this, 1));
        binding.takeNewPicture.setOnClickListener(new HomeClickListener(this, 2));
        binding.buttonCloseImageViewArea.setOnClickListener(new HomeClickListener(this, 3));
        binding.buttonEditImage.setOnClickListener(new HomeClickListener(this, 4));
        binding.startSearch.setOnClickListener(new HomeClickListener(this, 5));
        binding.shareButton.setOnClickListener(new HomeClickListener(this, 6));


    }

    @Override
    public final void onDestroyView() {
        // Sets the Fragment's flag that marks the lifecycle call as done instead of calling super,
        // then drops the binding so no view references outlive the view.
        mCalled = true;
        binding = null;
    }

    public final void showImageUrlDialog(String imageUrlText, String imageUrlTextError) {

        // A one-element array gives the dialog's listener a slot it can write into even though the
        // local variable is final.
        final String[] imageUrl = {new String()};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.P.title = "Enter Image URL";

        if (getActivity() != null) {

            final EditText input = new EditText(getActivity());

            input.requestFocus();

            // When the dialog is shown again with previously entered text, that text is restored
            // together with its error message, so the user can correct the URL.
            if (!imageUrlText.equals("")) {
                input.setText(imageUrlText);
                input.setError(imageUrlTextError);
            }

            input.setInputType(InputType.TYPE_TEXT_VARIATION_URI);

            builder.P.view = input;

            // The positive button hands the fragment, the result slot and the EditText to
            // UrlDialogListener, which reads the entered text when the button is clicked.
            UrlDialogListener urlListener = new UrlDialogListener(this, imageUrl, input);

            builder.P.positiveButtonText = "Get Image";

            builder.P.positiveButtonListener = urlListener;

            CancelClickListener cancelListener = new CancelClickListener(3);

            builder.P.negativeButtonText = "Cancel";

            builder.P.negativeButtonListener = cancelListener;

            builder.create().show();
        }

    }


    public final void setSelectedImage(Uri uri) {

        Bitmap bitmap = null;

        // The image area is hidden and the upload spinner shown before decoding starts, so the
        // user sees progress during the decode and the upload.
        binding.imageViewArea.setVisibility(View.GONE);
        binding.progressUploadingImage.setVisibility(View.VISIBLE);

        // From API 28 (P) on, ImageDecoder decodes the uri directly. Older devices use MediaStore
        // and scale the result themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                if (context != null) {
                    try {
                        // A NullPointerException or IOException while decoding shows a toast. In
                        // both cases bitmap stays null and nothing is uploaded.
                        bitmap = ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(context.getContentResolver(), uri)
                        );
                    } catch (NullPointerException e) {
                        Toast.makeText(context, "There was an error processing this image. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                binding.progressUploadingImage.setVisibility(View.GONE);
                Toast.makeText(context, "There was an error processing this image. Please try again.", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (context != null) {
                try {
                    Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);

                    if (bitmap1 != null) {
                        int originalWidth = bitmap1.getWidth();
                        int originalHeight = bitmap1.getHeight();
                        float maxImageSize = 1024;

                        // Images larger than 1024 pixels on either side are scaled so their longer
                        // side becomes 1024 and the aspect ratio is kept.
                        if (originalHeight > 1024 || originalWidth > 1024) {
                            float ratio = (float) originalWidth / (float) originalHeight;
                            // The left side always equals 1, so this branch is taken for images
                            // taller than wide (ratio below 1). For a 2048x1536 image the ratio is
                            // 1.333, so the else branch gives a height of 1024/1.333 = 768 and a
                            // width of 1024.
                            if (maxImageSize / maxImageSize > ratio) {
                                originalWidth = (int) (maxImageSize * ratio);
                                originalHeight = (int) maxImageSize;
                            } else {
                                originalHeight = (int) (maxImageSize / ratio);
                                originalWidth = (int) maxImageSize;
                            }
                            bitmap1 = Bitmap.createScaledBitmap(bitmap1, originalWidth, originalHeight, true);
                        }
                    }

                    bitmap = bitmap1;

                } catch (IOException e) {
                    e.printStackTrace();
                    binding.progressUploadingImage.setVisibility(View.GONE);
                    Toast.makeText(context, "There was an error processing this image. Please try again.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(context, "There was an error processing this image. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (bitmap != null) {
            // The device id defaults to an empty string if no context or content resolver is
            // available, or if the lookup throws; the upload is still sent.
            String deviceId = "";
            try {
                if (getContext() != null) {
                    Context context = getContext();
                    if (context.getContentResolver() != null) {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The success callback of the upload is a HomeFragmentCallback built with mode 2,
            // separate from the two launcher callbacks.
            HomeFragmentCallback sendImageCallback = new HomeFragmentCallback(this, 2);

            UploadErrorListener errorListener = new UploadErrorListener(29);

            ImageUploadRequest imageUploadRequest = new ImageUploadRequest(this, sendImageCallback, errorListener, deviceId, bitmap);

            // The request is queued only while the fragment is attached to an activity, because
            // the singleton queue is obtained from the activity.
            if (getActivity() != null) {
                VolleySingleton.getInstance(getActivity()).
                        addToRequestQueue(imageUploadRequest);
            }
        }

    }

    public final void loadImageIntoView(String imageUrl, String imageUrlText, AppCompatImageView view, Boolean backgroundImage) {

        // Lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    Context providerContext = PicassoProvider.context;
                    if (providerContext == null) {
                        throw new IllegalStateException("context == null");
                    }
                    Context applicationContext = providerContext.getApplicationContext();
                    OkHttp3Downloader downloader = new OkHttp3Downloader(applicationContext, 7);
                    MemoryCache cache = new MemoryCache(applicationContext);
                    LoadExecutor executor = new LoadExecutor();
                    IdentityRequestTransformer identity = RequestTransformers.IDENTITY;
                    LoadStats stats = new LoadStats(cache);
                    LoadDispatcher dispatcher = new LoadDispatcher(applicationContext, executor, ImageLoader.mainHandler,
                            downloader, cache, stats);
                    ImageLoader.instance = new ImageLoader(applicationContext, dispatcher, cache, identity, stats);
                }
            }
        }

        ImageLoader picasso1 = ImageLoader.instance;

        ImageRequestCreator creator;

        // A null URL is allowed and produces an empty request that only clears the view, but a
        // blank or whitespace-only URL is rejected.
        if (imageUrl == null) {
            creator = new ImageRequestCreator(picasso1, null);
        } else {
            if (imageUrl.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            creator = new ImageRequestCreator(picasso1, Uri.parse(imageUrl));
        }

        creator.data.centerInside();

        ImageLoadCallback callback = new ImageLoadCallback(this, backgroundImage, imageUrl, imageUrlText);

        long started = System.nanoTime();

        // The request is validated and built on the main thread only; the shared key builder and
        // the direct view updates below depend on this.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()){
            throw new IllegalStateException("Method call should happen from the main thread.");
        }

        if (view == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }

        RequestData data = creator.data;

        // The condition holds only when the request has neither a uri nor a resource id. Any
        // pending load for the view is then cancelled and its drawable cleared.
        if ((data.uri != null ? 1 : 0 | data.resourceId) == 0) {
            creator.loader.cancelRequest(view);
            Drawable placeholder = null;
            view.setImageDrawable(placeholder);

            if (view.getDrawable() instanceof Animatable){
                ((Animatable)view.getDrawable()).start();
            }

            return;
        }

        int requestId = ImageRequestCreator.nextId.getAndIncrement();

        // A priority of 0 means that none was set, so it falls back to 2.
        if (data.priority == 0){
            data.priority = 2;
        }

        Uri uri = data.uri;
        int resourceId = data.resourceId;
        int targetWidth = data.targetWidth;
        int targetHeight = data.targetHeight;
        int loadPriority = data.priority;


        LoadRequest request = new LoadRequest(uri, resourceId, targetWidth, targetHeight, data.transformations, loadPriority);

        request.id = requestId;
        request.started = started;

        if (creator.loader.loggingEnabled) {
            LoadUtils.log("Main", "created", request.logId(), request.toString());
        }

        // The cache key is the uri string, or the resource id when there is no uri, followed by a
        // newline and an optional resize suffix. Resource 42 resized to 100x200 gives
        // "42\nresize:100x200\n".
        StringBuilder sb = LoadUtils.keyBuilder;

        if (uri != null) {
            String path = uri.toString();
            sb.ensureCapacity(path.length() + 50);
            sb.append(path);
        } else {
            sb.ensureCapacity(50);
            sb.append(resourceId);
        }

        sb.append('\n');

        if (request.hasSize()) {
            sb.append("resize:").append(targetWidth).append('x').append(targetHeight).append('\n');
        }

        String key = sb.toString();

        // The builder is shared across calls, so it is cleared right after the key is read;
        // otherwise the next key would start with this one.
        sb.setLength(0);

        ImageLoader picasso = creator.loader;

        // The memory cache is checked synchronously, and the stats handler gets one message for a
        // hit and a different one for a miss.
        CachedBitmap cached = picasso.cache.lruCache.get(key);

        Bitmap bitmap = null;

        if (cached != null) {
            bitmap = cached.bitmap;
        }

        LoadStats stats = picasso.stats;

        if (bitmap != null) {
            stats.handler.sendEmptyMessage(0);
        } else {
            stats.handler.sendEmptyMessage(1);
        }

        if (bitmap != null) {

            // On a hit, any earlier pending load for the same view is cancelled so it cannot
            // overwrite the cached bitmap later. The bitmap is set as loaded from memory, and the
            // callback's onSuccess runs at once on the main thread.
            creator.loader.cancelRequest(view);

            Context context = picasso.context;
            LoadSource memory = LoadSource.MEMORY;
            LoadedImageDrawable.setBitmap(view, context, bitmap, memory, false, picasso.indicatorsEnabled);

            if (creator.loader.loggingEnabled){
                LoadUtils.log("Main", "completed", request.logId(), "from " + memory);
            }

            callback.onSuccess();

        } else {
            // On a miss, the view is cleared first, then an action bound to the view, the request,
            // the key and the callback is queued on the loader, which delivers the result later.
            Drawable placeholder = null;
            view.setImageDrawable(placeholder);

            if (view.getDrawable() instanceof Animatable) {
                ((Animatable)view.getDrawable()).start();
            }

            ImageViewLoadAction action = new ImageViewLoadAction(creator.loader, view, request, key, callback);

            creator.loader.enqueueAndSubmit(action);
        }

    }

}
