/* Stand-in for the native library lordavio_algorithm (NativeAlgorithmEngine.evaluate): a plain request digest, no real signing scheme. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* Standard Base64 with padding; out must hold 4 * ((len + 2) / 3) + 1 bytes. */
static void base64_encode(const unsigned char *in, size_t len, char *out) {
    size_t i = 0, o = 0;
    for (; i + 2 < len; i += 3) {
        unsigned v = (in[i] << 16) | (in[i + 1] << 8) | in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = B64[(v >> 6) & 63];
        out[o++] = B64[v & 63];
    }
    if (i < len) {
        unsigned v = in[i] << 16;
        if (i + 1 < len) v |= in[i + 1] << 8;
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < len ? B64[(v >> 6) & 63] : '=';
        out[o++] = '=';
    }
    out[o] = '\0';
}

/* Appends the bytes of a Java byte[] (null counts as empty). */
static size_t append_array(JNIEnv *env, jbyteArray array, unsigned char *dest) {
    if (array == NULL) return 0;
    jsize n = (*env)->GetArrayLength(env, array);
    (*env)->GetByteArrayRegion(env, array, 0, n, (jbyte *) dest);
    return (size_t) n;
}

static jbyteArray throw_contract(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "bridge/BridgeException");
    if (cls != NULL) (*env)->ThrowNew(env, cls, "bridge_contract");
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_lordavio_tv_algorithm_NativeAlgorithmEngine_evaluate(
        JNIEnv *env, jclass cls, jbyteArray field, jbyteArray dataJson, jstring baseUrl,
        jbyteArray headerContext, jobject primitives) {
    (void) cls;
    (void) field;
    if (primitives == NULL) return throw_contract(env);

    /* Digest input: baseUrl + dataJson + headerContext, as agreed with the RequestSigner side. */
    const char *url = baseUrl != NULL ? (*env)->GetStringUTFChars(env, baseUrl, NULL) : "";
    size_t urlLen = strlen(url);
    size_t dataLen = dataJson != NULL ? (size_t) (*env)->GetArrayLength(env, dataJson) : 0;
    size_t ctxLen = headerContext != NULL ? (size_t) (*env)->GetArrayLength(env, headerContext) : 0;
    size_t total = urlLen + dataLen + ctxLen;
    unsigned char *input = malloc(total + 1);
    char *encoded = malloc(4 * ((total + 2) / 3) + 1);
    char *request = malloc(4 * ((total + 2) / 3) + 64);
    if (input == NULL || encoded == NULL || request == NULL) {
        free(input); free(encoded); free(request);
        if (baseUrl != NULL) (*env)->ReleaseStringUTFChars(env, baseUrl, url);
        return throw_contract(env);
    }
    memcpy(input, url, urlLen);
    if (baseUrl != NULL) (*env)->ReleaseStringUTFChars(env, baseUrl, url);
    size_t off = urlLen;
    off += append_array(env, dataJson, input + off);
    off += append_array(env, headerContext, input + off);
    base64_encode(input, off, encoded);
    sprintf(request, "{\"op\":\"hash\",\"algorithm\":\"SHA-256\",\"data\":\"%s\"}", encoded);
    free(input);
    free(encoded);

    /* The digest itself is done by the Java primitives, through invokeUtf8. */
    jclass pcls = (*env)->GetObjectClass(env, primitives);
    jmethodID invoke = (*env)->GetMethodID(env, pcls, "invokeUtf8", "([B)[B");
    if (invoke == NULL) { free(request); return NULL; }
    jsize reqLen = (jsize) strlen(request);
    jbyteArray reqBytes = (*env)->NewByteArray(env, reqLen);
    if (reqBytes == NULL) { free(request); return NULL; }
    (*env)->SetByteArrayRegion(env, reqBytes, 0, reqLen, (const jbyte *) request);
    free(request);
    jbyteArray reply = (jbyteArray) (*env)->CallObjectMethod(env, primitives, invoke, reqBytes);
    /* A BridgeException from the callback stays pending and reaches Java unchanged. */
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (reply == NULL) return throw_contract(env);

    /* The reply is {"data":"<base64>"}; Base64 has no characters JSON escapes, so a scan finds it. */
    jsize replyLen = (*env)->GetArrayLength(env, reply);
    char *text = malloc((size_t) replyLen + 1);
    if (text == NULL) return throw_contract(env);
    (*env)->GetByteArrayRegion(env, reply, 0, replyLen, (jbyte *) text);
    text[replyLen] = '\0';
    char *start = strstr(text, "\"data\":\"");
    char *end = start != NULL ? strchr(start + 8, '"') : NULL;
    if (start == NULL || end == NULL) { free(text); return throw_contract(env); }
    start += 8;
    *end = '\0';

    size_t outCap = strlen(start) + 96;
    char *out = malloc(outCap);
    if (out == NULL) { free(text); return throw_contract(env); }
    int outLen = snprintf(out, outCap, "{\"X-Stand-In-Signature\":\"%s\",\"X-Stand-In-Ts\":\"%lld\"}",
                          start, (long long) time(NULL));
    free(text);
    jbyteArray result = (*env)->NewByteArray(env, outLen);
    if (result != NULL) (*env)->SetByteArrayRegion(env, result, 0, outLen, (const jbyte *) out);
    free(out);
    return result;
}
