/*
 * Uploads a Bitmap as a multipart/form-data POST through Volley. getBody builds the body on
 * demand: buildImageParts compresses the bitmap into one JPEG part, writeParts frames each part
 * with the boundary chosen at construction, and a closing boundary ends the body. The raw
 * NetworkResponse is passed unchanged to HomeFragmentCallback.onResponse, and failures go to the
 * UploadErrorHandler.
 */
package app.search;

import android.graphics.Bitmap;

import com.seltatec.searchbyimage.ui.home.HomeFragment;

import errors.UploadErrorHandler;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import upload.FilePart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class ImageUploadRequest extends Request {

    public final HomeFragment fragment;

    public final Response.ErrorListener errorHandler;

    public final String boundary;

    public final Response.Listener responseHandler;

    public final Bitmap bitmap;

    public final String fileTag;

    public ImageUploadRequest(HomeFragment homeFragment, HomeFragmentCallback responseCallback, UploadErrorHandler errorListener, String fileTag, Bitmap bitmap) {

        super(Method.POST, "https://uploads.example/app/api/op/fetch.php", errorListener);

        this.fragment = homeFragment;
        this.fileTag = fileTag;
        this.bitmap = bitmap;
        this.responseHandler = responseCallback;
        this.errorHandler = errorListener;
        // The boundary is fixed per request, so the Content-Type header and every part delimiter
        // use the same value: apiclient- followed by the creation time in milliseconds.
        this.boundary = "apiclient-" + System.currentTimeMillis();
    }

    /**
     * The cast holds because the constructor only accepts an UploadErrorHandler.
     */
    @Override
    public final void deliverError(VolleyError error) {

        ((UploadErrorHandler) this.errorHandler).onError(error);
    }

    @Override
    public final void deliverResponse(Object obj) {

        NetworkResponse response = (NetworkResponse)obj;

        this.responseHandler.onResponse(response);
    }

    @Override
    public final String getBodyContentType() {
        StringBuilder contentType = new StringBuilder();
        contentType.append("multipart/form-data;boundary=");
        contentType.append(this.boundary);

        return contentType.toString();
    }

    @Override
    public final Map getHeaders() {
        // No extra headers are sent beyond what Volley adds itself, such as the content type from
        // getBodyContentType.
        Map headers = Collections.emptyMap();

        return headers;
    }

    public final void writeParts(DataOutputStream stream, HashMap parts) throws IOException {
        Iterator<Entry> itr = parts.entrySet().iterator();

        while (itr.hasNext()) {

            Entry entry = itr.next();
            FilePart value = (FilePart)entry.getValue();

            String key = (String)entry.getKey();
            // Each part is a boundary line, a Content-Disposition line with the field name and
            // file name, a blank line, the raw bytes, and then CRLF.
            stream.writeBytes("--" + boundary + "\r\n");
            stream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + value.fileName + "\"\r\n");
            stream.writeBytes("\r\n");

            ByteArrayInputStream inputStream = new ByteArrayInputStream(value.data);

            // Copies in chunks of at most 1 MiB: 2.5 MiB of data goes out as 1 MiB, 1 MiB and 0.5
            // MiB, after which available() is 0, read returns 0 and the loop ends; empty data
            // writes nothing.
            int bufferSize = Math.min(inputStream.available(), 1048576);

            byte[] buffer = new byte[bufferSize];

            for (int len = inputStream.read(buffer, 0, bufferSize); len > 0; len = inputStream.read(buffer, 0, bufferSize)) {
                // Writing bufferSize instead of len gives the same count here, because a
                // ByteArrayInputStream fills each read to the requested size while bytes remain.
                stream.write(buffer, 0, bufferSize);
                bufferSize = Math.min(inputStream.available(), 1048576);
            }
            stream.writeBytes("\r\n");
        }

    }

    public final HashMap buildImageParts() {

        HashMap map = new HashMap();

        long currentTimeMillis = System.currentTimeMillis();

        // A fileTag of 7 gives a name of aw7_, then the current milliseconds, then .jpg.
        String fileName = "aw" + fileTag + '_' + currentTimeMillis + ".jpg";

        ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 75; the whole image is held in memory as a single part
        // named image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, jpegStream);

        byte[] jpegBytes = jpegStream.toByteArray();
        map.put("image", new FilePart(fileName, jpegBytes));

        return map;
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteArrayOutputStream);

        byte[] body = null;
        try {
            HashMap params = this.buildImageParts();
            if (params.size() > 0) {
                this.writeParts(dataStream, params);

            }

            // The closing delimiter ends with two extra dashes, which mark the end of the
            // multipart body.
            dataStream.writeBytes("--" + boundary + "--\r\n");

            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {

            // On an IOException the method falls through and returns null.
            e.printStackTrace();
        }

        return body;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        Response parsed;

        try {
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            // The successful result is the NetworkResponse itself, with cache metadata taken from
            // its headers; any exception becomes a ParseError.
            parsed = Response.success(response, cacheEntry);
        } catch (Exception error) {

            ParseError failure = new ParseError(error);
            parsed = Response.error(failure);

        }
        return parsed;
    }
}
