/* Stand-in for androidx.media3.datasource.DataSource.Factory under R8's renamed name: r creates a data source. */
package J;

public interface g_2 {
    h_2 r();
}
