/*
 * Validates a ranged HTTP response for one requested byte span and turns it into a ByteRange. The
 * status must be 206, and Content-Range must name exactly the requested start and the expected
 * last byte. The reported total must also match the total recorded on the ResultHandle when one is
 * recorded. Each failure becomes an IOException.
 */
package app.series;

import app.callbacks.ResultCallback;
import app.strings.RegexUtils;
import app.text.Groups;
import app.text.RegexMatch;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RangeResponseParser implements ResultCallback {

    public final long requestedEnd;

    public final long requestedStart;

    public final ResultHandle resource;

    public RangeResponseParser(long requestedEnd, long requestedStart, ResultHandle resource) {
        this.requestedEnd = requestedEnd;
        this.requestedStart = requestedStart;
        this.resource = resource;
    }

    @Override // app.callbacks.ResultCallback
    public final Object parse(Object obj) {
        Response response = (Response) obj;
        int code = response.code();
        if (code != 206) {
            throw sneakyThrow(new IOException(RegexUtils.wrapNumber(code, "视频服务器不支持分段读取（HTTP ", "）")));
        }
        Pattern rangePattern = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");
        String contentRange = response.header("Content-Range");
        // A missing header becomes an empty string, so it fails the match below instead of
        // throwing.
        if (contentRange == null) {
            contentRange = "";
        }
        Matcher matcher = rangePattern.matcher(contentRange);
        RegexMatch match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new RegexMatch(matcher, contentRange);
        }
        if (match == null) {
            throw sneakyThrow(new IOException("视频分段响应异常"));
        }
        String start = ((Groups) match.groupValues()).get(1);
        String end = ((Groups) match.groupValues()).get(2);
        long total = Long.parseLong(((Groups) match.groupValues()).get(3));
        // The server may clamp the end to the file size. With requestedStart 0, requestedEnd 1023
        // and total 500, lastByte is 499, the header must read bytes 0-499/500, and 500 bytes are
        // read.
        long lastByte = Math.min(this.requestedEnd, total - 1);
        if (Long.parseLong(start) != this.requestedStart || Long.parseLong(end) != lastByte || total <= 0) {
            throw sneakyThrow(new IOException("视频分段范围不匹配"));
        }
        long expectedTotal = this.resource.totalSize;
        // A stored total of 0 skips this check.
        if (expectedTotal != 0 && total != expectedTotal) {
            throw sneakyThrow(new IOException("视频资源已变化，请重试"));
        }
        int length = (int) ((lastByte - this.requestedStart) + 1);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            throw sneakyThrow(new IOException("视频分段为空"));
        }
        try {
            // readByteArray reads exactly length bytes, so a body that ends early raises an
            // IOException, which is rethrown as is.
            return new ByteRange(responseBody.source().readByteArray(length), total);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
