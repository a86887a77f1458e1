/* Stand-in for androidx.media3.extractor.SeekMap under R8's renamed name. */
package Z;

public interface A_2 {
}
