package server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiServerTest {

    private static final String API = "https://uploads.example/app/api/";
    private static final String FORM = "application/x-www-form-urlencoded";

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void launchReportIsRecordedAndAnsweredFromTheSettings() throws Exception {
        Path settings = Files.createTempFile("settings", ".json");
        Files.writeString(settings, "{\"check_for_updates\": true, \"latest_app_version\": \"1.2.0\","
                + " \"app_url\": \"https://store.example/app\", \"force_update\": true, \"promo_message\":"
                + " {\"id\": \"7\", \"title\": \"News\", \"message\": \"Try it\", \"positive_action\": \"Open\","
                + " \"positive_action_url\": \"https://promo.example/\", \"negative_action\": \"No\", \"negative_action_url\": \"\"}}");
        String report = "device_id=d1&app_version=1.1.8&number_of_launches=3&system_name=Android&system_version=15";
        JsonObject reply;
        try {
            ApiServer.useSettings(settings);
            reply = json(post("op/launch.php", FORM, report.getBytes(UTF_8)), 200);
        } finally {
            ApiServer.useSettings(Paths.get("stubs/server/settings.json"));
        }
        assertEquals(true, reply.get("check_for_updates").getAsBoolean());
        assertEquals("1.2.0", reply.get("latest_app_version").getAsString());
        assertEquals("https://store.example/app", reply.get("app_url").getAsString());
        assertEquals(true, reply.get("force_update").getAsBoolean());
        JsonObject promo = reply.getAsJsonObject("promo_message");
        assertEquals("7", promo.get("id").getAsString());
        assertEquals("Try it", promo.get("message").getAsString());
        assertEquals("https://promo.example/", promo.get("positive_action_url").getAsString());
        Map<String, String> recorded = ApiServer.lastLaunchReport();
        assertEquals("d1", recorded.get("device_id"));
        assertEquals("1.1.8", recorded.get("app_version"));
        assertEquals("3", recorded.get("number_of_launches"));
        assertEquals("Android", recorded.get("system_name"));
        assertEquals("15", recorded.get("system_version"));

        reply = json(post("op/launch.php", FORM, report.getBytes(UTF_8)), 200);
        assertEquals(false, reply.get("check_for_updates").getAsBoolean());
        assertFalse(reply.has("promo_message"));
    }

    @Test
    public void uploadIsServedUntilDeleted() throws Exception {
        String name = "awtest_" + System.currentTimeMillis() + ".jpg";
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, '\r', '\n', '-', '-', 0, (byte) 0xFF, (byte) 0xD9};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--b7\r\nContent-Disposition: form-data; name=\"image\"; filename=\"x/../" + name + "\"\r\n\r\n").getBytes(UTF_8));
        body.write(jpeg);
        body.write("\r\n--b7--\r\n".getBytes(UTF_8));
        JsonObject reply = json(post("op/fetch.php", "multipart/form-data;boundary=b7", body.toByteArray()), 200);
        assertEquals(name, reply.get("fileName").getAsString());
        assertEquals(API + "uploads/" + name, reply.get("imageUrl").getAsString());

        HttpsURLConnection served = (HttpsURLConnection) new URL(API + "uploads/" + name).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("image/jpeg", served.getContentType());
        assertArrayEquals(jpeg, served.getInputStream().readAllBytes());

        reply = json(post("op/delete.php", FORM, ("file_name=" + name).getBytes(UTF_8)), 200);
        assertEquals(true, reply.get("deleted").getAsBoolean());
        assertEquals(404, ((HttpsURLConnection) new URL(API + "uploads/" + name).openConnection()).getResponseCode());

        byte[] noImage = "--b7\r\nContent-Disposition: form-data; name=\"other\"\r\n\r\nx\r\n--b7--\r\n".getBytes(UTF_8);
        assertEquals(400, post("op/fetch.php", "multipart/form-data;boundary=b7", noImage).getResponseCode());
    }

    private static HttpsURLConnection post(String path, String type, byte[] body) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(API + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        connection.getOutputStream().write(body);
        return connection;
    }

    private static JsonObject json(HttpsURLConnection connection, int status) throws Exception {
        assertEquals(status, connection.getResponseCode());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
    }
}
