/* Stand-in for jsoup's Document.OutputSettings under R8's renamed name: i outline mode, j indent amount,
   k max padding width (-1 for none); jsoup's defaults. */
package G2;

public final class g_2 {
    public boolean i;
    public int j = 1;
    public int k = 30;
}
