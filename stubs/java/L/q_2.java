/* Stand-in for the ExoPlayer.Builder default suppliers under R8's renamed name: kind 0 gives the renderers factory, kind 1 the media source factory, which reads file: and content: uris. */
package L;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

public final class q_2 implements Supplier<Object> {
    private final Context context;
    private final int kind;

    public q_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new l_2(context);
        }
        return new S.V_2(() -> new LocalSource(context.getContentResolver()));
    }

    /** The default data source for local media: file:, content: and android.resource: uris through the resolver. */
    private static final class LocalSource extends J.c_2 {
        private final ContentResolver resolver;
        private InputStream input;
        private Uri uri;
        private long remaining;

        LocalSource(ContentResolver resolver) {
            super(false);
            this.resolver = resolver;
        }

        @Override
        public long e(J.j_2 spec) throws IOException {
            k();
            uri = spec.a;
            if (uri == null) {
                throw new FileNotFoundException("No uri to open");
            }
            input = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
            if (input == null) {
                throw new FileNotFoundException(uri.toString());
            }
            long skipped = 0;
            while (skipped < spec.e) {
                long step = input.skip(spec.e - skipped);
                if (step <= 0) {
                    throw new java.io.EOFException("Position " + spec.e + " is past the end of " + uri);
                }
                skipped += step;
            }
            remaining = spec.f;
            l(spec);
            return spec.f;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (remaining == 0) {
                return -1;
            }
            int wanted = remaining < 0 ? length : (int) Math.min(length, remaining);
            int count = input.read(buffer, offset, wanted);
            if (count == -1) {
                return -1;
            }
            if (remaining > 0) {
                remaining -= count;
            }
            c(count);
            return count;
        }

        @Override
        public Uri p() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            if (input != null) {
                try {
                    input.close();
                } finally {
                    input = null;
                    j();
                }
            }
        }
    }
}
