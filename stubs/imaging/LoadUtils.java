// Stand-in for Picasso's Utils (not served here): the shared key builder and logging.
package imaging;

import android.util.Log;

public final class LoadUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();

    public static void log(String owner, String verb, String logId, String extras) {
        Log.d("ImageLoader", owner + " " + verb + " " + logId + " " + extras);
    }
}
