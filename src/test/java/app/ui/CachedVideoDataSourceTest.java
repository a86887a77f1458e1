package app.ui;

import static org.junit.Assert.assertArrayEquals;

import app.series.EncryptedSample;
import app.series.PreparedAudio;
import app.series.ResultHandle;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The data source gives the clear stream whatever position a read opens at: the prepared header over the start, CTR
 * keystreams that carry on across a sample's clear gap (encryptedOffset), and clear bytes between samples.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CachedVideoDataSourceTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] IV_A = Arrays.copyOf(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, 16);
    private static final byte[] IV_B = Arrays.copyOf(new byte[]{9, 9, 9, 9, 9, 9, 9, (byte) 0xff}, 16);

    private final byte[] clear = new byte[300];
    private final byte[] header = new byte[32];
    private final ResultHandle stream;

    public CachedVideoDataSourceTest() throws Exception {
        for (int i = 0; i < clear.length; i++) {
            clear[i] = (byte) (i * 7 + 3);
        }
        Arrays.fill(header, (byte) 'H');
        // Sample A is protected in [64, 100) and [110, 164) around a 10-byte clear gap; its keystream
        // goes on across the gap. Sample B is [164, 200) with its own IV.
        byte[] stored = clear.clone();
        byte[] a = new byte[36 + 54];
        System.arraycopy(clear, 64, a, 0, 36);
        System.arraycopy(clear, 110, a, 36, 54);
        a = ctr(IV_A, a);
        System.arraycopy(a, 0, stored, 64, 36);
        System.arraycopy(a, 36, stored, 110, 54);
        System.arraycopy(ctr(IV_B, Arrays.copyOfRange(clear, 164, 200)), 0, stored, 164, 36);
        stream = new ResultHandle(null, new ResultHandle.Source("v", "https://stream.example/v", "https://stream.example/v",
                stored.length, KEY, "720p"));
        stream.cachedBytes = stored;
        stream.prepared = new PreparedAudio(header, Arrays.asList(new EncryptedSample(64, 100, 0, IV_A),
                new EncryptedSample(110, 164, 36, IV_A), new EncryptedSample(164, 200, 0, IV_B)));
    }

    @Test
    public void theWholeStreamReadsClearUnderThePreparedHeader() {
        byte[] expected = clear.clone();
        System.arraycopy(header, 0, expected, 0, header.length);
        assertArrayEquals(expected, read(0, -1));
    }

    @Test
    public void aReadOpenedOffTheBlockGridInsideASampleIsClear() {
        // 117 is 43 bytes into sample A's keystream: block 2, 11 bytes in; the read runs on into sample B.
        assertArrayEquals(Arrays.copyOfRange(clear, 117, 180), read(117, 63));
        assertArrayEquals(Arrays.copyOfRange(clear, 77, 300), read(77, -1));
    }

    private byte[] read(long position, long length) {
        CachedVideoDataSource source = new CachedVideoDataSource(stream);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            source.e(new J.j_2(null, position, length));
            byte[] buffer = new byte[25];
            for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
                out.write(buffer, 0, n);
            }
            source.close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    private static byte[] ctr(byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
