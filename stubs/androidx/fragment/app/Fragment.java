// Stand-in for AndroidX Fragment (not served here): the members the app's fragments use, with
// their lifecycle driven by the stand-in FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import contract.ResultContract;

public class Fragment implements View.OnCreateContextMenuListener {
    /** The fragment's view, from onCreateView() until it is destroyed. */
    public View mView;
    public Bundle mArguments;
    /** Set by onDestroyView() to show that the base class was reached. */
    public boolean mCalled;

    FragmentActivity host;
    int containerId;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onAttach(Context context) {
    }

    /** Called with the layout attributes when a FragmentContainerView creates the fragment. */
    public void onInflate(Context context, AttributeSet attrs) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * This does nothing here, unlike AndroidX, where it passes the menu to the activity's
     * onCreateContextMenu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    }

    /** Registers for an activity result; the launcher may be used once the fragment is added. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ResultContract contract) {
        // There is no lifecycle check here, while AndroidX throws when registration comes after
        // the fragment is created.
        return new ActivityResultLauncher(this, callback, contract);
    }

        public final FragmentActivity getActivity() {
        return host;
    }

        public final Context getContext() {
        return host;
    }

    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivityFromFragment(this, intent, requestCode);
    }
}
