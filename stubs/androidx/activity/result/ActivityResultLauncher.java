// Stand-in for AndroidX Activity's result launcher (not served here): launches its contract
// through the fragment's activity, which hands the result to the callback.
package androidx.activity.result;

import androidx.fragment.app.Fragment;

import contract.ResultContract;

public final class ActivityResultLauncher {
    public final Fragment fragment;
    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public ActivityResultLauncher(Fragment fragment, ActivityResultCallback callback, ResultContract contract) {
        this.fragment = fragment;
        this.callback = callback;
        this.contract = contract;
    }

    /** Launches the contract with this input. */
    public void launch(Object input) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Fragment " + fragment + " is not attached");
        }
        fragment.getActivity().launch(this, input);
    }
}
