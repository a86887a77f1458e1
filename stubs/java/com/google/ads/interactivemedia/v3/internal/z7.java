/* Stand-in for an IMA SDK internal under R8's renamed name internal.z7 (an unmodifiable list iterator): a y1.E_2. No app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.List;

public final class z7 extends y1.E_2 {
    z7(List<?> list, int start) {
        super(list, start);
    }
}
