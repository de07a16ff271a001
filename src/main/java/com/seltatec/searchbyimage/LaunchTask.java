/*
 * Runs MainActivity's launch work off the UI thread. Any kind but 6 opens a blocking HTTPS
 * connection, so it must run on a worker thread, and posts the form body unchanged.
 */
package com.seltatec.searchbyimage;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * MainActivity's tasks, chosen by kind: 5 posts the launch report (the form string) and hands the
 * JSON reply, also kept in the string array, to checkForUpdates; 6 shows the update dialog.
 */
public final class LaunchTask implements Runnable {
    public final MainActivity activity;
    public final Object first;
    public final Object second;
    public final int kind;

    public LaunchTask(MainActivity activity, Object first, Object second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 6 only reads first as a Boolean and never touches the network.
        if (kind == 6) {
            // 2 leaves out "Later" when the update is forced.
            activity.showUpdateDialog(((Boolean) first) ? 2 : 1);
            return;
        }
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://uploads.example/app/api/op/launch.php").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // first must already be an url-encoded form string; it is sent as UTF-8 bytes.
                out.write(((String) first).getBytes(StandardCharsets.UTF_8));
            }
            String reply;
            try (InputStream in = connection.getInputStream()) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            ((String[]) second)[0] = reply;
            activity.checkForUpdates(new JSONObject(reply));
        } catch (Exception e) {
            Log.e("MainActivity", "Launch report failed", e);
        }
    }
}
