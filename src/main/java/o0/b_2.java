package o0;

import androidx.activity.result.ActivityResultCallback;

import app.searchresult.SearchResultFragment;

/**
 * Kind 14: saves the image once the storage permission is granted.
 */
public final class b_2 implements ActivityResultCallback {
    public final int kind;
    public final SearchResultFragment fragment;

    public b_2(int kind, SearchResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            fragment.saveImage();
        }
    }
}
