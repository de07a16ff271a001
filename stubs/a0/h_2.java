// Stand-in for AndroidX Core's ContextCompat (not served here): the permission check.
package a0;

import android.content.Context;

public final class h_2 {
    public static Object a;

    public static int a(Context c, String permission) {
        return c.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
