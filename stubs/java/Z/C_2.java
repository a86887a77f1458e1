/* Stand-in for androidx.media3.extractor.SingleSampleExtractor under R8's renamed names: the whole input is one sample of the given mime type (the stand-in decodes nothing, so it only skips it). */
package Z;

public final class C_2 implements o_2 {
    public C_2(String mimeType, int fileSignature, int fileSignatureLength) {
    }

    @Override
    public boolean f(p_2 input) {
        return true;
    }

    @Override
    public void g(q_2 output) {
    }

    @Override
    public int i(p_2 input, E.w_2 seekPosition) {
        // RESULT_END_OF_INPUT once the sample has been skipped.
        while (input.a(4096) != -1) {
            // Keep skipping.
        }
        return -1;
    }

    @Override
    public void c(long position, long timeUs) {
    }
}
