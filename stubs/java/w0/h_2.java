/* Stand-in for androidx.media3.extractor.text.SubtitleParser.Factory under R8's renamed name. */
package w0;

public interface h_2 {
}
