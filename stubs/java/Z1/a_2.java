/* Stand-in for kotlin.random.AbstractPlatformRandom under R8's renamed name Z1.a_2 (getImpl is a()). */
package Z1;

import java.util.Random;

public abstract class a_2 {
    // The java.util.Random that does the work.
    public abstract Random a();
}
