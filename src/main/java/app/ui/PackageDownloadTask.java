/*
 * Downloads an app update package into its cache file and then tells the ConnectionHolder that it
 * is ready. A file already on disk that passes the checksum check is reused without a request.
 * Otherwise the task fetches the package URL and rejects a failed status, a missing body or a
 * known length that differs from the expected size. It then streams the body into the file with
 * progress reports, and on any failure closes the stream and response before the throwable is
 * rethrown unchanged.
 */
package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import app.func.Action;
import app.http.HttpClient;
import app.http.Response;
import app.http.ResponseBody;
import app.net.Call;
import app.series.ApiClient;
import app.series.AppUpdate;
import app.util2.MediaUtils;
import app.util3.AppUtils;
import web.session.JavaScriptSessionService;

public final class PackageDownloadTask implements Action {
    public final ConnectionHolder manager;
    public final AppUpdate info;
    public final int version;

    public PackageDownloadTask(int version, ConnectionHolder manager, AppUpdate info) {
        this.manager = manager;
        this.info = info;
        this.version = version;
    }

    @Override
    public final Object call() {
        try {
            ApiClient manager2 = this.manager.apiClient;
            AppUpdate info = this.info;
            // The same cache file is both checked here and written below, so a completed download
            // is found by the next run.
            File cacheFile = this.manager.fileFor(info);
            // The progress receiver is built for this manager, version and update and is shared by
            // the cached path and the streamed copy.
            SelectionCallback safeResult = new SelectionCallback(this.manager, this.version, info);
            manager2.getClass();
            // A file already downloaded for this update skips the network request; its progress reads 100%.
            if (AppUtils.verifyFileChecksum(cacheFile, info)) {
                safeResult.b(100);
                this.manager.onPackageReady(info);
                return Unit.INSTANCE;
            }
            HttpClient httpClient = manager2.client;
            String url = info.downloadUrl;
            JavaScriptSessionService request_builder = new JavaScriptSessionService();
            request_builder.setUrl(url);
            // no-cache asks intermediaries not to serve a stored copy of the package.
            request_builder.addHeader("User-Agent", "LordavioTV-Updater");
            request_builder.addHeader("Cache-Control", "no-cache");
            ClientSettings request = request_builder.buildRequest();
            httpClient.getClass();
            Call call = new Call(httpClient, request);
            // The response is obtained on the calling thread, so this task must run off the UI
            // thread.
            Response response = call.execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("安装包下载失败，请稍后重试");
                }
                ResponseBody body = response.body;
                if (body == null) {
                    throw new IOException("安装包为空");
                }
                // A negative length means unknown and is accepted; a known length must equal
                // info.size exactly, so 999 bytes against an expected 1000 fails.
                if (body.contentLength() >= 0 && body.contentLength() != info.size) {
                    throw new IOException("安装包长度异常");
                }
                InputStream downloaded_file = body.byteStream();
                try {
                    AppUtils.downloadPackage(
                            downloaded_file, cacheFile,
                            info,
                            safeResult);
                } catch (Throwable copyError) {
                    // The stream is closed with the copy error attached and then rethrown to the
                    // outer handler, which also closes the response.
                    MediaUtils.closeQuietly(downloaded_file, copyError);
                    throw copyError;
                }
                // On success the stream is closed first and the response afterwards, before the
                // package is reported ready.
                downloaded_file.close();
            } catch (Throwable throwable) {
                MediaUtils.closeQuietly(response, throwable);
                throw throwable;
            }

            response.close();
            this.manager.onPackageReady(info);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Checked IOExceptions from the checks above reach the caller as they are through
            // rethrow.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the throwable is thrown unchanged, and the
        // method never returns.
        throw (T) thrown;
    }

}
