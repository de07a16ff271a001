package a7;

import android.app.Activity;

import com.google.android.gms.ads.InitializationListener;

/** The ads initialization listener; nothing waits for it. */
public final class f_2 implements InitializationListener {
    public final int kind;
    public final Activity activity;

    public f_2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(Object status) {
    }
}
