// Stand-in for the app's API server (https://uploads.example/app/api/: upload, served uploads, delete, launch report).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's API on 127.0.0.1:443. The JVM settings (see the README) route
 * uploads.example here and trust its certificate.
 *
 * <p>Its state sits in system properties, so every class loader in the JVM (Robolectric's
 * sandboxes too) sees one server: "api.running", "api.settings" (the settings file) and
 * "api.lastLaunch" (the last launch report, form-encoded).
 */
public final class ApiServer {

    private static final String UPLOADS = "/app/api/uploads/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final Pattern IMAGE_PART = Pattern.compile("[;\\s]name=\"image\"(?:.*?filename=\"([^\"]*)\")?");

    private ApiServer() {
    }

    /** Starts the server and blocks. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperty("api.running") != null) {
            return;
        }
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("api.keystore", root() + "/keystore.p12")))) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            useSettings(Paths.get(System.getProperty("api.settings", "stubs/server/settings.json")));
            Files.createDirectories(storage());

            HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("api.address", "127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/app/api/", ApiServer::handle);
            server.start();
            System.setProperty("api.running", "true");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The API server stand-in did not start", e);
        }
    }

    /** Makes the launch report answer with the JSON object in the given file. */
    public static void useSettings(Path file) throws IOException {
        settings(file);
        System.setProperty("api.settings", file.toAbsolutePath().toString());
    }

    /** The fields of the last launch report (empty before the first one). */
    public static Map<String, String> lastLaunchReport() {
        return form(System.getProperty("api.lastLaunch", ""));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Path file = method.equals("GET") && path.startsWith(UPLOADS) ? stored(path.substring(UPLOADS.length())) : null;
            if (method.equals("POST") && path.equals("/app/api/op/fetch.php")) {
                upload(exchange, body);
            } else if (method.equals("POST") && path.equals("/app/api/op/delete.php")) {
                Path upload = stored(form(new String(body, UTF_8)).get("file_name"));
                reply(exchange, 200, JSON, "{\"deleted\": " + (upload != null && Files.deleteIfExists(upload)) + "}");
            } else if (method.equals("POST") && path.equals("/app/api/op/launch.php")) {
                System.setProperty("api.lastLaunch", new String(body, UTF_8));
                reply(exchange, 200, JSON, settings(Paths.get(System.getProperty("api.settings"))));
            } else if (file != null && Files.isRegularFile(file)) {
                serve(exchange, file);
            } else {
                reply(exchange, 404, JSON, "{\"error\": \"not found\"}");
            }
        } catch (IOException | RuntimeException e) {
            reply(exchange, 500, JSON, "{\"error\": \"server error\"}");
        } finally {
            exchange.close();
        }
    }

    private static void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at >= 0) {
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher image = IMAGE_PART.matcher(end < 0 ? "" : part.substring(0, end));
                if (image.find() && part.endsWith("\r\n")) {
                    String name = image.group(1) == null ? "" : safe(image.group(1));
                    if (name.isEmpty()) {
                        name = "upload_" + System.currentTimeMillis() + ".jpg";
                    }
                    Files.write(storage().resolve(name), part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("imageUrl", "https://uploads.example" + UPLOADS + name);
                    reply.addProperty("fileName", name);
                    reply(exchange, 200, JSON, reply.toString());
                    return;
                }
            }
        }
        reply(exchange, 400, JSON, "{\"error\": \"no image part\"}");
    }

    private static void serve(HttpExchange exchange, Path file) throws IOException {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** The settings file's text, once it is known to hold a JSON object. */
    private static String settings(Path file) throws IOException {
        String text = Files.readString(file);
        JsonParser.parseString(text).getAsJsonObject();
        return text;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return fields;
    }

    /** The last path element with only letters, digits, '.', '_' and '-', and no leading dots. */
    private static String safe(String name) {
        String last = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return last.replaceAll("[^A-Za-z0-9._-]", "_").replaceAll("^\\.+", "");
    }

    /** The stored file for a name that is already safe, else null. */
    private static Path stored(String name) {
        return name == null || name.isEmpty() || !name.equals(safe(name)) ? null : storage().resolve(name);
    }

    private static Path storage() {
        return Paths.get(root(), "uploads");
    }

    private static String root() {
        return System.getProperty("api.root", "target/api");
    }
}
