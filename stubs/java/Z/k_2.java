/* Stand-in for a media3 extractor index entry under R8's renamed name: e holds its positions. */
package Z;

public final class k_2 {
    public long[] e;
}
