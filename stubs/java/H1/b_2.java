/* Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback under R8's renamed name. */
package H1;

public abstract class b_2 {
}
