// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt): every load gives a
// placeholder ad that shows a full-screen "Ad" screen.
package f3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.internal.ads.k11;

public class a_2 {
    /** Loads an interstitial and hands it to the callback on the main thread. */
    public static void a(Context context, String unit, v2.f_2 request, k11 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.X(new a_2()));
    }

    /** Shows the ad. */
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(dialog.getContext());
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
    }
}
