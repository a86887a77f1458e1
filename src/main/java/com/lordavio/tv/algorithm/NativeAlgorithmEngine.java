/*
 * Loads the lordavio_algorithm native library once, when the class is initialised, and exposes one
 * static native evaluate entry point that receives an AlgorithmPrimitives instance.
 */
package com.lordavio.tv.algorithm;

import com.lordavio.tv.core.AlgorithmPrimitives;

public final class NativeAlgorithmEngine {
    static {
        System.loadLibrary("lordavio_algorithm");
    }

    private NativeAlgorithmEngine() {}

    public static native byte[] evaluate(
        byte[] field,
        byte[] dataJson,
        String baseUrl,
        byte[] headerContext,
        AlgorithmPrimitives primitives
    );
}
