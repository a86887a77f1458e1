/*
 * Stand-in for IMA's AdsLoader under R8's renamed name impl.g_2. a(request) fetches the request's VAST tag and
 * answers with one linear ad: an ads manager for the first media file goes to the loaded listeners (e.h), and a
 * request without a tag, or whose tag gives no ad, goes to the error listeners (f) as an AdErrorEvent. Results
 * arrive on the main thread. The other fields are the SDK's internals that the merged code reads; no job uses them.
 */
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.impl.data.AdData;
import com.google.ads.interactivemedia.v3.impl.data.AdPodInfoData;
import com.google.ads.interactivemedia.v3.internal.V3;
import com.google.ads.interactivemedia.v3.internal.c9;
import com.google.ads.interactivemedia.v3.internal.d4;
import com.google.ads.interactivemedia.v3.internal.e4;
import com.google.ads.interactivemedia.v3.internal.u4;
import com.google.ads.interactivemedia.v3.internal.v4;
import com.google.ads.interactivemedia.v3.internal.w8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class g_2 {
    /** The loaded-listener list and the error dispatch (c0). */
    public static final class Listeners {
        public final Object h = new ArrayList<W0.AdsLoadedListener>();
        private final List<W0.AdErrorListener> errors;

        Listeners(List<W0.AdErrorListener> errors) {
            this.errors = errors;
        }

        public void c0(W_2 event) {
            for (W0.AdErrorListener listener : errors) {
                listener.onAdError(event);
            }
        }

        @SuppressWarnings("unchecked")
        void loaded(AdsManagerLoadedEvent event) {
            for (W0.AdsLoadedListener listener : new ArrayList<>((List<W0.AdsLoadedListener>) h)) {
                listener.onAdsManagerLoaded(event);
            }
        }
    }

    /** The SDK's JavaScript message router: b is the web view state, c registers a channel handler. */
    public static final class Router {
        public final H.o_2 b;

        Router() {
            this.b = new H.o_2(Looper.getMainLooper());
            this.b.d = new Handler(Looper.getMainLooper());
        }

        public void c(String id, JavaScriptMessage$MsgChannel channel, Object handler) {
        }
    }

    /** The consent state: a completes with the consent task. */
    public static final class Consent {
        public final w1.g_2 a = new w1.g_2();
    }

    private static final ExecutorService FETCH = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ima-stand-in-vast");
        thread.setDaemon(true);
        return thread;
    });

    public final w8 b = new w8();
    public final Router c = new Router();
    public final e4 d = new e4();
    public final List<W0.AdErrorListener> f = new CopyOnWriteArrayList<>();
    public final Listeners e = new Listeners(f);
    public final V_2 h;
    public final Consent i = new Consent();
    public final u4 j = null;
    public final v4 l = null;
    public final c9 m = null;
    public final d4 n = null;
    public final V3 o = null;

    private final Handler main = new Handler(Looper.getMainLooper());

    public g_2(Context context, y_2 settings, V_2 container) {
        this.h = container;
    }

    /** requestAds: one request at a time is enough for the app. */
    public void a(a_2 request) {
        String tag = request == null ? null : request.b;
        if (tag == null || tag.trim().isEmpty()) {
            main.post(() -> e.c0(new W_2(new W0.b_2(1, 1005, "Ad tag url must not be null or empty.", null))));
            return;
        }
        FETCH.execute(() -> {
            try {
                Linear linear = fetchLinear(tag.trim());
                main.post(() -> answer(linear));
            } catch (Exception error) {
                main.post(() -> e.c0(new W_2(new W0.b_2(1, 1009, "The VAST response document is empty or has no linear ad.", error))));
            }
        });
    }

    private void answer(Linear linear) {
        Boolean skippable = linear.skipOffset != null;
        Y_2 ad = new Y_2(new AdData(new AdPodInfoData(1), skippable, linear.skipOffset));
        h_2 manager = new h_2(h.b, new adplayer.MediaInfo(linear.mediaUrl), ad);
        e.loaded(new AdsManagerLoadedEvent(manager));
    }

    private static final class Linear {
        final String mediaUrl;
        final Double skipOffset;

        Linear(String mediaUrl, Double skipOffset) {
            this.mediaUrl = mediaUrl;
            this.skipOffset = skipOffset;
        }
    }

    // Reads the tag's VAST document and keeps its first linear creative's first media file.
    private static Linear fetchLinear(String tag) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(tag).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        byte[] body;
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("VAST request failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                body = readLimited(in, 1 << 20);
            }
        } finally {
            connection.disconnect();
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // A VAST document needs no DTDs or external entities.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setExpandEntityReferences(false);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        NodeList linears = document.getElementsByTagName("Linear");
        if (linears.getLength() == 0) {
            throw new IllegalStateException("No linear ad in the VAST response");
        }
        Element linear = (Element) linears.item(0);
        NodeList files = linear.getElementsByTagName("MediaFile");
        String url = null;
        for (int k = 0; k < files.getLength() && url == null; k++) {
            String text = files.item(k).getTextContent().trim();
            if (!text.isEmpty()) {
                url = text;
            }
        }
        if (url == null) {
            throw new IllegalStateException("No media file in the linear ad");
        }
        Double duration = null;
        NodeList durations = linear.getElementsByTagName("Duration");
        if (durations.getLength() > 0) {
            duration = parseClock(durations.item(0).getTextContent().trim());
        }
        return new Linear(url, parseSkipOffset(linear.getAttribute("skipoffset").trim(), duration));
    }

    private static byte[] readLimited(InputStream in, int limit) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (out.size() + read > limit) {
                throw new IllegalStateException("VAST response too large");
            }
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    // skipoffset is "HH:MM:SS[.mmm]" or a percentage of the duration; absent means not skippable.
    private static Double parseSkipOffset(String value, Double duration) {
        if (value.isEmpty()) {
            return null;
        }
        if (value.endsWith("%")) {
            if (duration == null) {
                return null;
            }
            return duration * Double.parseDouble(value.substring(0, value.length() - 1)) / 100.0;
        }
        return parseClock(value);
    }

    private static Double parseClock(String value) {
        String[] parts = value.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600.0 + Integer.parseInt(parts[1]) * 60.0 + Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
