/* Stand-in for a media3 connectivity event under the readable alias app.connectivity.ConnectivityEvent: what EventReceiver kind 1
   reads from a connectivity broadcast, tagged with its listener's source and session. No app job reaches it. */
package app.connectivity;

import android.content.Context;
import android.content.Intent;

public final class ConnectivityEvent {
    public ConnectivityEvent(String action, int sourceId, String sessionId) {
    }

    public static ConnectivityEvent fromIntent(Context context, Intent intent, int sourceId, String sessionId) {
        return new ConnectivityEvent(intent.getAction(), sourceId, sessionId);
    }
}
