/*
 * Implements the single-argument b by switching on the kind fixed at construction. payload holds
 * the context for that kind and is cast to a different type in each branch. Some branches convert
 * HTTP responses: one turns image bytes into a small circular avatar bitmap, and another
 * classifies a report acknowledgement as INVALID, RETRY or ACKNOWLEDGED. Others build and execute
 * requests, update dialog or ad state, or act as predicates and string renderers for collections.
 * Any throwable from a branch, checked ones included, reaches the caller unchanged through
 * sneakyThrow.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

import app.series.AccountMark;
import app.series.AccountSession;
import app.series.AckResult;
import app.series.ApiClient2;
import app.series.CollectionMutation;
import app.series.DeviceInfo;
import app.series.DeviceRegistrationClient;
import app.series.FeedContext;
import app.series.SyncResult;
import app.series.WireRequest;
import app.series.WireResponse;
import util.CommonUtils;
import app.util2.MediaUtils;
import com.lordavio.tv.R;
import helpers.SharedUtils;
import i2.Response;
import i2.ResponseBody;
import K1.Failure;
import K1.Pair;
import kotlin.Unit;
import web.session.JavaScriptSessionService;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ResponseTransformer implements X1.l_2 {
    public final int kind;
    public final Object payload;

    public ResponseTransformer(int kind2, Object object) {
        this.kind = kind2;
        this.payload = object;
    }

    /**
     * The client argument is not stored. This form always selects kind 7 and keeps the string as
     * the report id that the response body must echo back.
     */
    public ResponseTransformer(DeviceRegistrationClient deviceRegistrationClient, String string) {
        this.kind = 7;
        this.payload = string;
    }

    @Override
    public final Object b(Object object) {
        try {
            Object obj = object;
            int i2 = this.kind;
            kotlin.Unit unit = Unit.INSTANCE;
            Object obj2 = this.payload;
            switch (i2) {
                case 0: {
                    Intrinsics.checkNotNullParameter(obj, "saved");
                    ((DetailHost) obj2).listener.b((AccountSession) obj);
                    return unit;
                }
                case 1: {
                    Response response = (Response) obj;
                    Intrinsics.checkNotNullParameter((Object) response, "response");
                    ResponseBody responseBody = response.m;
                    // Decoding needs a body and a successful response, and the body's d() value
                    // must not exceed 1048576 (1 MiB). Otherwise the result is null.
                    if (!(responseBody == null || !response.d() || responseBody.d() > 1048576)) {
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        byte[] bArr = new byte[4096];
                        InputStream inputStream = responseBody.a();
                        try {
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read < 0) {
                                    break;
                                } else if (((long) byteArrayOutputStream2.size()) + ((long) read) > 1048576) {
                                    inputStream.close();
                                    return null;
                                } else {
                                    byteArrayOutputStream2.write(bArr, 0, read);
                                }
                            }
                        } catch (Throwable th) {
                            // On failure the stream is closed with the throwable attached, then
                            // the throwable is rethrown.
                            MediaUtils.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        byte[] byteArray = byteArrayOutputStream2.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode reads the dimensions without allocating any pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                        // Each side must be between 1 and 8192 pixels. Images outside that range,
                        // or that fail to decode, give null.
                        if (1 <= options.outWidth && options.outWidth < 8193 && 1 <= options.outHeight && options.outHeight < 8193) {
                            int i;
                            int i3 = 1;
                            // Halve the sample size until the larger side fits in 144 pixels.
                            while (true) {
                                i = i3;
                                // For example, a 1000x600 image tries 1000, then 500, then 250,
                                // then 125. It stops at sample size 8, which gives roughly a
                                // 125x75 decode.
                                if (Math.max(options.outWidth, options.outHeight) / i <= 144) {
                                    break;
                                }
                                i3 = i << 1;
                            }
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inSampleSize = i;
                            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options2);
                            if (decodeByteArray != null) {
                                AvatarLoader avatarLoader = (AvatarLoader) obj2;
                                avatarLoader.getClass();
                                // A centred square is cut to the shorter side. With 125x75, min is
                                // 75 and the shader shifts left by 25 and vertically by 0. Flag 1
                                // is ANTI_ALIAS_FLAG, and the new ARGB_8888 bitmap leaves the area
                                // outside the circle transparent.
                                int min = Math.min(decodeByteArray.getWidth(), decodeByteArray.getHeight());
                                Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                                Intrinsics.checkNotNullExpressionValue((Object) createBitmap, "createBitmap(...)");
                                BitmapShader bitmapShader = new BitmapShader(decodeByteArray, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                                Matrix matrix = new Matrix();
                                matrix.setTranslate(((float) (-(decodeByteArray.getWidth() - min))) / 2.0f, ((float) (-(decodeByteArray.getHeight() - min))) / 2.0f);
                                bitmapShader.setLocalMatrix(matrix);
                                Paint paint = new Paint(1);
                                paint.setShader(bitmapShader);
                                new Canvas(createBitmap).drawCircle(((float) min) / 2.0f, ((float) min) / 2.0f, ((float) min) / 2.0f, paint);
                                // The sampled source is recycled because only the circular copy is
                                // returned.
                                decodeByteArray.recycle();
                                return createBitmap;
                            }
                        }
                    }
                    return null;
                }
                case 2: {
                    EpisodePickerDialog jumpHost = (EpisodePickerDialog) obj2;
                    jumpHost.selectedEpisode = ((Integer) obj).intValue();
                    // Pages hold 20 episodes each, so episode 45 opens page 2.
                    jumpHost.pageIndex = jumpHost.selectedEpisode / 20;
                    jumpHost.show(null);
                    return unit;
                }
                case 3: {
                    // Only true marks the ad as watched to its end; false leaves state unchanged.
                    if (((Boolean) obj).booleanValue()) {
                        AdManager adManager = (AdManager) obj2;
                        adManager.countdownFinished = true;
                        TextView statusView = adManager.countdownView;
                        if (statusView != null) {
                            statusView.setText(LocalizedStrings.getString(R.string.ad_reward_granted));
                        }
                    }
                    return unit;
                }
                case 4: {
                    String id = (String) obj;
                    Intrinsics.checkNotNullParameter((Object) id, "id");
                    // The lookup is delegated to the view's userAvatar function.
                    return (String) ((DanmakuView) obj2).userAvatar.invoke(id);
                }
                case 5: {
                    CollectionMutation collectionMutation = (CollectionMutation) obj2;
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter((Object) entry, "row");
                    // This acts as a predicate. It keeps a row when that row's mark refers to the
                    // same series id as the mutation.
                    return Boolean.valueOf(Intrinsics.areEqual((Object) ((AccountMark) entry.getValue()).series.id, (Object) collectionMutation.mark.series.id));
                }
                case 6: {
                    ApiClient2 apiClient2 = (ApiClient2) obj2;
                    String userId = (String) obj;
                    Intrinsics.checkNotNullParameter((Object) userId, "userId");
                    LinkedHashMap linkedHashMap = DeviceInfo.baseParams;
                    AbstractMap linkedHashMap2 = new LinkedHashMap();
                    // The base parameters are copied without device_id and iid. user_id is added
                    // afterwards, so it replaces any user_id already in the base set.
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String key = (String) entry.getKey();
                        if (!L1.z_2.y(new String[]{"device_id", "iid"}).contains(key)) {
                            linkedHashMap2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map userParams = L1.u_2.J(new Pair("user_id", userId));
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap(linkedHashMap2);
                    linkedHashMap3.putAll(userParams);
                    // The signer produces the final URL and request. The parsed data of the
                    // executed call is the result.
                    FeedContext signedRequest = apiClient2.signer.sign("https://api5-normal-sinfonlineb.fqnovel.com/reading/user/basic_info/get/v1/", linkedHashMap3, null);
                    return SharedUtils.parseResponseData(ApiClient2.execute$default(apiClient2, signedRequest.url, signedRequest, 65536, null, 96));
                }
                case 7: {
                    String str = (String) obj2;
                    Response response2 = (Response) obj;
                    Intrinsics.checkNotNullParameter((Object) response2, "response");
                    // These codes are treated as permanent rejections and are never retried.
                    Set invalidCodes = L1.z_2.y(new Integer[]{400, 413, 422});
                    int code = response2.j;
                    if (invalidCodes.contains(code)) {
                        return new SyncResult(AckResult.INVALID);
                    }
                    AckResult ackResult = AckResult.RETRY;
                    if (code == 429) {
                        String header = Response.a(response2, "Retry-After");
                        // Accept a Retry-After of 1 second to 1 day, otherwise wait an hour.
                        long retryAfterSeconds = 3600L;
                        if (header != null) {
                            Long parsed = kotlin.text.StringsKt.toLongOrNull(header);
                            if (parsed != null && 1L <= parsed && parsed < 86401L) {
                                retryAfterSeconds = parsed;
                            }
                        }
                        // For example, "Retry-After: 120" gives a retry after 120000 ms. A value
                        // of "0", "90000" or a non-number gives 3600000 ms.
                        return new SyncResult(ackResult, Long.valueOf(retryAfterSeconds * 1000));
                    } else if (!response2.d()) {
                        return new SyncResult(ackResult);
                    } else {
                        ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                        byte[] bArr2 = new byte[512];
                        ResponseBody responseBody2 = response2.m;
                        // With no body, the buffer stays empty and JSON parsing fails, so the
                        // result becomes RETRY.
                        if (responseBody2 != null) {
                            InputStream byteStream = responseBody2.a();
                            try {
                                while (true) {
                                    int read2 = byteStream.read(bArr2);
                                    if (read2 < 0) {
                                        break;
                                    }
                                    // The body is limited to 4096 bytes. Going over throws
                                    // IllegalArgumentException, which escapes b instead of
                                    // becoming a RETRY result.
                                    if (byteArrayOutputStream3.size() + read2 > 4096) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    byteArrayOutputStream3.write(bArr2, 0, read2);
                                }
                            } catch (Throwable th3) {
                                MediaUtils.closeFinally(byteStream, th3);
                                throw th3;
                            }
                            byteStream.close();
                        }
                        Object parsedBody;
                        try {
                            parsedBody = new JSONObject(byteArrayOutputStream3.toString("UTF-8"));
                        } catch (Throwable th2) {
                            // A parse failure is kept as a Failure value, and the check below
                            // treats that as having no JSON.
                            parsedBody = com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
                        }
                        JSONObject json = (JSONObject) (!(parsedBody instanceof Failure) ? parsedBody : null);
                        // The result is ACKNOWLEDGED only when "ok" is true and "reportId" equals
                        // the stored id. Anything else counts as RETRY.
                        return new SyncResult(json != null && json.optBoolean("ok") && Intrinsics.areEqual((Object) json.optString("reportId"), (Object) str) ? AckResult.ACKNOWLEDGED : ackResult);
                    }
                }
                case 8: {
                    i2.s httpClient = (i2.s) obj2;
                    WireRequest wireRequest = (WireRequest) obj;
                    Intrinsics.checkNotNullParameter((Object) wireRequest, "wire");
                    String url = wireRequest.url;
                    // A URL that fails this check throws before any request is built.
                    if (!app.support.CommonUtils.isAllowedReadingUrl(url)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    JavaScriptSessionService jSSessionService = new JavaScriptSessionService();
                    jSSessionService.url(url);
                    for (Map.Entry entry2 : (Set<Map.Entry>) wireRequest.headers.entrySet()) {
                        jSSessionService.header((String) entry2.getKey(), (String) entry2.getValue());
                    }
                    byte[] bArr3 = wireRequest.body;
                    if (bArr3 != null) {
                        // A body makes the request a POST. The content type is form-urlencoded
                        // when the compressed flag is set and JSON otherwise. Without a body, no
                        // method is set here.
                        i2.q_2 mediaType = CommonUtils.parseMediaType(wireRequest.compressed ? "application/x-www-form-urlencoded" : "application/json");
                        int length = bArr3.length;
                        j2.b_2.c(bArr3.length, 0, length);
                        jSSessionService.method("POST", new G0.G_2(mediaType, length, bArr3, 6));
                    }
                    ClientSettings request = jSSessionService.build();
                    return (WireResponse) MediaUtils.executeWithCleanup(new m2.j_2(httpClient, request), new SwitchTransform(21));
                }
                default:
                    // Comparing by identity with the payload collection means a collection that
                    // contains itself prints a placeholder instead of recursing.
                    if (obj == ((L1.d_2) obj2)) {
                        return "(this Collection)";
                    }
                    return String.valueOf(obj);
            }
        } catch (Throwable t) {
            // Exceptions from every branch, including I/O errors while reading, reach the caller
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
