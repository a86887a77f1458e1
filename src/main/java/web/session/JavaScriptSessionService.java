package web.session;

import http.StatusLine;

import app.dispatch2.AppConstants;

import session.SetsKt;

import app.ui.ClientSettings;

import app.sync.LibraryDefaults;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.internal.G0_2;
import com.google.ads.interactivemedia.v3.internal.G5;
import com.google.ads.interactivemedia.v3.internal.G6;
import com.google.ads.interactivemedia.v3.internal.H3;
import com.google.ads.interactivemedia.v3.internal.H5;
import com.google.ads.interactivemedia.v3.internal.H6;
import com.google.ads.interactivemedia.v3.internal.J5;
import com.google.ads.interactivemedia.v3.internal.J6;
import com.google.ads.interactivemedia.v3.internal.L6;
import com.google.ads.interactivemedia.v3.internal.N2;
import com.google.ads.interactivemedia.v3.internal.R0_2;
import com.google.ads.interactivemedia.v3.internal.d3;
import com.google.ads.interactivemedia.v3.internal.e3;
import com.google.ads.interactivemedia.v3.internal.f0_2;
import com.google.ads.interactivemedia.v3.internal.k3;
import com.google.ads.interactivemedia.v3.internal.l3;
import com.google.ads.interactivemedia.v3.internal.s3;
import com.google.ads.interactivemedia.v3.internal.t2;
import com.google.ads.interactivemedia.v3.internal.x0_2;

import net.CookieBuilder;
import net.Headers;
import net.HttpUrl;

import kotlin.jvm.internal.Intrinsics;
import builders.HeadersBuilder;
import internal.HttpUtil;
import strings.StringJoin;
import text.StringMatchers;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves six unrelated roles chosen by kind. Each constructor fills a different subset
 * of the five Object fields, and every method casts those fields to the types its own role stored,
 * so calling a method meant for another kind fails with ClassCastException or
 * NullPointerException.
 */
public final class JavaScriptSessionService implements captions.TimedCues, l3, gms.ConnectionListener, gms.ConnectionFailureListener {
    // Selects which role this instance plays; the fields below hold different data per kind.
    public final int kind;
    public Object extras;
    public Object secondary;
    public Object tertiary;
    public Object primary;
    public Object store;

    public JavaScriptSessionService(G5 g5, File first, File second, File third) {
        this.kind = 3;
        this.primary = g5;
        this.secondary = first;
        this.tertiary = third;
        this.store = second;
    }

    /**
     * Unlike the no-argument constructor of the same kind, this leaves every field null.
     */
    public JavaScriptSessionService(boolean flag) {
        this.kind = 4;
    }

    /**
     * Callbacks run on the "GassClient" thread's looper. connect() comes last so the queue and the
     * request strings are already set when onConnected runs.
     */
    public JavaScriptSessionService(Context context, String first, String second) {
        this.kind = 2;
        this.secondary = first;
        this.tertiary = second;
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.extras = handlerThread;
        handlerThread.start();
        gms.ServiceClient client = new G6(context, handlerThread.getLooper(), this, this, 9200000);
        this.primary = client;
        this.store = new LinkedBlockingQueue();
        client.connect();
    }

    /**
     * Both checks throw before any session field is set. store maps adSessionId to its session.
     */
    public JavaScriptSessionService(common.Partner partner, WebView webView) {
        this.kind = 1;
        this.store = new HashMap();
        this.extras = new e3();
        if (!N2.a.a) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (webView == null) {
            throw new IllegalArgumentException("WebView is null");
        }
        this.primary = partner;
        this.secondary = webView;
        new k3(webView, this).zza();
    }

    /**
     * Event times go through a TreeSet so the array ends up sorted ascending with duplicates
     * dropped, which the binary search in nextEventIndex relies on. For example, events at 500000,
     * 0, 2000000 and 2000000 give [0, 500000, 2000000].
     */
    public JavaScriptSessionService(SubtitleNode node, HashMap styles, HashMap regions, HashMap images) {
        this.kind = 0;
        this.primary = node;
        this.store = regions;
        this.extras = images;
        this.tertiary = Collections.unmodifiableMap(styles);
        TreeSet treeSet = new TreeSet();
        int index = 0;
        node.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            times[index] = ((Long) it.next()).longValue();
            index++;
        }
        this.secondary = times;
    }

    public JavaScriptSessionService(String authority, String packageName, String query, List certificates) {
        this.kind = 5;
        this.primary = authority;
        this.secondary = packageName;
        this.tertiary = query;
        // Fails at once with NullPointerException when certificates is null.
        certificates.getClass();
        this.store = certificates;
        // Hyphen-joined key, e.g. "a", "b", "c" gives "a-b-c".
        this.extras = new StringBuilder(authority).append("-").append(packageName).append("-").append(query).toString();
    }

    /**
     * Request defaults: GET, no headers, no tags, no URL until url() is called.
     */
    public JavaScriptSessionService() {
        this.kind = 4;
        this.extras = new LinkedHashMap();
        this.secondary = "GET";
        this.tertiary = new HeadersBuilder(1);
    }

    /**
     * Placeholder result queued by the connection callbacks whenever the remote service gives
     * nothing usable.
     */
    public static t2 createFallback() {
        G0_2 builder = t2.m0();
        builder.b();
        ((t2) builder.h).z0(32768L);
        return (t2) builder.d();
    }

    @Override
    public void onSessionError(int cause) {
        try {
            ((LinkedBlockingQueue) this.store).put(createFallback());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public void onConnected() {
        LinkedBlockingQueue queue = (LinkedBlockingQueue) this.store;
        HandlerThread handlerThread = (HandlerThread) this.extras;
        H5 service = null;
        try {
            // Either exception leaves service null, and the exchange below is skipped.
            service = (L6) ((G6) this.primary).getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (service != null) {
            try {
                H6 request = new H6(1, (String) this.secondary, (String) this.tertiary);
                Parcel data = service.b();
                int flag = J5.a;
                // Android parcel convention writes 1 before a parcelable to mark that a non-null
                // value follows.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = service.d(data, 1);
                J6 response = (J6) J5.a(reply, J6.CREATOR);
                reply.recycle();
                // The reply carries its payload either already parsed in h or as raw bytes in i.
                // Bytes are parsed once and then cleared. A parse failure becomes
                // IllegalStateException, which the outer catch turns into the fallback result.
                if (response.h == null) {
                    try {
                        byte[] bytes = response.i;
                        x0_2 registry = x0_2.b;
                        int marker = f0_2.a;
                        response.h = t2.l0(bytes, x0_2.c);
                        response.i = null;
                    } catch (R0_2 | NullPointerException e) {
                        throw new IllegalStateException(e);
                    }
                }
                response.a();
                queue.put(response.h);
            } catch (Throwable unused) {
                try {
                    queue.put(createFallback());
                } catch (InterruptedException interrupted) {
                } catch (Throwable th) {
                    disconnectClient();
                    handlerThread.quit();
                    throw th;
                }
            }
            // Each instance of this kind serves a single request: after one result is queued, the
            // client is released and its handler thread stopped.
            disconnectClient();
            handlerThread.quit();
            return;
        }
    }

    @Override
    public void c() {
        throw new UnsupportedOperationException("The JavaScriptSessionService cannot be supported in this WebView version.");
    }

    @Override
    public void onSessionAdded(common.ConnectionResult result) {
        try {
            ((LinkedBlockingQueue) this.store).put(createFallback());
        } catch (InterruptedException unused) {
        }
        ((HandlerThread) this.extras).quit();
    }

    @Override
    public int nextEventIndex(long timeUs) {
        long[] times = (long[]) this.secondary;
        // An index equal to times.length means no event lies at or after timeUs, reported as -1.
        int index = AppConstants.ceilIndex(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void f(String type, JSONObject message) {
        HashMap sessions = (HashMap) this.store;
        try {
            // A message without adSessionId is logged and changes no session.
            String string = message.getString("adSessionId");
            if (type.equals("startSession")) {
                adsession.AdSession adSession = new adsession.AdSession(new SetsKt(3, false), ClientSettings.forWebView((common.Partner) this.primary, (WebView) this.secondary, null), string);
                sessions.put(string, adSession);
                // Without a view reference, the session registers a null ad view.
                Reference viewReference = (H3) this.tertiary;
                adSession.registerAdView(viewReference != null ? (View) viewReference.get() : null);
                Iterator it = ((ArrayList) ((e3) this.extras).a).iterator();
                while (it.hasNext()) {
                    d3 obstruction = (d3) it.next();
                    View view = obstruction.a.get();
                    adsession.ObstructionPurpose purpose = obstruction.c;
                    String reason = obstruction.d;
                    // Obstructions are added only while the session is unfinished.
                    if (!adSession.finished) {
                        adSession.obstructionRegistry.add(view, purpose, reason);
                    }
                }
                adSession.start();
            } else if (type.equals("finishSession")) {
                adsession.AdSession finishedSession = (adsession.AdSession) sessions.get(string);
                // An unknown id is ignored. Removing the entry makes a repeated finish do nothing.
                if (finishedSession != null) {
                    finishedSession.finish();
                    sessions.remove(string);
                }
            }
        } catch (JSONException e) {
            s3.o("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    @Override
    public String g() {
        return "omidJsSessionService";
    }

    @Override
    public long eventTime(int index) {
        // index must lie in [0, eventCount()).
        return ((long[]) this.secondary)[index];
    }

    @Override
    public List cuesAt(long timeUs) {
        SubtitleNode node = (SubtitleNode) this.primary;
        Map styles = (Map) this.tertiary;
        HashMap regions = (HashMap) this.store;
        HashMap images = (HashMap) this.extras;
        ArrayList imagePairs = new ArrayList();
        // Image cues are emitted before text cues, and text cues follow the key order of
        // regionTexts.
        node.collectImages(timeUs, node.regionId, imagePairs);
        TreeMap regionTexts = new TreeMap();
        node.collectTexts(timeUs, false, node.regionId, regionTexts);
        node.applyStyles(timeUs, styles, regions, node.regionId, regionTexts);
        ArrayList cues = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) imagePairs) {
            String encoded = (String) images.get(pair.second);
            // Images without stored data are skipped.
            if (encoded == null) {
                continue;
            }
            byte[] bytes = Base64.decode(encoded, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            SubtitleRegion region = (SubtitleRegion) regions.get(pair.first);
            // An unknown region id fails here with NullPointerException.
            region.getClass();
            float position = region.position;
            float line = region.line;
            int lineAnchor = region.lineAnchor;
            float width = region.width;
            float height = region.height;
            int verticalType = region.verticalType;
            cues.add(new cue.CueItem(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
                    false, -16777216, verticalType, 0.0F, 0));
        }
        for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
            SubtitleRegion region = (SubtitleRegion) regions.get(entry.getKey());
            region.getClass();
            cue.CueItemBuilder builder = (cue.CueItemBuilder) entry.getValue();
            CharSequence text = builder.text;
            text.getClass();
            SpannableStringBuilder spannable = (SpannableStringBuilder) text;
            // Removable spans are cut out before the whitespace passes, so the spaces left around
            // them are collapsed too.
            for (RemovableSpan span : spannable.getSpans(0, spannable.length(), RemovableSpan.class)) {
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < spannable.length(); i++) {
                // Deleting from i keeps the last space of each run. For "a␣␣␣b": i=1, start=2,
                // end=4, count=2, and delete(1, 3) leaves "a␣b".
                if (spannable.charAt(i) == ' ') {
                    int end;
                    int start = end = i + 1;
                    for (; end < spannable.length() && spannable.charAt(end) == ' '; end++) {}
                    int count = end - start;
                    if (count > 0) {
                        spannable.delete(i, count + i);
                    }
                }
            }
            // After collapsing, at most one leading space can remain.
            if (spannable.length() > 0 && spannable.charAt(0) == ' ') {
                spannable.delete(0, 1);
            }
            // Drop spaces that directly follow a line break.
            for (int i = 0; i < spannable.length() - 1; i++) {
                if (spannable.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannable.charAt(next) == ' ') {
                        spannable.delete(next, i + 2);
                    }
                }
            }
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == ' ') {
                spannable.delete(spannable.length() - 1, spannable.length());
            }
            // Drop spaces that directly precede a line break.
            for (int i = 0; i < spannable.length() - 1; i++) {
                if (spannable.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannable.charAt(next) == '\n') {
                        spannable.delete(i, next);
                    }
                }
            }
            // Only one trailing line break is removed.
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
                spannable.delete(spannable.length() - 1, spannable.length());
            }
            // Region layout is applied only after the text is final.
            float line = region.line;
            int lineType = region.lineType;
            builder.line = line;
            builder.lineType = lineType;
            builder.lineAnchor = region.lineAnchor;
            builder.position = region.position;
            builder.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            builder.textSize = textSize;
            builder.textSizeType = textSizeType;
            builder.verticalType = region.verticalType;
            cues.add(builder.build());
        }
        return cues;
    }

    @Override
    public int eventCount() {
        return ((long[]) this.secondary).length;
    }

    public ClientSettings build() {
        HttpUrl url = (HttpUrl) this.primary;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.secondary;
        Headers requestHeaders = ((HeadersBuilder) this.tertiary).build();
        StatusLine statusLine = (StatusLine) this.store;
        Map map = (LinkedHashMap) this.extras;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map tags;
        // An empty tag map shares LibraryDefaults.EMPTY. Otherwise tags are copied, so later
        // changes to extras do not reach a ClientSettings already built.
        if (map.isEmpty()) {
            tags = LibraryDefaults.EMPTY;
        } else {
            tags = Collections.unmodifiableMap(new LinkedHashMap(map));
            Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return new ClientSettings(url, method, requestHeaders, statusLine, tags);
    }

    public void header(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        HeadersBuilder headersBuilder = (HeadersBuilder) this.tertiary;
        headersBuilder.getClass();
        app.dispatch.ApiHelpers.checkHeaderName(name);
        app.dispatch.ApiHelpers.checkHeaderValue(value, name);
        // Existing values for the name are removed first, so header() leaves exactly one value for
        // it.
        headersBuilder.removeAll(name);
        headersBuilder.addLenient(name, value);
    }

    public void method(String method, StatusLine statusLine) {
        Intrinsics.checkNotNullParameter(method, "method");
        // An empty method name is rejected.
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (statusLine == null) {
            // These five methods need a non-null statusLine. Any other method may take one only if
            // permitsRequestBody allows it; otherwise statusLine must be null.
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT")) {
                String message = StringJoin.concat("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!helpers.SharedUtils.permitsRequestBody(method)) {
            String message = StringJoin.concat("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        this.secondary = method;
        this.store = statusLine;
    }

    public void url(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringMatchers.startsWith(url, true, "ws:")) {
            String rest = url.substring(3);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            url = "http:".concat(rest);
        } else if (StringMatchers.startsWith(url, true, "wss:")) {
            String rest = url.substring(4);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            url = "https:".concat(rest);
        }
        Intrinsics.checkNotNullParameter(url, "<this>");
        CookieBuilder builder = new CookieBuilder();
        builder.parse(null, url);
        this.primary = builder.build();
    }

    // Request.Builder's names as the updater, the device registration and the ad loader call them.
    public void setUrl(String url) {
        url(url);
    }

    public void setMethod(String method, StatusLine statusLine) {
        method(method, statusLine);
    }

    public ClientSettings buildRequest() {
        return build();
    }

    // Adds a value and keeps any earlier ones for the name, unlike header().
    public void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dispatch.ApiHelpers.checkHeaderName(name);
        app.dispatch.ApiHelpers.checkHeaderValue(value, name);
        ((HeadersBuilder) this.tertiary).addLenient(name, value);
    }

    public void disconnectClient() {
        gms.ServiceClient client = (G6) this.primary;
        // Calling again after disconnect does nothing.
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                List list = (List) this.store;
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.primary) + ", mProviderPackage: " + ((String) this.secondary) + ", mQuery: " + ((String) this.tertiary) + ", mCertificates:");
                for (int i = 0; i < list.size(); i++) {
                    sb.append(" [");
                    List certificates = (List) list.get(i);
                    for (int j = 0; j < certificates.size(); j++) {
                        sb.append(" \"");
                        // Flag 0 is Base64 DEFAULT, which ends each encoded value with a line
                        // break.
                        sb.append(Base64.encodeToString((byte[]) certificates.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: " + 0);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
