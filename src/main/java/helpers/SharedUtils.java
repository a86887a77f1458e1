/*
 * Stateless static helpers that serve several callers: argument checks that throw
 * ArgumentCheckException, ASCII case handling, byte and integer conversions, a 32-byte digest, AES
 * and XOR byte transforms, TLS handshake capture, bitmap decoding with EXIF rotation, and parsing
 * of interaction-service JSON. Several methods wrap calls that throw checked exceptions and pass
 * any failure through sneakyThrow, so IOException and crypto errors reach callers undeclared.
 * parseResponseData and parseInteractionStats report service failures this way, as IOException or
 * AuthException. loadHomeFeed runs a feed task under a timeout and can turn a partial failure into
 * a batch that carries the error.
 */
package helpers;

import errors.ExceptionHelper;

import app.ui.BranchTask2;

import app.series.AuthException;
import app.series.RecommendationBatch;
import app.series.RecommendationCursor;
import app.series.RecommendationPage;
import app.series.CancelableScope;
import app.series.InteractionStats;
import app.series.FeedLoader;

import app.sync.EmptyLists;
import app.sync.DataParsers;

import callbacks.ResultCallback;

import web.session.SessionGroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.ads.interactivemedia.v3.impl.u_2;

import text.NumberParsing;
import text.StringMatchers;
import text.MatchResult;
import text.Groups;

import coroutines.Deferred;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import futures.DeferredConfig;
import futures.DeferredTask;
import futures.ResolvableResult;

import adapters.FutureAdapters;
import adapters.CompletionListener;


import exif.ExifReader;
import exif.ExifTag;

import tls.CipherSuite;
import tls.TlsVersion;
import tls.Handshake;
import tls.CertificateChain;

import util.CollectionUtil;

import digest.DigestState;
import app.support.KeyWrapper;
import app.support.CommonUtils;
import setup.Setup;

import app.util2.MediaUtils;

import chars.CharChecks;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SharedUtils {
    /**
     * Looks up each index in groups and gathers the results. With a null list, one index returns
     * the looked-up group itself rather than a wrapper, and several indexes build a new
     * SessionGroup. A null index array returns the list unchanged, and so does an empty array,
     * which gives null when list is null. Keys missing from the map yield null entries, which are
     * passed on as they are.
     */
    public static SessionGroup mergeInto(SessionGroup list, String[] pathIndexes, Map groups) {
        int i = 0;
        if (list == null) {
            if (pathIndexes == null) {
                return null;
            }
            if (pathIndexes.length == 1) {
                return (SessionGroup) groups.get(pathIndexes[0]);
            }
            if (pathIndexes.length > 1) {
                SessionGroup result = new SessionGroup();
                int length = pathIndexes.length;
                while (i < length) {
                    result.add((SessionGroup) groups.get(pathIndexes[i]));
                    i++;
                }
                return result;
            }
            return list;
        } else if (pathIndexes != null && pathIndexes.length == 1) {
            list.add((SessionGroup) groups.get(pathIndexes[0]));
            return list;
        } else {
            if (pathIndexes != null && pathIndexes.length > 1) {
                int length2 = pathIndexes.length;
                while (i < length2) {
                    list.add((SessionGroup) groups.get(pathIndexes[i]));
                    i++;
                }
                return list;
            }
            return list;
        }
    }

    /**
     * Fills three word arrays, resets the state, feeds the input in 4-byte words and then pads the
     * message. Padding is one 0x80 byte, zero bytes up to a word boundary, zero words up to word
     * 14, and then the 64-bit bit length. The result is the eight hash words written big-endian.
     */
    public static final byte[] computeDigest(byte[] data) {
        DigestState state = new DigestState();
        state.hashState = new int[8];
        state.words = new int[16];
        state.schedule = new int[68];
        new KeyWrapper(15, state.getKeyBytes());
        Setup.initialize();
        state.reset();
        int end = Math.max(0, data.length);
        int index = 0;
        int offset = 0;
        byte[] buffer = state.buffer;
        // top up a partly filled word buffer first
        if (state.bufferPos != 0) {
            while (index < end) {
                int currentPos = state.bufferPos;
                state.bufferPos = currentPos + 1;
                buffer[currentPos] = data[index];
                index++;
                if (state.bufferPos == 4) {
                    state.processBlock(0, buffer);
                    state.bufferPos = 0;
                    break;
                }
            }
        }
        // Whole 4-byte words are read straight from data. For 10 bytes, blocks start at offsets 0
        // and 4, and bytes 8 and 9 go to the buffer.
        while (index < end - 3) {
            state.processBlock(index, data);
            index += 4;
        }
        while (index < end) {
            buffer[state.bufferPos++] = data[index];
            index++;
        }
        state.totalLength += end;
        byte[] out = new byte[32];
        // Byte count times eight. For 5 input bytes this is 40, so the high length word is 0 and
        // the low word is 40.
        long bitLength = state.totalLength << 3;
        state.updateByte((byte) -128);
        while (state.bufferPos != 0) {
            state.updateByte((byte) 0);
        }
        int[] words = state.words;
        // Words 14 and 15 must hold the length. If the padding already reached word 15, that word
        // is zeroed and a compression runs before the length is written.
        if (state.wordPos > 14) {
            words[state.wordPos] = 0;
            state.wordPos++;
            state.compress();
        }
        while (state.wordPos < 14) {
            words[state.wordPos] = 0;
            state.wordPos++;
        }
        // message length in bits, high word then low word
        int pos = state.wordPos;
        state.wordPos = pos + 1;
        words[pos] = (int) (bitLength >>> 32);
        state.wordPos = pos + 2;
        words[pos + 1] = (int) bitLength;
        state.compress();
        // Eight words of four bytes each fill the 32-byte output exactly.
        for (int word : state.hashState) {
            out[offset] = (byte) (word >>> 24);
            out[offset + 1] = (byte) (word >>> 16);
            out[offset + 2] = (byte) (word >>> 8);
            out[offset + 3] = (byte) word;
            offset += 4;
        }
        state.reset();
        return out;
    }

    /**
     * Finds the first video_list item whose "vid" compares equal to videoId. The follow count and
     * followed flag come from video_data, and the comment count, digg count and user_digg flag
     * come from that item. Counts are null when absent or negative.
     */
    public static InteractionStats parseInteractionStats(String videoId, JSONObject response) {
        try {
            JSONObject videoData = response.optJSONObject("video_data");
            if (videoData == null) {
                throw new IOException("\u4e92\u52a8\u6570\u91cf\u6682\u4e0d\u53ef\u7528");
            }
            JSONArray videoList = videoData.optJSONArray("video_list");
            if (videoList != null) {
                Iterator iterator = u_2.o(videoList).iterator();
                Object item;
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (!Objects.equals(u_2.t("vid", (JSONObject) item), videoId));
                JSONObject video = (JSONObject) item;
                if (video != null) {
                    return new InteractionStats(optNonNegativeLong("followed_cnt", videoData),
                            optNonNegativeLong("comment_count", video), optNonNegativeLong("digged_count", video),
                            videoData.optBoolean("followed"), video.optBoolean("user_digg"));
                }
            }
            throw new IOException("\u5f53\u524d\u89c6\u9891\u4e92\u52a8\u4fe1\u606f\u6682\u4e0d\u53ef\u7528");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the same instance when the string has no 'A'–'Z'. Otherwise it copies the string
     * once, starting from the first uppercase character. Flipping bit 0x20 maps 'A' (0x41) to 'a'
     * (0x61). Characters outside ASCII are never changed.
     */
    public static String toLowerAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Mirror of toLowerAscii: 'a'–'z' are flipped by bit 0x20, and the original instance is
     * returned when there is nothing to change.
     */
    public static String toUpperAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static final long readUnsignedIntBigEndian(int offset, byte[] bytes) {
        // The mask keeps the value unsigned: bytes FF FF FF FF give 4294967295 rather than -1.
        return ByteBuffer.wrap(bytes, offset, 4).order(ByteOrder.BIG_ENDIAN).getInt() & 0xffffffffL;
    }

    /**
     * The key repeats over the data. With a 3-byte key, data index 4 uses key[1]. An empty key
     * with non-empty data ends in an ArithmeticException from the modulo.
     */
    public static final byte[] xorRepeating(byte[] data, byte[] key) {
        int length = data.length;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i] & 0xff ^ key[i % key.length] & 0xff);
        }
        return result;
    }

    public static final byte[] aesDecrypt(String mode, byte[] key, byte[] iv, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Because of NoPadding, the output keeps any padding bytes, and block modes need data
        // whose length is a multiple of 16.
        Cipher instance = Cipher.getInstance("AES/" + mode + "/NoPadding");
        instance.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return instance.doFinal(data);
    }

    /**
     * A transform, when given, takes precedence over the element's type. A null element without a
     * transform is appended as "null" by StringBuilder. Characters are appended as a single char,
     * and other objects through toString.
     */
    public static void appendElement(StringBuilder builder, Object element, ResultCallback transform)
            throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null || element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * Bridges a Deferred to a DeferredTask. The completer must point at the task before the
     * listener is registered, because the listener is built from the completer.
     */
    public static DeferredTask toFuture(Deferred deferred) {
        DeferredConfig completer = new DeferredConfig();
        completer.cancellationFuture = new ResolvableResult();
        DeferredTask task = new DeferredTask(completer);
        completer.future = task;
        completer.tag = FutureAdapters.class;
        try {
            deferred.invokeOnCompletion(false, true, new CompletionListener(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
            return task;
        } catch (Exception e) {
            task.delegate.setException(e);
            return task;
        }
    }

    public static final String base64Encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static JSONObject parseResponseData(String raw) {
        try {
            JSONObject object = new JSONObject(raw);
            // "code" is read first, then "Code", then -1. A response with neither key therefore
            // counts as a failure.
            int code = object.optInt("code", object.optInt("Code", -1));
            if (code != 0) {
                // These four codes raise AuthException, which callers such as loadHomeFeed treat
                // apart from other IOExceptions. Any other non-zero code gives an IOException
                // whose message embeds the code.
                if (DataParsers.setOf(new Integer[]{1001, 1002, 1005, 2001}).contains(code)) {
                    throw new AuthException();
                }
                throw new IOException(FutureAdapters.wrapNumber(code, "\u4e92\u52a8\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff08",
                        "\uff09\uff0c\u8bf7\u91cd\u8bd5"));
            }
            JSONObject data = object.optJSONObject("data");
            // A missing or non-object "data" gives an empty object, so callers never get null.
            return data == null ? new JSONObject() : data;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static int checkedAdd(int a, int b) {
        // The sum is done in long and then narrowed. 2147483647 + 1 gives 2147483648, which
        // narrows to -2147483648, so the mismatch throws.
        long sum = (long) a + b;
        int result = (int) sum;
        if (sum != result) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return result;
    }

    /**
     * Returns a boxed value so that absence differs from zero. Null is returned for a missing key,
     * JSON null, unparsable text or a negative number.
     */
    public static Long optNonNegativeLong(String key, JSONObject object) {
        if (object.has(key) && !object.isNull(key)) {
            Long value = NumberParsing.toLongOrNull(u_2.t(key, object));
            if (value != null && value.longValue() >= 0L) {
                return value;
            }
        }
        return null;
    }

    /**
     * A maxSize of -1 turns off downsampling. Otherwise a bounds-only pass reads the size first.
     * EXIF data is read from the whole array, not only the first length bytes.
     */
    public static Bitmap decodeBitmap(byte[] data, int length, int maxSize) throws IOException {
        int rotation = 0;
        int orientation = 1;
        BitmapFactory.Options options;
        if (maxSize != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options);
            int largest = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while halving the longer side. Longest 4000 with maxSize
            // 1000 goes 4000 → 2000 → 1000, giving inSampleSize 4.
            for (; largest > maxSize; largest /= 2) {
                options.inSampleSize *= 2;
            }
        } else {
            options = null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (bitmap == null) {
            // Data that BitmapFactory cannot decode fails here, before any EXIF parsing.
            throw ExceptionHelper.malformed(new IllegalStateException(), "Could not decode image data");
        }
        ExifReader exif;
        try (ByteArrayInputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifReader(stream);
        }
        ExifTag orientationTag = exif.findAttribute("Orientation");
        if (orientationTag != null) {
            try {
                orientation = orientationTag.getIntValue(exif.byteOrder);
            } catch (NumberFormatException e) {
                // keep the default orientation
            }
        }
        // Orientation values are reduced to a clockwise rotation. Mirrored values share their
        // pair's angle (4 with 3, 5 with 8, 7 with 6), and 1, 2 or unknown values leave the image
        // as is.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                break;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Rotating yields a new bitmap, so 90 and 270 degrees swap width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public static final byte[] base64UrlDecode(String s) {
        // Converts the URL-safe alphabet ('-' and '_') to the standard one ('+' and '/') so that
        // the basic decoder accepts it.
        return Base64.getDecoder().decode(StringMatchers.replace(StringMatchers.replace(s, '-', '+'), '_', '/'));
    }

    /**
     * An unknown algorithm name surfaces as an undeclared NoSuchAlgorithmException.
     */
    public static final byte[] digest(String algorithm, byte[] value) {
        try {
            return MessageDigest.getInstance(algorithm).digest(value);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Checks only the default display (id 0). It returns true only when that display reports HDR
     * and lists the Dolby Vision type among its HDR types.
     */
    public static boolean supportsDolbyVision(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            for (int type : supportedHdrTypes) {
                if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean equalsIgnoreAsciiCase(String s, String other) {
        int length = s.length();
        // The same instance short-circuits to true. Different lengths are never equal.
        if (s != other) {
            if (length == other.length()) {
                for (int i = 0; i < length; i++) {
                    char charAt = s.charAt(i);
                    char otherChar = other.charAt(i);
                    if (charAt != otherChar) {
                        // offset from 'a' after folding to lower case; only letters may differ
                        char c = (char) ((charAt | 0x20) - 97);
                        // char arithmetic is unsigned, so any character that is not a letter lands
                        // at 26 or above. For example, '@' gives 0x60 − 0x61, which wraps to
                        // 0xFFFF, and '[' folds to '{', giving 26. Only letters that differ in
                        // case alone pass this check.
                        if (c >= '\u001a' || c != (char) ((otherChar | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Rejects a null cipher suite or null protocol with IllegalStateException, and an unnegotiated
     * session with IOException. The cipher suite is checked before the protocol.
     */
    public static Handshake handshakeOf(SSLSession session) throws IOException {
        List empty = EmptyLists.EMPTY;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = CommonUtils.parseTlsVersion(protocol);
        List peerCertificateList;
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                peerCertificateList = CollectionUtil.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificateList = empty;
            }
        } catch (SSLPeerUnverifiedException e) {
            peerCertificateList = empty;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        return new Handshake(tlsVersion, suite,
                localCertificates != null
                ? CollectionUtil.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length)) : empty,
                new CertificateChain(peerCertificateList));
    }

    /**
     * Returns the last value reached from start by step without passing end. start 0, end 10, step
     * 3 gives diff 1, so the result is 9 (0, 3, 6, 9). start 10, end 0, step -3 gives 1. An empty
     * range returns end, and a step of zero throws.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % can be negative, so step is added back to get a remainder in 0..step-1.
                int endPos = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endPos - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startPos = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startPos - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    public static final byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            int start = i * 2;
            String pair = hex.substring(start, start + 2);
            CharChecks.checkRadix(16);
            // Each pair is parsed as 0–255 and narrowed, so "ff" becomes byte -1. Characters that
            // are not hex digits throw NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(pair, 16);
        }
        return bytes;
    }

    public static final long readLong(byte[] bytes, int offset, boolean littleEndian) {
        // Reads the 8 bytes from offset, in the byte order chosen by littleEndian.
        return ByteBuffer.wrap(bytes, offset, 8).order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN).getLong();
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new ArgumentCheckException(message);
        }
    }

    public static void mustBeTrue(boolean condition) {
        if (!condition) {
            throw new ArgumentCheckException("Must be true");
        }
    }

    public static final byte[] intToBytesLittleEndian(int value) {
        // Least significant byte first: 1 becomes {1, 0, 0, 0}.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    /**
     * The incoming cursor is reused only when it came from "home_v2". The task gets the cursor and
     * received references, so its progress can be read here after a failure.
     */
    public static RecommendationBatch loadHomeFeed(RecommendationCursor cursor, Set seenIds, LinkedHashSet collected,
            FeedLoader loader) {
        try {
            kotlin.jvm.internal.Ref.ObjectRef homeCursor = new kotlin.jvm.internal.Ref.ObjectRef();
            homeCursor.element = cursor == null || !Objects.equals(cursor.source, "home_v2") ? null : cursor;
            kotlin.jvm.internal.Ref.BooleanRef received = new kotlin.jvm.internal.Ref.BooleanRef();
            try {
                // lets the IOException catch below compile; the timed call throws it undeclared
                if (false) {
                    throw (IOException) null;
                }
                ThreadLocal scopeState = CancelableScope.current;
                return (RecommendationBatch) MediaUtils.runWithTimeout(4000L,
                        new BranchTask2(loader, homeCursor, received, seenIds, collected, 2));
            } catch (IOException e) {
                ThreadLocal scopeState = CancelableScope.current;
                MediaUtils.resetTimeout();
                // received starts false, so unless the task sets it, any IOException is rethrown.
                // AuthException is always rethrown.
                if (e instanceof AuthException || !received.element) {
                    throw e;
                }
                // return what was loaded so far together with the failure
                RecommendationCursor lastCursor = (RecommendationCursor) homeCursor.element;
                EmptyLists empty = EmptyLists.EMPTY;
                RecommendationPage page = new RecommendationPage(empty, lastCursor);
                return new RecommendationBatch(page, e, "home_v2");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Accepts 1 to 80 characters drawn from letters, digits, '_' and '-'. Anything else becomes an
     * empty string, never null.
     */
    public static String sanitizeId(String value) {
        Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{1,80}");
        if (!pattern.matcher(value).matches()) {
            value = null;
        }
        return value == null ? "" : value;
    }

    public static void notEmpty(String s) {
        if (s == null || s.length() == 0) {
            throw new ArgumentCheckException("String must not be empty");
        }
    }

    public static void notEmptyWithMessage(String s, String message) {
        if (s == null || s.length() == 0) {
            throw new ArgumentCheckException(message);
        }
    }

    public static void notNull(Object o) {
        if (o == null) {
            throw new ArgumentCheckException("Object must not be null");
        }
    }

    public static final boolean permitsRequestBody(String method) {
        // The comparison is case-sensitive, so "get" counts as allowing a body.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static int parseVideoHeight(String s) {
        // Case-insensitive, so "720P" also matches. The group takes three or four digits: "1080p"
        // gives 1080.
        Pattern pattern = Pattern.compile("(?i)([0-9]{3,4})p");
        Matcher matcher = pattern.matcher(s);
        MatchResult match = DataParsers.matchAt(matcher, 0, s);
        if (match != null) {
            String digits = ((Groups) match.getGroupValues()).get(1);
            if (digits != null) {
                Integer height = NumberParsing.toIntOrNull(digits);
                if (height != null) {
                    int intValue = height.intValue();
                    // Accepts 1 to 8640. "9000p" or "000p" falls through and returns 0, the same
                    // as no match.
                    if (1 > intValue || intValue >= 8641) {
                        height = null;
                    }
                    if (height != null) {
                        return height;
                    }
                }
            }
        }
        return 0;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
