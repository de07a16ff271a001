/*
 * Shows reverse image search results in a WebView. onCreateView binds the layout's views, builds
 * the search address for the engine named in the fragment arguments from the shared
 * SearchQuery.imageUrl, wires the toolbar buttons to ButtonClickListener and starts loading an
 * interstitial ad. Long-pressing an image or link builds a context menu whose items go through
 * ContextMenuClickListener, which calls saveImage directly or through permissionLauncher. The
 * helper classes share this fragment's binding, interstitialAd and lastClickTime fields, so
 * binding must be set by onCreateView before they run, and it is null again after onDestroyView.
 */
package app.searchresult;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seltatec.searchbyimage.R;
import com.seltatec.searchbyimage.lib.PromoHelper;

import databinding.FragmentResultBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import search.SearchQuery;

import views.ViewFinder;

import webclient.ResultWebViewClient;

/**
 * Displays the search results for the given Search images.
 */
@SuppressWarnings("SpellCheckingInspection")
public class SearchResultFragment extends Fragment {

    /**
     * Registered as a field initializer, so registration happens during construction;
     * registerForActivityResult must be called before the fragment is created.
     * ContextMenuClickListener launches it to ask for storage write permission.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = this
            .registerForActivityResult(new SavePermissionCallback(14, this), new contract.ResultContract(1));

    /**
     * Holds the views found in onCreateView; every listener reaches the WebView through it, so it
     * is non-null only between onCreateView and onDestroyView.
     */
    public FragmentResultBinding binding;
    /**
     * Elapsed-realtime time of the last accepted share click, read and updated by
     * ButtonClickListener; starting at 0 lets the first click pass once the device has been up for
     * at least 3000 ms.
     */
    public long lastClickTime = 0;
    /**
     * Set by AdLoadCallback; null until an ad loads and after a failed load, and checked by the
     * home button before showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onViewCreated(View view) {
    }

    /**
     * Saves an image found on a Search Result page.
     */
    public final void saveImage() {
        // Nothing happens when the fragment is detached, because the context, the download service
        // and the toasts all need the activity.
        if (this.getActivity() != null) {
            // Taken from the WebView's last hit test, so it is the image that was long-pressed;
            // for a data URI it is the whole encoded payload.
            String url = ((WebView) this.binding.webViewSearchResult).getHitTestResult().getExtra();
            Context context = this.getActivity();
            // The current clock reading as text becomes both the download title and the file name,
            // for example 123456 gives Pictures/123456.jpg.
            String timestamp = "" + System.currentTimeMillis();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            try {
                // DownloadManager.Request accepts only http and https URIs and throws
                // IllegalArgumentException for any other scheme, which sends data URIs into the
                // catch branch below.
                Uri uri = Uri.parse(url); // url is your image url
                // Create request for android download manager
                DownloadManager.Request downloadRequest = new DownloadManager.Request(uri);
                // set some common settings
                downloadRequest
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle(timestamp)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        // save in general "Pictures" storage directory
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + timestamp + ".jpg");
                // The system service performs the transfer and shows a notification on completion,
                // saving with a .jpg extension whatever the image's real type; the toast only says
                // that saving has started.
                downloadManager.enqueue(downloadRequest); // start download
                Toast.makeText(this.getActivity(), "Saving...", Toast.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                // URL is not a valid file
                if (url.startsWith("data:")) {
                    // Data URIs are decoded and written by this code directly into the public
                    // Pictures directory, bypassing the download service.
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // The media type's text after its "/", up to the first ";" or ",", becomes the
                    // extension; "data:image/png;base64,..." gives "png".
                    String mediaType = url.split("[;,]", 2)[0];
                    // With no "/" in the media type, indexOf returns -1 and the whole text becomes
                    // the extension: "data:,abc" splits to "data:" and gives the extension
                    // "data:".
                    String extension = mediaType.substring(mediaType.indexOf("/") + 1);
                    String filename = System.currentTimeMillis() + "." + extension;
                    File file = new File(dir, filename);
                    try {
                        // make sure the Pictures directory exists.
                        if (!dir.exists()) {
                            // The mkdirs result is kept only in a local; a directory that is still
                            // missing surfaces later as an IOException when the stream is opened.
                            boolean _mkdirs = dir.mkdirs();
                        }

                        // if the file doesn't exist at this point, create it.
                        if (!file.exists()) {
                            try {
                                // If creation fails, a toast is shown but execution continues to
                                // the write below, which reports its own error if the file cannot
                                // be opened.
                                boolean _mkFile = file.createNewFile();
                            } catch (IOException ioe) {
                                // the file could not be created
                                if (this.getActivity() != null) {
                                    Toast.makeText(this.getActivity(), "Unable to save this type of document.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        // Everything after the first comma is the payload:
                        // "data:image/png;base64,iVBOR" gives "iVBOR". Base64.decode throws
                        // IllegalArgumentException on malformed input, which the catch below
                        // handles.
                        String base64EncodedFile = url.substring(url.indexOf(",") + 1);
                        byte[] decodedFile = Base64.decode(base64EncodedFile, Base64.DEFAULT);

                        // create FileOutputStream to write to file; it is closed even when the write fails
                        try (OutputStream fos = new FileOutputStream(file)) {
                            // write decodedFile to fos
                            fos.write(decodedFile);
                        }
                        // This toast says "Saving..." even though the file has already been
                        // written at this point.
                        if (this.getActivity() != null) {
                            Toast.makeText(this.getActivity(), "Saving...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | IllegalArgumentException ioe) {
                        // error writing raw data to file, or a payload that is not Base64
                        if (this.getActivity() != null) {
                            Toast.makeText(this.getActivity(), "Error saving. Try a different document.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    file.toString(); // this is the location of the file that was (hopefully) created
                } else {
                    // url is neither a downloadable address nor a data URI
                    if (this.getActivity() != null) {
                        // Reached for any scheme that neither the download service nor the data
                        // URI decoding handles.
                        Toast.makeText(this.getActivity(), "Unable to save this type of document.", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (NullPointerException npe) {
                // Reached when the hit test gave no address, because Uri.parse throws this
                // exception for null.
                Toast.makeText(this.getActivity(), "Unable to save this image.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called on a long press in the WebView, because onCreateView registers this fragment as its
     * context menu listener. The hit test type picks the menu: images and linked images get ids
     * 100 and 102 to 104, plain links get 105 to 107, and any other target gets an empty menu with
     * no header. One ContextMenuClickListener serves every item and switches on these ids.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // ContextMenuClickListener and saveImage read this same hit test again when an item is
        // clicked, so they act on the target shown here.
        WebView.HitTestResult result = ((WebView) this.binding.webViewSearchResult).getHitTestResult();
        ContextMenuClickListener menuClickListener = new ContextMenuClickListener(this);
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Menu options for an image.
            menu.setHeaderTitle(result.getExtra());
            menu.add(0, 100, 0, "Save Image")
                    .setOnMenuItemClickListener(menuClickListener);
            menu.add(0, 102, 0, "Copy Image Address")
                    .setOnMenuItemClickListener(menuClickListener);
            menu.add(0, 103, 0, "Share Image Address")
                    .setOnMenuItemClickListener(menuClickListener);
            menu.add(0, 104, 0, "Open in Browser")
                    .setOnMenuItemClickListener(menuClickListener);
        } else if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            // Menu options for a hyperlink.
            menu.setHeaderTitle(result.getExtra());
            menu.add(0, 105, 0, "Copy Link")
                    .setOnMenuItemClickListener(menuClickListener);
            menu.add(0, 106, 0, "Share Link")
                    .setOnMenuItemClickListener(menuClickListener);
            menu.add(0, 107, 0, "Open in Browser")
                    .setOnMenuItemClickListener(menuClickListener);
        }
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        // Clearing the binding lets go of the destroyed view hierarchy; any listener or callback
        // that runs afterwards finds binding set to null.
        this.binding = null;
    }

    /**
     * Inflates the layout without attaching it to the container and looks up each required view in
     * order. When all are found, it builds the binding, configures and loads the WebView, wires
     * the buttons and starts the ad load, then returns the root view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // Records which view is being looked up, so the exception after the block can name the
        // first one that is missing.
        int missingId;
        // leaves the block at the first view of the layout that is missing
        bindViews:
        {
            // If, for example, the progress bar is absent, missingId still holds R.id.progressBar
            // when the break leaves the block, and the thrown message names that resource.
            missingId = R.id.buttonCurrentShareUrl;
            ImageButton buttonCurrentShareUrl = (ImageButton) ViewFinder.findChildViewById(R.id.buttonCurrentShareUrl, view);
            if (buttonCurrentShareUrl == null) {
                break bindViews;
            }
            missingId = R.id.buttonGoBackward;
            ImageButton buttonGoBackward = (ImageButton) ViewFinder.findChildViewById(R.id.buttonGoBackward, view);
            if (buttonGoBackward == null) {
                break bindViews;
            }
            missingId = R.id.buttonGoForward;
            ImageButton buttonGoForward = (ImageButton) ViewFinder.findChildViewById(R.id.buttonGoForward, view);
            if (buttonGoForward == null) {
                break bindViews;
            }
            missingId = R.id.buttonGoHomeHome;
            ImageButton buttonGoHomeHome = (ImageButton) ViewFinder.findChildViewById(R.id.buttonGoHomeHome, view);
            if (buttonGoHomeHome == null) {
                break bindViews;
            }
            missingId = R.id.buttonRefreshWebView;
            ImageButton buttonRefreshWebView = (ImageButton) ViewFinder.findChildViewById(R.id.buttonRefreshWebView, view);
            if (buttonRefreshWebView == null) {
                break bindViews;
            }
            missingId = R.id.linearLayoutCompat;
            ConstraintLayout linearLayoutCompat = (ConstraintLayout) ViewFinder.findChildViewById(R.id.linearLayoutCompat, view);
            if (linearLayoutCompat == null) {
                break bindViews;
            }
            missingId = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(R.id.progressBar, view);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.webViewSearchResult;
            WebView webViewSearchResult = (WebView) ViewFinder.findChildViewById(R.id.webViewSearchResult, view);
            if (webViewSearchResult == null) {
                break bindViews;
            }
            // The inflated root itself becomes the binding's rootView, so the root of the layout
            // must be a ConstraintLayout.
            this.binding = new FragmentResultBinding((ConstraintLayout) view, buttonCurrentShareUrl, buttonGoBackward,
                    buttonGoForward, buttonGoHomeHome, buttonRefreshWebView, linearLayoutCompat, progressBar,
                    webViewSearchResult);
            // The WebView is configured and loaded only when the fragment is attached, its
            // activity was started with extras, and SearchQuery.imageUrl is a non-empty address
            // accepted by PromoHelper.isValidUrl. Otherwise the page stays blank and the buttons
            // get no listeners, but the ad load below still runs.
            if (this.getActivity() != null) {
                if (this.getActivity().getIntent() != null && this.getActivity().getIntent().getExtras() != null) {
                    if (SearchQuery.imageUrl != null) {
                        if (!SearchQuery.imageUrl.equals("")) {
                            if (PromoHelper.isValidUrl(SearchQuery.imageUrl)) {
                                // Use the user agent of a mobile Chrome browser for the result pages.
                                ((WebView) this.binding.webViewSearchResult).getSettings()
                                        .setUserAgentString("Mozilla/5.0 (Linux; Android 10; SM-A205U) " +
                                                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.5735.196 " +
                                                "Mobile Safari/537.36");
                                ((WebView) this.binding.webViewSearchResult).setWebViewClient(new ResultWebViewClient(1, this));
                                ((WebView) this.binding.webViewSearchResult).setOnCreateContextMenuListener(this);
                                ((WebView) this.binding.webViewSearchResult).setDownloadListener(new DownloadHandler(this));
                                // JavaScript is enabled for the result pages, and pinch zoom is
                                // enabled while the on-screen zoom buttons are hidden.
                                WebSettings webSetting = ((WebView) this.binding.webViewSearchResult).getSettings();
                                webSetting.setJavaScriptEnabled(true);
                                webSetting.setBuiltInZoomControls(true);
                                webSetting.setDisplayZoomControls(false);
                                String encodedUrl = "";
                                try {
                                    if (!SearchQuery.imageUrl.equals("")) {
                                        encodedUrl = URLEncoder.encode(SearchQuery.imageUrl, "utf-8");
                                    }
                                } catch (UnsupportedEncodingException ignore) {
                                    // UTF-8 is a standard charset on every Java platform; if this
                                    // branch did run, encodedUrl would stay empty and a blank page
                                    // would load.
                                    ignore.printStackTrace();
                                }
                                // Once arguments exist, "engine" must be present, because
                                // requireNonNull throws otherwise. Names other than Bing, Google
                                // and Yandex load an empty address, and the Bing address repeats
                                // the encoded URL in three parameters.
                                if (this.mArguments != null && !encodedUrl.equals("")) {
                                    ((WebView) this.binding.webViewSearchResult).loadUrl(switch (Objects.requireNonNull(this.mArguments.getString("engine"))) {
                                        case "Bing" -> "https://www.bing.com/images/search?view=detailv2&iss=sbi&form=SBIIRP&sbisrc=UrlPaste&q=imgurl:" + encodedUrl + "&idpbck=1&selectedindex=0&id=" + encodedUrl + "&ccid=9r1kM%2FaS&mediaurl=" + encodedUrl + "&exph=1200&expw=1200&vt=2&sim=11";
                                        case "Google" -> "https://lens.google.com/uploadbyurl?url=" + encodedUrl + "&client=app";
                                        case "Yandex" -> "https://yandex.com/images/search?rpt=imageview&lang=en&url=" + encodedUrl;
                                        default -> "";
                                    });
                                } else {
                                    ((WebView) this.binding.webViewSearchResult).loadUrl("");
                                }

                                ((ImageButton) this.binding.buttonGoHomeHome).setOnClickListener(new ButtonClickListener(this, 0));
                                ((ImageButton) this.binding.buttonRefreshWebView).setOnClickListener(new ButtonClickListener(this, 1));
                                ((ImageButton) this.binding.buttonGoBackward).setOnClickListener(new ButtonClickListener(this, 2));
                                ((ImageButton) this.binding.buttonGoForward).setOnClickListener(new ButtonClickListener(this, 3));
                                ((ImageButton) this.binding.buttonCurrentShareUrl).setOnClickListener(new ButtonClickListener(this, 4));

                                // Labelling the arrow buttons as disabled as the initial web page has no where to go back or forward to.
                                ((ImageButton) this.binding.buttonGoBackward).setClickable(false);
                                ((ImageButton) this.binding.buttonGoBackward).setImageAlpha(100); // lightens buttons.
                                ((ImageButton) this.binding.buttonGoForward).setClickable(false);
                                ((ImageButton) this.binding.buttonGoForward).setImageAlpha(100); // lightens buttons.
                            }
                        }
                    }
                }
            }

            // initialize mobile ads
            MobileAds.initialize(this.getContext(), initializationStatus -> {
            });

            // creating ad request for interstitial ad
            AdRequest adRequest = new AdRequest(new AdRequest.Builder(11));
            // Runs whenever every view was found, even if the WebView was left unconfigured.
            // AdLoadCallback later stores the ad in interstitialAd or clears it, and the home
            // button shows the ad only if it has loaded by the time of the click.
            InterstitialAd.load(
                    this.getContext(),
                    "ca-app-pub-0000000000000000~0000000000", adRequest,
                    new AdLoadCallback(this));

            return this.binding.rootView;
        }
        // Reached only through break bindViews; getResourceName turns the recorded id into its
        // resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
