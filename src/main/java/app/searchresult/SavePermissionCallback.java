/*
 * Receives the outcome of the storage permission request and saves the fragment's image only when
 * the permission was granted.
 */
package app.searchresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 14: saves the image once the storage permission is granted.
 */
public final class SavePermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final SearchResultFragment fragment;

    public SavePermissionCallback(int kind, SearchResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Boolean.TRUE.equals treats null or any non-Boolean result as a refusal, so nothing is
        // saved then.
        if (Boolean.TRUE.equals(result)) {
            fragment.saveImage();
        }
    }
}
