/*
 * Receives two kinds of results for the home screen. As an activity-result callback, kind 0
 * handles a picked image Uri and any other kind handles a camera capture flag; both end in
 * fragment.setSelectedImage. As a Volley listener, it reads the upload server's reply and loads
 * the returned image URL into the fragment's image view.
 */
package app.search;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.seltatec.searchbyimage.lib.PromoHelper;
import com.seltatec.searchbyimage.ui.home.HomeFragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeFragmentCallback implements ActivityResultCallback, Response.Listener {
    public final int kind;

    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0: {
                Uri imageUri = (Uri)obj;

                // A null Uri leaves the current image and the stored Uri untouched.
                if(imageUri != null){

                    fragment.imageUri = imageUri;
                    fragment.setSelectedImage(imageUri);

                }

                break;
            }
            default: {
                Boolean taken = (Boolean)obj;

                if (taken) {
                    // Shows the Uri that HomeClickListener's camera branch stored before launching
                    // the capture.
                    fragment.setSelectedImage(fragment.imageUri);
                }
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        NetworkResponse imageServerResponse = (NetworkResponse)obj;

        try {
            // The body is decoded with the platform default charset; imageUrl and fileName must
            // both be present and the URL valid, otherwise nothing is loaded.
            JSONObject responseJson = new JSONObject(new String(imageServerResponse.data));
            if (responseJson.has("imageUrl") && PromoHelper.isValidUrl(responseJson.getString("imageUrl"))) {
                if (responseJson.has("fileName")) {
                    fragment.loadImageIntoView(responseJson.getString("imageUrl"), responseJson.getString("fileName"), fragment.binding.imageView, Boolean.FALSE);
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
