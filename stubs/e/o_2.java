// Stand-in for AppCompat's AppCompatActivity (not served here): the delegate, the support action
// bar and the support up navigation.
package e;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import i8.s;

public class o_2 extends FragmentActivity {
    l0_2 delegate;

    /** The delegate. */
    public Object l() {
        if (delegate == null) {
            delegate = new l0_2(this);
        }
        return delegate;
    }

    /** The support action bar, or null. */
    public s m() {
        l0_2 d = (l0_2) l();
        d.C();
        return d.K;
    }

    /** Support up navigation: to the parent activity when the manifest names one. */
    public boolean o() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        navigateUpTo(upIntent);
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return o();
    }
}
