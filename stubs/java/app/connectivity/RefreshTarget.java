/* Stand-in for a media3 holder of a pending refresh flag under the code's name app.connectivity.RefreshTarget. */
package app.connectivity;

public class RefreshTarget {
    public boolean refreshNeeded;
}
