/*
 * Attaches a device-ID header and an encoded device-description header to outgoing HTTP requests,
 * but only for one fixed HTTPS backend. The constructor builds the description once as JSON from a
 * ClientDevice and android.os.Build values, then stores it as URL-safe Base64. Each intercepted
 * request reuses that string.
 */
package app.series;

import app.http.HeadersBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.sync.ListUtils;
import app.ui.ClientSettings;

import android.os.Build;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;

import http.HttpUrl;
import i2.p_2;
import i2.Response;
import n2.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import web.session.JavaScriptSessionService;

public final class DeviceInfoInterceptor implements p_2 {

    public final ClientDevice device;

    public final String encodedInfo;

    public DeviceInfoInterceptor(ClientDevice device) {
        this.device = device;
        try {
            // versionName and the Build strings pass through ClientDevice.sanitize, while
            // deviceId, idSource and packageName are written as given; schemaVersion 1 labels the
            // JSON layout.
            JSONObject info = new JSONObject().put("schemaVersion", 1).put("deviceId", device.deviceId).put("idSource", device.idSource).put("packageName", device.packageName).put("versionName", ClientDevice.sanitize("1.0.0")).put("versionCode", 133L).put("brand", ClientDevice.sanitize(Build.BRAND)).put("manufacturer", ClientDevice.sanitize(Build.MANUFACTURER)).put("model", ClientDevice.sanitize(Build.MODEL)).put("device", ClientDevice.sanitize(Build.DEVICE)).put("androidVersion", ClientDevice.sanitize(Build.VERSION.RELEASE)).put("sdk", device.sdk);
            // At most eight ABIs are sent, each sanitized. The list's capacity is the input size
            // when the input is a Collection, and 10 otherwise.
            Iterable abis = ListUtils.take(device.abis, 8);
            ArrayList cleanedAbis = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(abis, 10));
            Iterator iterator = abis.iterator();
            while (iterator.hasNext()) {
                cleanedAbis.add(ClientDevice.sanitize((String) iterator.next()));
            }
            JSONObject fullInfo = info.put("abis", new JSONArray((Collection) cleanedAbis)).put("screenWidth", device.screenWidth).put("screenHeight", device.screenHeight).put("densityDpi", device.densityDpi).put("locale", ClientDevice.sanitize(device.locale));
            // The UTF-8 bytes of the JSON are encoded, so non-ASCII text survives. The output uses
            // only letters, digits, '-' and '_', with no trailing '='.
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            String json = fullInfo.toString();
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            this.encodedInfo = encoder.encodeToString(bytes);
        } catch (JSONException e) {
            // JSONException is a checked exception; it is rethrown unwrapped, so construction
            // fails with it.
            throw sneakyThrow(e);
        }
    }

    @Override // okhttp3.Interceptor
    public final Response a(e_2 chain) {
        ClientSettings request = (ClientSettings) chain.request;
        HttpUrl url = (HttpUrl) request.url;
        // Both device headers are removed from the copy before any check. A request therefore
        // never leaves with stale or caller-supplied values for them, whatever its destination.
        JavaScriptSessionService builder = request.newBuilder();
        ((HeadersBuilder) builder.tertiary).removeAll("X-LordavioTV-Device-Id");
        ((HeadersBuilder) builder.tertiary).removeAll("X-LordavioTV-Device-Info");
        // device headers only go to the own backend over plain https without credentials
        if (Intrinsics.areEqual(url.scheme, "https") && Intrinsics.areEqual(url.host, "tv-admin.service.example") && url.port == 443 && url.username.length() == 0 && url.password.length() == 0) {
            builder.addHeader("X-LordavioTV-Device-Id", this.device.deviceId);
            builder.addHeader("X-LordavioTV-Device-Info", this.encodedInfo);
        }
        // The rebuilt request, not the original, is passed on.
        return chain.proceed(builder.buildRequest());
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
