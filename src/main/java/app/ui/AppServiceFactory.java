/*
 * Builds the application's services for the Action interface: create() switches on kind and
 * returns a new object made from the held application. The ClientDevice branch does most of the
 * work. It reads and validates ANDROID_ID, or else loads or creates a persistent random UUID. It
 * then hashes the chosen ID with SHA-256 and bundles the hash with package, SDK, ABI, display and
 * locale data. Any Throwable raised inside create(), checked or not, leaves through sneakyThrow
 * without being wrapped.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;
import android.util.AtomicFile;
import android.util.DisplayMetrics;

import app.callback.Action;
import app.regex.RegexUtils;
import app.result.Failure;
import app.series.ClientDevice;
import app.sync.ArrayCopy;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.lordavio.tv.LordavioApplication;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Builds a service chosen by kind: 0 ConfigSync, 1 DelayedJob, 2 ClientDevice, any other value
 * AdConfigLoader.
 */
public final class AppServiceFactory implements Action {
    /**
     * Selects the branch in create(). It is set once in the constructor and never changed.
     */
    public final int kind;
    /**
     * Context for every branch. It is passed to the three service constructors and, for kind 2,
     * supplies the content resolver, no-backup directory, resources and package name.
     */
    public final LordavioApplication application;

    public AppServiceFactory(LordavioApplication lordavioApplication, int kind) {
        this.kind = kind;
        this.application = lordavioApplication;
    }

    @Override
    public final Object create() {
        // Everything below runs inside one try, so checked exceptions from file I/O and
        // MessageDigest can leave create() without a throws clause.
        try {
            switch (this.kind) {
                case 0: {
                    int initialMode = LordavioApplication.INITIAL_MODE;
                    return new ConfigSync(this.application);
                }
                case 1: {
                    int initialMode = LordavioApplication.INITIAL_MODE;
                    return new DelayedJob(this.application);
                }
                case 2: {
                    LordavioApplication application = this.application;
                    int initialMode = LordavioApplication.INITIAL_MODE;
                    Object rawId;
                    try {
                        // Reading the secure setting may throw. The catch keeps that from ending
                        // create(), and a Failure result is then treated the same as having no ID.
                        rawId = Settings.Secure.getString(application.getContentResolver(), "android_id");
                    } catch (Throwable e) {
                        rawId = u_2.f(e);
                    }
                    // A Failure from the read becomes null, so secureId is either the raw setting
                    // string or null.
                    String secureId = (String) (rawId instanceof Failure ? null : rawId);
                    String androidId = null;
                    // Accept only a well-formed ANDROID_ID, rejecting known placeholder values
                    String candidate;
                    if (secureId != null) {
                        // Trimming and lower-casing let padded or upper-case input pass: "
                        // ABCDEF0123456789 " becomes "abcdef0123456789", which matches.
                        // Locale.ROOT keeps the result independent of the device language.
                        candidate = StringsKt.trim(secureId).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(candidate, "toLowerCase(...)");
                        // Requires exactly 16 lower-case hex characters, because matches() tests
                        // the whole string.
                        Pattern pattern = Pattern.compile("[0-9a-f]{16}");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        if (!pattern.matcher(candidate).matches() || candidate.equals("9774d56d682e549c")
                                || candidate.equals("0000000000000000")) {
                            candidate = null;
                        }
                    } else {
                        candidate = null;
                    }

                    // Without a usable ANDROID_ID, fall back to a UUID kept in no-backup storage
                    String installId;
                    // A valid ANDROID_ID skips the file entirely. installId is then an empty
                    // string that is never hashed.
                    if (candidate != null) {
                        installId = "";
                    } else {
                        // AtomicFile keeps a write in a separate file until finishWrite, so an
                        // interrupted write leaves the previously stored ID readable.
                        AtomicFile idFile = new AtomicFile(new File(application.getNoBackupFilesDir(), "acme_hongguotv_device_id"));
                        Object stored;
                        try {
                            // openRead throws when no ID file exists yet. The outer catch turns
                            // that into a Failure, and a new UUID is generated below.
                            FileInputStream stream = idFile.openRead();
                            try {
                                Intrinsics.checkNotNull(stream);
                                byte[] content = u_2.s(stream);
                                stored = StringsKt.trim(new String(content, Charsets.UTF_8)).toString();
                            } catch (Throwable e) {
                                // On a read error the stream is closed with the error attached,
                                // and the error is rethrown to the outer catch.
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        } catch (Throwable e) {
                            stored = u_2.f(e);
                        }
                        installId = (String) (stored instanceof Failure ? null : stored);
                        boolean validUuid = false;
                        if (installId != null) {
                            Object sameForm;
                            try {
                                // The stored text counts as valid only if parsing and printing it
                                // returns the same string. An upper-case or otherwise
                                // non-canonical UUID compares unequal and is replaced, and
                                // unparsable text throws, which yields false.
                                sameForm = Intrinsics.areEqual(UUID.fromString(installId).toString(), installId);
                            } catch (Throwable e) {
                                sameForm = u_2.f(e);
                            }
                            validUuid = (Boolean) (sameForm instanceof Failure ? Boolean.FALSE : sameForm);
                        }
                        if (!validUuid) {
                            // A fresh random UUID replaces a missing, unreadable or invalid stored
                            // value. It is persisted so that later calls reuse it.
                            installId = UUID.randomUUID().toString();
                            Intrinsics.checkNotNullExpressionValue(installId, "toString(...)");
                            FileOutputStream out = idFile.startWrite();
                            try {
                                byte[] bytes = installId.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                out.write(bytes);
                                idFile.finishWrite(out);
                            } catch (Exception e) {
                                idFile.failWrite(out);
                                throw e;
                            }
                        }
                    }

                    if (candidate != null) {
                        // androidId is set only when candidate passes the same 16-hex-digit rules
                        // again, so a non-null androidId goes with idType android_id.
                        String normalized = StringsKt.trim(candidate).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
                        Pattern pattern = Pattern.compile("[0-9a-f]{16}");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        if (pattern.matcher(normalized).matches() && !normalized.equals("9774d56d682e549c")
                                && !normalized.equals("0000000000000000")) {
                            androidId = normalized;
                        }
                    }

                    String idType = androidId == null ? "install_uuid" : "android_id";
                    // When the install UUID is used, it must match a 36-character hex-and-hyphen
                    // form such as 123e4567-e89b-12d3-a456-426614174000; otherwise create() fails
                    // with IllegalArgumentException.
                    if (androidId == null && !RegexUtils.matches("[0-9a-f-]{36}", "compile(...)", installId)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // Only a SHA-256 of "com.lordavio.tv:<idType>:<id>" goes into ClientDevice,
                    // never the raw ID. The idType part keeps the hashes from the two ID sources
                    // distinct.
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    StringBuilder sb = new StringBuilder();
                    sb.append("com.lordavio.tv:");
                    sb.append(idType);
                    sb.append(":");
                    sb.append(androidId != null ? androidId : installId);
                    byte[] input = sb.toString().getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(input, "getBytes(...)");
                    // SHA-256 yields 32 bytes whatever the input length. ArrayCopy.joinToString
                    // then turns these into the deviceHash text with SwitchTransform(18).
                    byte[] digest = instance.digest(input);
                    Intrinsics.checkNotNull(digest);
                    String deviceHash = ArrayCopy.joinToString(digest, new SwitchTransform(18));
                    DisplayMetrics metrics = application.getResources().getDisplayMetrics();
                    String packageName = application.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intrinsics.checkNotNullExpressionValue(Build.BRAND, "BRAND");
                    Intrinsics.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
                    Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
                    Intrinsics.checkNotNullExpressionValue(Build.DEVICE, "DEVICE");
                    Intrinsics.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");

                    int sdkInt = Build.VERSION.SDK_INT;
                    String[] abis = Build.SUPPORTED_ABIS;
                    Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_ABIS");
                    List supportedAbis = ArrayCopy.toList(abis);
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    int densityDpi = metrics.densityDpi;
                    // A BCP 47 tag for the default locale at call time, for example en-US.
                    String languageTag = Locale.getDefault().toLanguageTag();
                    Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                    // Only the hash and idType identify the device; neither the raw ANDROID_ID nor
                    // the UUID is passed on.
                    return new ClientDevice(deviceHash, idType, packageName, sdkInt, supportedAbis, widthPixels, heightPixels, densityDpi, languageTag);
                }
                default: {
                    LordavioApplication application = this.application;
                    int initialMode = LordavioApplication.INITIAL_MODE;
                    return new AdConfigLoader(application);
                }
            }
        } catch (Throwable e) {
            // Throwables caught here are rethrown as they are, not wrapped, so callers see the
            // original exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked Throwable. At
        // runtime the original object is thrown, and the return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
