/* Stand-in for a handler-backed Executor under R8's renamed name. */
package N;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class w_2 implements Executor {
    private final Handler handler;

    public w_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
