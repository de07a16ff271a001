/*
 * Adapts Volley's error callback, so implementations write only onError.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Gets a failed upload's error.
 */
public interface UploadErrorHandler extends Response.ErrorListener {
    void onError(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
