// Stand-in for AndroidX core's TaskStackBuilder (not served here): starts its intent.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public final class TaskStackBuilder {
    final Context context;
    public final Intent intent;

    public TaskStackBuilder(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void startActivities() {
        // This starts one intent, while AndroidX's also adds the parent activities and new-task
        // flags.
        context.startActivity(intent);
    }
}
