// Stand-in for AndroidX core's TaskStackBuilder (not served here): starts its intent.
package m;

import android.content.Context;
import android.content.Intent;

public final class TaskStack {
    final Context context;
    public final Intent intent;

    TaskStack(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void f() {
        context.startActivity(intent);
    }
}
