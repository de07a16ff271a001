/*
 * Logs failed uploads under the "UploadErrorListener" tag, with the VolleyError passed along so
 * its stack trace appears too.
 */
package callbacks;

import android.util.Log;

import com.android.volley.VolleyError;

import errors.UploadErrorHandler;

/**
 * Logs a failed upload.
 */
public final class UploadErrorListener implements UploadErrorHandler {
    public final int kind;

    public UploadErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(VolleyError error) {
        Log.e("UploadErrorListener", "Upload failed", error);
    }
}
