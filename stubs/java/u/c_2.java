/* Stand-in for an IMA SDK internal under R8's renamed name u.c_2: one signal task; no app job runs it. */
package u;

import java.util.concurrent.Callable;

/** One signal task: kind, name, value and options. */
public final class c_2 implements Callable<Object> {
    public c_2(int kind, String name, com.google.ads.interactivemedia.v3.internal.g7 value, com.google.ads.interactivemedia.v3.internal.O3 options) {
    }

    @Override
    public Object call() {
        return null;
    }
}
