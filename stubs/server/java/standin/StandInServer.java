/* Stand-in for the app's HTTPS hosts (content API, ads, updates, reports, streams): one local server on 443, see stubs/server/hosts. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    /** Key store with the server's self-signed key pair; the build makes it with keytool. */
    public static final String KEYSTORE_PROPERTY = "lordavio.standin.keystore";
    public static final String PASSWORD_PROPERTY = "lordavio.standin.password";
    static final String HEALTH_PATH = "/__stand-in/health";
    // The stand-in's own SMS inbox, for tests and the start command's user (localhost only).
    static final String SMS_PATH = "/__stand-in/sms-code";
    // What the device-account registry holds for one device, for tests (localhost only).
    static final String DEVICE_PATH = "/__stand-in/device-account";
    // The reports the backend received on a channel, with their device headers (localhost only).
    static final String REPORTS_PATH = "/__stand-in/reports";
    // Makes the next N requests to a path answer 500, so tests can see the app's error states (localhost only).
    static final String FAIL_PATH = "/__stand-in/fail";
    private static final Map<String, Integer> failures = new java.util.HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpsServer server;
    private static AccountApi accounts;
    private static ContentApi content;
    private static BackendApi backend;
    private static StreamApi streams;

    private StandInServer() {}

    /** Starts the server on 443 of the address the hosts file maps to, and returns once it listens; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // The JDK server closes a connection idle for 30 s, or any past 200 idle ones, by default; the app's
        // clients keep pooled connections 5 minutes and don't retry, as against a real host that keeps them.
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        System.setProperty("sun.net.httpserver.maxIdleConnections", "100000");
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(address(), 443), 64);
        } catch (BindException taken) {
            // Another JVM or class loader (the start command, another Robolectric sandbox) already
            // serves the hosts; this copy keeps no state, so lastSmsCode asks that one.
            if (answersHealth()) {
                return;
            }
            throw taken;
        }
        try {
            DataSet data = DataSet.load();
            accounts = new AccountApi(data);
            content = new ContentApi(data, accounts);
            backend = new BackendApi(data);
            streams = new StreamApi(data);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (IOException | RuntimeException e) {
            // Give the port back, so a later start can try again.
            https.stop(0);
            accounts = null;
            throw e;
        }
        https.createContext("/", StandInServer::dispatch);
        https.setExecutor(Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        https.start();
        server = https;
    }

    /**
     * The code the last send_code request sent to this phone (11 digits, no +86), or null. When
     * another class loader or JVM runs the server (a second Robolectric sandbox), it is asked.
     */
    public static String lastSmsCode(String phone) throws IOException {
        if (accounts != null) {
            return accounts.lastSmsCode(phone);
        }
        HttpURLConnection connection = localConnection(SMS_PATH + "?phone=" + phone);
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            String code = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return code.isEmpty() ? null : code;
        }
    }

    /** The device-account registry's record for this device id (JSON text), or null; asks the serving copy as lastSmsCode does. */
    public static String deviceAccount(String deviceId) throws IOException {
        if (backend != null) {
            JSONObject record = backend.deviceRecord(deviceId);
            return record == null ? null : record.toString();
        }
        HttpURLConnection connection = localConnection(DEVICE_PATH + "?id=" + java.net.URLEncoder.encode(deviceId, StandardCharsets.UTF_8));
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            String record = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return record.isEmpty() ? null : record;
        }
    }

    /** The reports received on a channel ("crashes", "playback-errors"), by report id: {report, headers}. */
    public static JSONObject receivedReports(String channel) throws IOException, JSONException {
        if (backend != null) {
            return backend.received(channel);
        }
        HttpURLConnection connection = localConnection(REPORTS_PATH + "?channel=" + channel);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The next count requests to path (e.g. "/rank/hot-comic-drama") fail with 500; asks the serving copy as lastSmsCode does. */
    public static void failNext(String path, int count) throws IOException {
        if (server != null) {
            synchronized (StandInServer.class) {
                failures.put(path, count);
            }
            return;
        }
        HttpURLConnection connection = localConnection(FAIL_PATH + "?path=" + java.net.URLEncoder.encode(path, StandardCharsets.UTF_8) + "&count=" + count);
        if (connection.getResponseCode() != 200) {
            throw new IOException("stand-in refused " + FAIL_PATH);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server listening on https://" + address() + ":443");
        Thread.currentThread().join();
    }

    /** The address of the hosts file's first entry (jdk.net.hosts.file), where the app's hosts point; else 127.0.0.1. */
    static String address() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(hosts))) {
                String entry = line.trim();
                if (!entry.isEmpty() && !entry.startsWith("#")) {
                    return entry.split("\\s+")[0];
                }
            }
        }
        return "127.0.0.1";
    }

    /** 16 random bytes as hex: session tokens and paging session ids. */
    static String randomHex() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 255));
        }
        return hex.toString();
    }

    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty(KEYSTORE_PROPERTY, "target/stand-in/server.p12");
        char[] password = System.getProperty(PASSWORD_PROPERTY, "changeit").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw new IOException("stand-in key store missing: run the build (mvn generate-test-resources) or set -D" + KEYSTORE_PROPERTY, e);
        } catch (Exception e) {
            throw new IOException("stand-in key store unusable: " + path, e);
        }
    }

    private static HttpURLConnection localConnection(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://localhost" + pathAndQuery).openConnection();
        if (connection instanceof HttpsURLConnection) {
            // The certificate names the app's hosts and localhost; only the answer matters here.
            ((HttpsURLConnection) connection).setHostnameVerifier((host, session) -> true);
        }
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(2000);
        return connection;
    }

    private static boolean answersHealth() {
        try {
            return localConnection(HEALTH_PATH).getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Response response;
        try {
            response = route(request);
        } catch (ApiError e) {
            response = errorResponse(e.status, e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            response = errorResponse(500, -1, String.valueOf(e));
        }
        response.send(exchange);
    }

    /** {code, message}, written without JSONObject so that building an error can't fail. */
    private static Response errorResponse(int status, int code, String message) {
        String json = "{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}";
        return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Whether this request to path is one of the failures asked for; counts it off. */
    private static synchronized boolean failing(String path) {
        Integer left = failures.get(path);
        if (left == null) {
            return false;
        }
        if (left > 1) {
            failures.put(path, left - 1);
        } else {
            failures.remove(path);
        }
        return true;
    }

    private static Response route(Request r) throws Exception {
        String path = r.path;
        if (path.equals(HEALTH_PATH)) {
            return Response.json(200, new JSONObject().put("ok", true));
        }
        if (path.equals(SMS_PATH) && r.host.equals("localhost")) {
            String code = accounts.lastSmsCode(String.valueOf(r.param("phone")));
            return new Response(200, "text/plain", (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals(DEVICE_PATH) && r.host.equals("localhost")) {
            JSONObject record = backend.deviceRecord(String.valueOf(r.param("id")));
            return new Response(200, "application/json", (record == null ? "" : record.toString()).getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals(REPORTS_PATH) && r.host.equals("localhost")) {
            return Response.ok(backend.received(String.valueOf(r.param("channel"))));
        }
        if (path.equals(FAIL_PATH) && r.host.equals("localhost")) {
            synchronized (StandInServer.class) {
                failures.put(String.valueOf(r.param("path")), Integer.parseInt(String.valueOf(r.param("count"))));
            }
            return Response.json(200, new JSONObject().put("ok", true));
        }
        if (failing(path)) {
            return errorResponse(500, 500, "failing on purpose: " + path);
        }
        // App backends first: their paths don't overlap with the content API.
        Response answer = backend.handle(r);
        if (answer == null) {
            answer = streams.handle(r);
        }
        if (answer == null) {
            answer = accounts.handle(r);
        }
        if (answer == null) {
            answer = content.handle(r);
        }
        if (answer == null) {
            return Response.json(404, new JSONObject().put("code", 404).put("message", "no such path: " + path));
        }
        return answer;
    }

    /** An error answered as JSON {code, message} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One parsed request: method, host, path, query, headers, body (form or JSON as sent). */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            path = uri.getRawPath();
            query = parseForm(uri.getRawQuery());
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue());
            }
            String hostHeader = header("host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            List<String> values = headers.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String param(String name) {
            return query.get(name);
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        JSONObject json() {
            try {
                return new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new ApiError(400, 400, "body is not JSON");
            }
        }

        /** Query parameters, then form fields when the body is a form. */
        String field(String name) {
            String value = query.get(name);
            if (value == null && !"application/json".equals(contentType())) {
                value = form().get(name);
            }
            return value;
        }

        /** The offset query parameter: 0 when absent, an error when negative or not a number. */
        long offset() {
            String raw = query.get("offset");
            try {
                long offset = raw == null || raw.isEmpty() ? 0 : Long.parseLong(raw);
                if (offset < 0) {
                    throw new NumberFormatException();
                }
                return offset;
            } catch (NumberFormatException e) {
                throw new ApiError(200, 400, "bad offset");
            }
        }

        /** A page size query parameter, kept within 1..100. */
        int count(String name, int fallback) {
            try {
                String raw = query.get(name);
                return raw == null ? fallback : Math.max(1, Math.min(Integer.parseInt(raw), 100));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String contentType() {
            String type = header("content-type");
            return type == null ? "" : type.split(";")[0].trim().toLowerCase();
        }

        /** The value of one cookie from the Cookie header. */
        String cookie(String name) {
            List<String> values = headers.get("cookie");
            if (values == null) {
                return null;
            }
            for (String line : values) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                        return part.substring(eq + 1).trim();
                    }
                }
            }
            return null;
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    /** A status, headers and body bytes, written once. */
    static final class Response {
        final int status;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            header("Content-Type", contentType);
        }

        static Response json(int status, JSONObject json) {
            return new Response(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The content API's success shape: code 0, message, data. */
        static Response success(JSONObject data) throws JSONException {
            return ok(new JSONObject().put("code", 0).put("message", "success").put("data", data));
        }

        static Response failure(int code, String message) throws JSONException {
            return ok(new JSONObject().put("code", code).put("message", message));
        }

        static Response ok(JSONObject json) {
            return json(200, json);
        }

        static Response html(String html) {
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        Response header(String name, String value) {
            headers.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
            return this;
        }

        void send(HttpExchange exchange) throws IOException {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                exchange.getResponseHeaders().put(header.getKey(), header.getValue());
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        }
    }

    static byte[] readResource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            if (in == null) {
                throw new IOException("missing stand-in resource " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
