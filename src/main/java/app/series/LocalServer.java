package app.series;

import app.dispatch2.DispatchTask;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The LAN backup transfer: a small HTTP server on the TV's private address. A phone or computer on
 * the same network opens url, enters the code shown on the TV, and can download this TV's backup or
 * upload another one, which is handed to onImported. A session lasts ten minutes; then the server
 * reopens on a new port with a new code and onChanged tells the dialog.
 * DispatchTask kind 14 is the accept loop; close stops everything.
 */
public final class LocalServer implements Closeable {
    private static final long SESSION_NANOS = TimeUnit.MINUTES.toNanos(10);

    public final AtomicBoolean stopped = new AtomicBoolean();
    /** System.nanoTime after which the current session ends. */
    public volatile long deadlineNanos;
    public volatile ServerSocket serverSocket;
    /** The connection being served, null between clients. */
    public volatile Socket clientSocket;
    /** What the dialog shows: the address to open and the code to enter there. */
    public volatile String url;
    public volatile String code;

    private final String host;
    private final String content;
    private final Function1 onImported;
    private final Function0 onChanged;
    private final SecureRandom random = new SecureRandom();
    private final Timer timer = new Timer("lan-backup-timer", true);

    /**
     * host is the device's private IPv4 address, as its caller picks it; content is the backup to hand out
     * (BookDetail.encode). onImported receives each uploaded BackupData, on the server's thread.
     */
    public LocalServer(String host, String content, Function1 onImported, Function0 onChanged) throws IOException {
        this.host = host;
        this.content = content;
        this.onImported = onImported;
        this.onChanged = onChanged;
        open();
        timer.schedule(new ScheduledAction(this), 1000L, 1000L);
    }

    // Binds a new socket with a new code and session, and starts its accept loop.
    private synchronized void open() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), 0), 8);
        // accept wakes up every second, so the loop sees a stop or the deadline soon.
        socket.setSoTimeout(1000);
        serverSocket = socket;
        code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        url = "http://" + host + ":" + socket.getLocalPort() + "/";
        deadlineNanos = System.nanoTime() + SESSION_NANOS;
        Thread thread = new Thread(new DispatchTask(14, this), "lan-backup");
        thread.setDaemon(true);
        thread.start();
    }

    /** Called by the accept loop when its session ended without a stop: a new session begins. */
    public void restart() {
        if (stopped.get()) {
            return;
        }
        closeQuietly(serverSocket);
        try {
            open();
        } catch (IOException e) {
            // Without a socket there is nothing to offer; the dialog learns it through onChanged.
            close();
        }
        onChanged.invoke();
    }

    /** Once a second: ends an expired session promptly, so the accept loop restarts it. */
    public void tick() {
        if (stopped.get()) {
            timer.cancel();
            return;
        }
        if (System.nanoTime() - deadlineNanos >= 0) {
            closeQuietly(serverSocket);
        }
    }

    @Override
    public void close() {
        stopped.set(true);
        timer.cancel();
        closeQuietly(serverSocket);
        closeQuietly(clientSocket);
    }

    // ---- HTTP ----

    /** Serves one request on the connection and closes nothing (the accept loop does). */
    public void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        String head = readHead(in);
        if (head == null) {
            respond(out, 400, "text/plain; charset=utf-8", bytes("bad request"));
            return;
        }
        String[] lines = head.split("\r\n");
        String[] requestLine = lines[0].split(" ");
        if (requestLine.length != 3) {
            respond(out, 400, "text/plain; charset=utf-8", bytes("bad request"));
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        String method = requestLine[0];
        String target = requestLine[1];
        int question = target.indexOf('?');
        String path = question < 0 ? target : target.substring(0, question);
        Map<String, String> query = parseQuery(question < 0 ? "" : target.substring(question + 1));

        if (method.equals("GET") && path.equals("/")) {
            respond(out, 200, "text/html; charset=utf-8", bytes(page()));
            return;
        }
        if (!path.equals("/backup.json") && !path.equals("/import")) {
            respond(out, 404, "text/plain; charset=utf-8", bytes("not found"));
            return;
        }
        if (!codeMatches(query.get("code"))) {
            respond(out, 403, "application/json; charset=utf-8", bytes("{\"ok\":false,\"error\":\"code\"}"));
            return;
        }
        if (method.equals("GET") && path.equals("/backup.json")) {
            respond(out, 200, "application/json; charset=utf-8", bytes(content), "lordavio-backup.json");
            return;
        }
        if (method.equals("POST") && path.equals("/import")) {
            byte[] body;
            try {
                body = readBody(in, headers.get("content-length"));
            } catch (IOException e) {
                respond(out, 400, "application/json; charset=utf-8", bytes("{\"ok\":false,\"error\":\"length\"}"));
                return;
            }
            BackupData data;
            try {
                data = decode(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException | RuntimeException e) {
                respond(out, 422, "application/json; charset=utf-8", bytes("{\"ok\":false,\"error\":\"format\"}"));
                return;
            }
            onImported.invoke(data);
            respond(out, 200, "application/json; charset=utf-8", bytes("{\"ok\":true}"));
            return;
        }
        respond(out, 405, "text/plain; charset=utf-8", bytes("method not allowed"));
    }

    private boolean codeMatches(String given) {
        return code.equals(given);
    }

    /**
     * An uploaded backup (BookDetail.encode's form) as BackupData, read by the library's own
     * tolerant restore: values of the wrong type fall back to defaults instead of failing.
     */
    static BackupData decode(String text) throws JSONException {
        JSONObject root = new JSONObject(text);
        if (!"lordavio-backup".equals(root.optString("format"))) {
            throw new JSONException("not a backup");
        }
        Map<String, Object> partitions = new LinkedHashMap<>();
        for (String name : new String[] {"favorites", "likes", "later", "progress", "searches"}) {
            JSONArray array = root.optJSONArray(name);
            if (array != null) {
                partitions.put(name, array.toString());
            }
        }
        for (String name : new String[] {"watched", "hidden"}) {
            JSONArray array = root.optJSONArray(name);
            if (array != null) {
                Set<String> ids = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    Object id = array.opt(i);
                    if (id instanceof String) {
                        ids.add((String) id);
                    }
                }
                partitions.put(name, ids);
            }
        }
        if (root.has("quality")) {
            partitions.put("quality", root.optInt("quality"));
        }
        if (root.has("playbackSpeed")) {
            partitions.put("playbackSpeed", (float) root.optDouble("playbackSpeed", 1.0));
        }
        if (root.opt("autoNext") instanceof Boolean) {
            partitions.put("autoNext", root.getBoolean("autoNext"));
        }
        for (String name : new String[] {"contentType", "frameMode", "recommendationPreference"}) {
            if (root.opt(name) instanceof String) {
                partitions.put(name, root.getString(name));
            }
        }
        SeriesLibrary library = util.CommonUtils.parseProgress(partitions);
        return new BackupData(library.favorites, library.items, library.watched, library.searches, library.settings,
                library.later, library.hidden, library.likes);
    }

    private String page() {
        return "<!doctype html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Lordavio TV \u5907\u4efd</title></head>"
                + "<body><h1>Lordavio TV \u5907\u4efd\u4f20\u8f93</h1>"
                + "<p>\u8f93\u5165\u7535\u89c6\u4e0a\u663e\u793a\u7684\u4f20\u8f93\u7801\uff1a<input id=\"code\" inputmode=\"numeric\" maxlength=\"6\"></p>"
                + "<p><button onclick=\"location.href='/backup.json?code='+encodeURIComponent(code.value)\">\u4e0b\u8f7d\u8fd9\u53f0\u7535\u89c6\u7684\u5907\u4efd</button></p>"
                + "<p><input id=\"file\" type=\"file\" accept=\".json,application/json\"> <button onclick=\"send()\">\u5bfc\u5165\u5230\u8fd9\u53f0\u7535\u89c6</button></p>"
                + "<p id=\"result\"></p><script>function send(){var f=file.files[0];if(!f)return;f.text().then(function(t){"
                + "return fetch('/import?code='+encodeURIComponent(code.value),{method:'POST',headers:{'Content-Type':'application/json'},body:t});"
                + "}).then(function(r){result.textContent=r.ok?'\u5df2\u5bfc\u5165':'\u5bfc\u5165\u5931\u8d25\uff08'+r.status+'\uff09';});}</script>"
                + "</body></html>";
    }

    // The request line and headers up to the blank line, or null when cut short.
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (true) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3)) ? matched + 1 : 0;
            if (matched == 4) {
                String text = head.toString(StandardCharsets.ISO_8859_1.name());
                return text.substring(0, text.length() - 4);
            }
        }
    }

    private static byte[] readBody(InputStream in, String contentLength) throws IOException {
        long length;
        try {
            length = contentLength == null ? -1 : Long.parseLong(contentLength);
        } catch (NumberFormatException e) {
            throw new IOException("bad length");
        }
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IOException("bad length");
        }
        // Read as the bytes arrive, so a declared length alone allocates nothing.
        byte[] body = in.readNBytes((int) length);
        if (body.length < length) {
            throw new IOException("cut short");
        }
        return body;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        respond(out, status, type, body, null);
    }

    // attachment, when set, makes browsers save the body under that file name.
    private static void respond(OutputStream out, int status, String type, byte[] body, String attachment) throws IOException {
        String reason = status == 200 ? "OK" : status == 403 ? "Forbidden" : status == 404 ? "Not Found" : "Error";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nCache-Control: no-store\r\nConnection: close\r\n"
                + (attachment != null ? "Content-Disposition: attachment; filename=\"" + attachment + "\"\r\n" : "")
                + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Closing is best effort; the socket is being abandoned either way.
        }
    }
}
