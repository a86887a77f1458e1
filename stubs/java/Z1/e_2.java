/* Stand-in for kotlin.random.Random.Default under R8's renamed name Z1.e_2 (the instance is g): hands on to kotlin-stdlib's
   default Random, seen as a java.util.Random. */
package Z1;

import java.util.Random;
import kotlin.random.PlatformRandomKt;

public final class e_2 extends a_2 {
    public static final e_2 g = new e_2();

    private final Random impl = PlatformRandomKt.asJavaRandom(kotlin.random.Random.Default);

    private e_2() {}

    @Override
    public Random a() {
        return impl;
    }
}
