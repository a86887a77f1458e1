package app.ui;

import app.series.ResultHandle;

public final class MediaSourceProvider implements J.g_2 {
    public final int mode;
    public final ResultHandle source;

    public MediaSourceProvider(ResultHandle resultHandle, int mode) {
        this.mode = mode;
        this.source = resultHandle;
    }

    /**
     * Each call returns a new CachedVideoDataSource over the same handle, and both modes give the same
     * result.
     */
    @Override
    public final J.h_2 r() {
        switch (this.mode) {
            case 0:
                return new CachedVideoDataSource(this.source);
            default:
                return new CachedVideoDataSource(this.source);
        }
    }
}
