/* Stand-in for a media3 elapsed-time counter under the code's name app.connectivity.PeriodicCheck: DispatchTask 20 asks its
   holder's target for a refresh once 5 minutes have built up. */
package app.connectivity;

public class PeriodicCheck {
    public long elapsedMs;
    public final Holder configHolder = new Holder();

    public static final class Holder {
        public Object target;
    }
}
