// Stand-in for AndroidX Navigation UI's action bar listener (not served here): puts the
// destination's label on the support action bar and shows the up arrow away from top level.
package e1;

import android.app.Activity;
import android.os.Bundle;

import b1.b0_2;
import b1.t_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class b_2 implements a_2 {
    final Activity activity;
    final c_2 configuration;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void a(t_2 controller, b0_2 destination, Bundle args) {
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Activity " + activity + " does not have an ActionBar set via setSupportActionBar()");
        }
        if (destination.label != null) {
            actionBar.setTitle(destination.label);
        }
        actionBar.setDisplayHomeAsUpEnabled(!configuration.topLevel.contains(destination.D));
    }
}
