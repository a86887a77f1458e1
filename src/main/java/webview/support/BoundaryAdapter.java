/*
 * One class fills many unrelated roles. Each constructor sets kind and puts a particular object in
 * delegate, and each interface method casts delegate to the one type it expects. Calling a method
 * on an instance built for a different role therefore fails with ClassCastException. The roles
 * shown include wrapping a WebView provider factory and receiving posted web messages, which are
 * turned into G1.b_2 and forwarded. Others parse caption descriptors, run an RC4 key schedule,
 * measure view edges with margins and insets, and create instances or EnumMaps in zza.
 */
package webview.support;

import E.t_2;

import G0.G_2;

import H.y_2;

import L1.z_2;

import N.A_2;

import Q0.J_2;
import Q0.K_2;
import Q0.h0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.internal.G8;
import com.google.ads.interactivemedia.v3.internal.K4;
import com.google.ads.interactivemedia.v3.internal.O3;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.google.ads.interactivemedia.v3.internal.W3;
import com.google.ads.interactivemedia.v3.internal.a4;
import com.google.ads.interactivemedia.v3.internal.aa;
import com.google.ads.interactivemedia.v3.internal.c9;
import com.google.ads.interactivemedia.v3.internal.d0_2;
import com.google.ads.interactivemedia.v3.internal.g7;
import com.google.ads.interactivemedia.v3.internal.k3;
import com.google.ads.interactivemedia.v3.internal.ka;
import com.google.ads.interactivemedia.v3.internal.l1_2;
import com.google.ads.interactivemedia.v3.internal.l3;
import com.google.ads.interactivemedia.v3.internal.m7;
import com.google.ads.interactivemedia.v3.internal.m9;
import com.google.ads.interactivemedia.v3.internal.s3;
import com.google.ads.interactivemedia.v3.internal.t0_2;
import com.google.ads.interactivemedia.v3.internal.u0_2;
import com.google.ads.interactivemedia.v3.internal.u6;
import com.google.ads.interactivemedia.v3.internal.u9;

import f.s;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import app.series.ReportBuffer;
import app.series.SeriesAdapter;
import app.series.SortComparator;
import app.util.RegexUtils;

public final class BoundaryAdapter implements WebMessageListenerBoundaryInterface, i2.j_2, h0_2, T.e_2, ProviderFactory, T0.b_2, a4, w1.d_2, aa, f.n_2 {
    // kind selects which role this instance plays; delegate holds the matching state.
    public final int kind;
    /**
     * The (int, boolean) constructor never assigns this, so it stays null for such instances.
     */
    public Object delegate;

    /**
     * l and v do nothing with the event, w always answers false and q always returns null; none of
     * them touch delegate.
     */
    public final void l(O.e_2 event) {
    }

    public final void v(O.e_2 event) {
    }

    public final boolean w(String str) {
        return false;
    }

    public final K.a_2 q() {
        return null;
    }

    /**
     * The caller must pass a delegate whose type matches the casts in the methods that will be
     * called for this kind.
     */
    public BoundaryAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The task is handed to the executor before it is stored, so it may already be running when
     * the constructor returns.
     */
    public BoundaryAdapter(Context context, Executor executor) {
        this.kind = 25;
        m9 task = new m9(new W3(context, 1));
        executor.execute(task);
        this.delegate = task;
    }

    /**
     * An s menu first has c(false) called on w.j(), and then the close is passed on to the
     * presenter's callback k; if k is null, nothing more happens.
     */
    @Override
    public final void a(f.i_2 menu, boolean z) {
        if (menu instanceof s) {
            ((s) menu).w.j().c(false);
        }
        f.n_2 callback = ((g.h_2) this.delegate).k;
        if (callback != null) {
            callback.a(menu, z);
        }
    }

    @Override
    public final String[] getProviderFeatures() {
        // FeatureFlags builds its feature set from this array.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * The delegate resolves the name first. Only "stream.example", compared ignoring case, has its
     * addresses reordered with SortComparator(4); every other host gets the delegate's list as
     * returned. A null hostname is rejected by the Kotlin check before any lookup.
     */
    @Override
    public final List c(String hostname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
        List addresses = ((i2.j_2) this.delegate).c(hostname);
        if (hostname.equalsIgnoreCase("stream.example")) {
            return L1.j_2.Z(addresses, new SortComparator(4));
        }
        return addresses;
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) z_2.c(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final int d() {
        // For example, n = 1080 and y() = 48 give 1032.
        J_2 layoutManager = (J_2) this.delegate;
        return layoutManager.n - layoutManager.y();
    }

    @Override
    public final int e(View view) {
        // Subtracts both the inset stored in the params' b and the top margin; for example, top
        // 100, b.top 8 and margin 4 give 88. The params must be K_2.
        ViewGroup.MarginLayoutParams layoutParams = (K_2) view.getLayoutParams();
        return view.getTop() - ((K_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    @Override
    public final boolean f(f.i_2 menu) {
        // A null menu returns false at once. A non-null menu must be an s, and the getClass calls
        // throw NullPointerException if x or the presenter is null. The result is the callback's
        // answer, or false when k is unset.
        g.h_2 presenter = (g.h_2) this.delegate;
        if (menu == null) {
            return false;
        }
        ((s) menu).x.getClass();
        presenter.getClass();
        f.n_2 callback = presenter.k;
        if (callback != null) {
            return callback.f(menu);
        }
        return false;
    }

    @Override
    public final View g(int position) {
        return ((J_2) this.delegate).t(position);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) z_2.c(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        // This fixed list does not read delegate, so it answers the same for every kind.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final C1.b_2 h(int i2, String str, g7 g7Var, O3 o3) {
        // Bundles the four arguments into a u.c_2 and returns whatever the delegate's a makes of
        // it.
        return ((G8) ((c9) this.delegate)).a(new u.c_2(i2, str, g7Var, o3));
    }

    @Override
    public final int i() {
        return ((J_2) this.delegate).B();
    }

    @Override
    public final int j(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (K_2) view.getLayoutParams();
        // This mirrors e: for example, bottom 200 plus b.bottom 8 plus margin 4 gives 212.
        return view.getBottom() + ((K_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }

    @Override
    public final void k(Exception exc) {
        SeriesAdapter adapter = (SeriesAdapter) this.delegate;
        // The interrupt flag is set again because catching the exception cleared it; without this,
        // code further up would not see the interruption.
        if (exc instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        ((ReportBuffer) adapter.secondary).logException(2025, -1L, exc);
    }

    /**
     * Entries are keyed by the first element of e. An entry with an empty e is ignored, and when a
     * key is already present the earlier entry is kept. The map is the LinkedHashMap created for
     * kind 16, so insertion order is kept.
     */
    public final void m(Z.k_2 entry) {
        Map map = (LinkedHashMap) this.delegate;
        long[] jArr = entry.e;
        if (jArr.length > 0 && !map.containsKey(jArr[0])) {
            map.put(entry.e[0], entry);
        }
    }

    /**
     * The text must be a JSON object with a string "method" and an object "data", for example
     * {"method":"x","data":{}}. These two are passed to bridge.i. Malformed text or a missing key
     * is logged and the message is dropped.
     */
    @Override
    public final void n(G1.b_2 message) {
        k3 bridge = (k3) this.delegate;
        String text = message.f();
        bridge.getClass();
        try {
            JSONObject jSONObject = new JSONObject(text);
            String method = jSONObject.getString("method");
            JSONObject data = jSONObject.getJSONObject("data");
            ((l3) bridge.i).f(method, data);
        } catch (JSONException e2) {
            s3.o("Error parsing JS message", e2);
        }
    }

    /**
     * Only a true z adds the flag; false leaves the builder unchanged.
     */
    public final void o(int flag, boolean z) {
        E.p_2 builder = (E.p_2) this.delegate;
        if (z) {
            builder.a(flag);
        } else {
            builder.getClass();
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        G1.b_2 message;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) z_2.c(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        S4[] s4Arr = new S4[ports.length];
        for (int index = 0; index < ports.length; index++) {
            S4 port = new S4(15, false);
            port.h = (WebMessagePortBoundaryInterface) z_2.c(WebMessagePortBoundaryInterface.class, ports[index]);
            s4Arr[index] = port;
        }
        // With payload support, type 0 is read as a string and type 1 as a byte array, and any
        // other type leaves message null. Without payload support, the message's getData string is
        // used.
        if (FeatureRegistry.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) z_2.c(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type != 1) {
                    message = null;
                } else {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    message = new G1.b_2();
                    // A null buffer throws here instead of being stored as a type-1 message.
                    Objects.requireNonNull(asArrayBuffer);
                    message.h = asArrayBuffer;
                    message.g = 1;
                }
            } else {
                message = new G1.b_2(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            message = new G1.b_2(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) z_2.c(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // BoundaryTask id 0 is the factory passed in; when called, it builds a ReplyProxy
            // around this reply boundary.
            ReplyProxy peer = (ReplyProxy) replyProxy.getOrCreatePeer(new BoundaryTask(0, replyProxy));
            ((T0.b_2) this.delegate).n(message);
        }
    }

    // Collects caption formats from descriptor tag 134; otherwise the current list is kept.
    public final List parseClosedCaptions(G_2 descriptor) {
        int type;
        List formats = (List) this.delegate;
        // The descriptor's j bytes are read as a run of descriptors.
        y_2 reader = new y_2((byte[]) descriptor.j);
        while (reader.a() > 0) {
            int tag = reader.w();
            int length = reader.w();
            // end is computed from length before the body is read, and reader.I(end) runs after
            // every descriptor of any tag, so non-134 descriptors are passed over by their length.
            int end = reader.b + length;
            if (tag == 134) {
                ArrayList arrayList = new ArrayList();
                // Only the low five bits count (value & 31); for example, 0xE3 gives 3 services.
                int serviceCount = reader.w() & 31;
                for (int index = 0; index < serviceCount; index++) {
                    // Each service begins with a three-byte language code read as UTF-8.
                    String language = reader.u(3, StandardCharsets.UTF_8);
                    int serviceFlags = reader.w();
                    // Bit 7 of the flags selects CEA-708, which takes its channel from the low six
                    // bits, so 0x85 gives channel 5. A clear bit selects CEA-608 with channel 1.
                    if ((serviceFlags & 128) != 0) {
                        type = 1;
                    } else {
                        type = 0;
                    }
                    int channel;
                    String mimeType;
                    if (type != 0) {
                        channel = serviceFlags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // Each service reads one more value here and then skips one, after the
                    // language and flags.
                    byte settings = (byte) reader.w();
                    reader.J(1);
                    List initializationData;
                    if (type != 0) {
                        // Only 708 services get initialization data: {1} when bit 6 of settings is
                        // set, else {0}.
                        int flagSet = (settings & 64) != 0 ? 1 : 0;
                        byte[] unused = H.d_2.a;
                        initializationData = Collections.singletonList(flagSet != 0 ? new byte[]{1} : new byte[]{0});
                    } else {
                        initializationData = null;
                    }
                    E.s builder = new E.s();
                    builder.m = E.K_2.m(mimeType);
                    builder.d = language;
                    builder.J = channel;
                    builder.p = initializationData;
                    arrayList.add(new t_2(builder));
                }
                // Each tag-134 descriptor replaces the list, so when several appear, the last one
                // wins.
                formats = arrayList;
            }
            reader.I(end);
        }
        return formats;
    }

    public BoundaryAdapter(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Also stores this adapter in writer.a, so the writer and the adapter refer to each other; x
     * later writes through this writer.
     */
    public BoundaryAdapter(u0_2 writer) {
        this.kind = 20;
        this.delegate = writer;
        writer.a = this;
    }

    public BoundaryAdapter(ExecutorService executorService) {
        this.kind = 22;
        this.delegate = m7.j(executorService);
    }

    /**
     * Only u6Var is kept; k4 is not stored.
     */
    public BoundaryAdapter(K4 k4, u6 u6Var) {
        this.kind = 24;
        this.delegate = u6Var;
    }

    // Builds a 256-byte permutation from the key (RC4 key schedule).
    public BoundaryAdapter(byte[] key) {
        this.kind = 23;
        this.delegate = new byte[256];
        int index = 0;
        // Starts from the identity permutation 0..255.
        for (int swapIndex = 0; swapIndex < 256; swapIndex++) {
            ((byte[]) this.delegate)[swapIndex] = (byte) swapIndex;
        }
        int swapIndex = 0;
        for (; index < 256; index++) {
            byte[] state = (byte[]) this.delegate;
            byte current = state[index];
            // The addition binds before & 0xff, so the whole sum is masked to 0..255, and negative
            // byte values still wrap correctly mod 256. An empty key throws ArithmeticException
            // from % 0. For example, at index 0 with state[0] = 0 and key[0] = 3, swapIndex
            // becomes 3 and entries 0 and 3 swap.
            swapIndex = swapIndex + current + key[index % key.length] & 0xff;
            state[index] = state[swapIndex];
            state[swapIndex] = current;
        }
    }

    public BoundaryAdapter(int kind) {
        this.kind = kind;
        // Any kind not listed gets an E.p_2, the builder type that o casts delegate to.
        switch (kind) {
            case 6:
                this.delegate = i2.j_2.d;
                return;
            case 7:
                this.delegate = new ArrayList();
                return;
            case 14:
                this.delegate = new o1.g_2(13);
                return;
            case 16:
                this.delegate = new LinkedHashMap();
                return;
            default:
                this.delegate = new E.p_2();
                return;
        }
    }

    public BoundaryAdapter(androidx.fragment.app.d_2 fragment) {
        this.kind = 18;
        S4 holder = new S4(17, false);
        new i.f_2();
        this.delegate = holder;
    }

    public final O.c_2 r() {
        return (O.c_2) this.delegate;
    }

    public final UUID s() {
        return E.h_2.a;
    }

    public final int t() {
        return 1;
    }

    @Override
    public final Object zza() {
        // Kind 27 needs a Type like EnumMap<K, V> whose first type argument is a Class. For
        // example, the type of EnumMap<Color, String> yields new EnumMap(Color.class). A raw or
        // wildcard type throws u9. Every other kind treats delegate as a Class.
        switch (this.kind) {
            case 27:
                Type type = (Type) this.delegate;
                if (type instanceof ParameterizedType) {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return new EnumMap((Class) type2);
                    }
                    throw new u9("Invalid EnumMap type: ".concat(String.valueOf(type)));
                }
                throw new u9("Invalid EnumMap type: ".concat(String.valueOf(type)));
            default:
                Class cls = (Class) this.delegate;
                try {
                    return ka.a.a(cls);
                } catch (Exception e2) {
                    String valueOf = String.valueOf(cls);
                    // The builder is pre-sized for the class text plus the fixed message; a
                    // creation failure is rethrown with the original exception as its cause.
                    String message = RegexUtils.concat(new StringBuilder(valueOf.length() + 147), "Unable to create instance of ", valueOf, ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(message, e2);
                }
        }
    }

    public final void u(Exception exc) {
        H.a_2.o("MediaCodecAudioRenderer", "Audio sink error", exc);
        N.j_2 eventDispatcher = ((A_2) this.delegate).L0;
        Handler handler = eventDispatcher.a;
        // With no handler, the error is only logged and no event is posted.
        if (handler != null) {
            handler.post(new N.i_2(eventDispatcher, exc, 5));
        }
    }

    /**
     * Writes a header for fieldNumber with the value 2, then the number value.e(schema) returns,
     * and then lets schema.b write the value's content back through this adapter; these three
     * steps run in this order.
     */
    public final void x(int fieldNumber, Object obj, l1_2 schema) throws t0_2 {
        u0_2 writer = (u0_2) this.delegate;
        d0_2 value = (d0_2) obj;
        writer.a(fieldNumber, 2);
        writer.n(value.e(schema));
        schema.b(value, this);
    }
}
