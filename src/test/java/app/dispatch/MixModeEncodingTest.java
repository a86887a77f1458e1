package app.dispatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Phone numbers and codes go to the passport with mix_mode 1: each UTF-8 byte XOR 5, as two hex digits, nothing between. */
public class MixModeEncodingTest {
    @Test
    public void eachByteXorFiveAsTwoHexDigits() {
        // '+' 0x2b, '8' 0x38, '6' 0x36, '1' 0x31
        assertEquals("2e3d3334", ApiHelpers.encodeString("+861"));
        assertEquals("", ApiHelpers.encodeString(""));
    }
}
