/* Stand-in for androidx.media3.decoder.CryptoConfig under R8's renamed name. */
package K;

public interface a_2 {
}
