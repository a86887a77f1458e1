/* Stand-in for an IMA SDK internal under R8's renamed name internal.ka: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** An instance allocator: a.a(type) makes an instance through its no-argument constructor. */
public final class ka {
    public static final ka a = new ka();

    public Object a(Class<?> type) throws Exception {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
