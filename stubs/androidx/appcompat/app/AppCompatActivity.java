// Stand-in for AppCompat's AppCompatActivity (not served here): the delegate, the support action
// bar and the support up navigation.
package androidx.appcompat.app;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    AppCompatDelegateImpl delegate;

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    /** The support action bar, or null. */
    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl d = getDelegate();
        d.ensureSubDecor();
        return d.mActionBar;
    }

    /** Support up navigation: to the parent activity when the manifest names one. */
    public boolean onSupportNavigateUp() {
        // This never rebuilds the task stack, unlike AppCompat, which does so when the up intent
        // needs a new task.
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        navigateUpTo(upIntent);
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
