// Stand-in for AndroidX Fragment's FragmentActivity (not served here): hosts the stand-in
// fragments and routes activity and permission results to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultLauncher;

public class FragmentActivity extends Activity {
    /** The fragment controller; its host holds the fragment manager. */
    public final FragmentController mFragments = new FragmentController(this);

    /**
     * Pending requests are not saved with instance state, so a recreated activity drops their
     * results; AndroidX's result registry restores them.
     */
    final SparseArray<Object> pendingResults = new SparseArray<>();
    int nextRequestCode = 0x4000;

    /** Starts a launcher's request; the result reaches it through onActivityResult. */
    public final void launch(ActivityResultLauncher launcher, Object input) {
        // Codes count up from 0x4000, while AndroidX's result registry picks random request codes.
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, launcher);
        if (launcher.contract.kind == 1) {
            requestPermissions(new String[] {(String) input}, requestCode);
        } else {
            startActivityForResult(launcher.contract.createIntent(input), requestCode);
        }
    }

    final void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        pendingResults.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object target = pendingResults.get(requestCode);
        pendingResults.remove(requestCode);
        if (target instanceof ActivityResultLauncher) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) target;
            launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        } else if (target instanceof Fragment) {
            ((Fragment) target).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object target = pendingResults.get(requestCode);
        pendingResults.remove(requestCode);
        if (target instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher) target).callback.onActivityResult(
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onDestroy() {
        mFragments.mHost.mFragmentManager.destroyAll();
        super.onDestroy();
    }
}
