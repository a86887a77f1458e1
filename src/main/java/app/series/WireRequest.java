/*
 * Immutable description of an outgoing request: a URL, an ordered header map, optional body bytes
 * and a compression flag. toString shows none of them.
 */
package app.series;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class WireRequest {
    public final String url;
    public final LinkedHashMap headers;
    public final byte[] body;
    public final boolean compressed;

    /**
     * Only url is null-checked. body may be null, and the headers map and body array are stored by
     * reference.
     */
    public WireRequest(String url, LinkedHashMap headers, byte[] body, boolean compressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.compressed = compressed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WireRequest)) {
                return false;
            }
            WireRequest wireRequest = (WireRequest) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, wireRequest.url) || !this.headers.equals(wireRequest.headers) || !kotlin.jvm.internal.Intrinsics.areEqual(this.body, wireRequest.body) || this.compressed != wireRequest.compressed) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes url, headers, the body contents through Arrays.hashCode (a null body counts as 0) and
     * then the flag, multiplying by 31 at each step.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.headers.hashCode() + (this.url.hashCode() * 31)) * 31;
        byte[] body = this.body;
        return Boolean.hashCode(this.compressed) + ((hashCode + (body == null ? 0 : Arrays.hashCode(body))) * 31);
    }

    @Override
    public final String toString() {
        return "AccountWireRequest(\u5185\u5bb9\u5df2\u9690\u85cf)";
    }
}
