/* Stand-in for the ad SDK's screen on/off receiver under R8's renamed name (the state holder is the ad SDK's; the plain receiver only keeps it). */
package H;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class v_2 extends BroadcastReceiver {
    public v_2(Object screenState) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
