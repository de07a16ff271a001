// Stand-in for Picasso's downloader (not served here): reads an image URL's bytes over HttpURLConnection.
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OkHttp3Downloader {
    public final Context context;
    public final int kind;

    public OkHttp3Downloader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The body of a GET on the URI; an HTTP error status throws. */
    public byte[] load(Uri uri) throws IOException {
        // A plain connection with no disk cache; the library's downloader uses a cached OkHttp
        // client.
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            if (connection.getResponseCode() >= 300) {
                throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
