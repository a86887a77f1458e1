/* Stand-in for OkHttp's Dns under R8's name i2.j_2 (lookup is c); d is the system resolver, handed on to okhttp3.Dns.SYSTEM. */
package i2;

import java.util.List;

public interface j_2 {
    // Like Kotlin's lookup, c declares no exception; an UnknownHostException still reaches OkHttp as is.
    j_2 d = hostname -> {
        try {
            return okhttp3.Dns.SYSTEM.lookup(hostname);
        } catch (java.net.UnknownHostException e) {
            throw Rethrow.<RuntimeException>unchecked(e);
        }
    };

    List c(String hostname);

    final class Rethrow {
        private Rethrow() {
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> T unchecked(Throwable e) throws T {
            throw (T) e;
        }
    }
}
