/*
 * Asks the API to delete an uploaded file by name, on a new background thread so callers never
 * block.
 */
package remote;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the API to delete an uploaded image, off the main thread. Failures are only logged.
 */
public final class UploadCleaner {
    public static final String DELETE_URL = "https://uploads.example/app/api/op/delete.php";

    private UploadCleaner() {
    }

    public static void delete(Context context, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // setDoOutput(true) with no method set makes HttpURLConnection send a POST.
                    HttpURLConnection connection = (HttpURLConnection) new URL(DELETE_URL).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        // The name is url-encoded so spaces or "&" cannot break the form field.
                        out.write(("file_name=" + URLEncoder.encode(name, "UTF-8")).getBytes("UTF-8"));
                    }
                    // getResponseCode sends the request and waits for the reply; any status other
                    // than 200 is logged but not retried.
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        Log.e("UploadCleaner", "delete " + name + ": HTTP " + status);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e("UploadCleaner", "delete " + name, e);
                }
            }
        }).start();
    }
}
