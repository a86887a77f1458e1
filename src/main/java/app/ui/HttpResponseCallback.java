/*
 * Receives the outcome of an HTTP call and passes it to a DeviceLinkSync's handler as a
 * DelayedRetryTask, which carries requestTag, minRevision, an optional server revision and a
 * success flag. j reads and parses the body as JSON, and m, the failure path, posts the same task
 * with no revision and no success. Different methods cast target to different types: a Ticket in
 * matchesTicket, a VideoInfo in updateTitle and a DeviceLinkSync in j and m. Each method therefore
 * only works on an instance whose target holds its type.
 */
package app.ui;

import android.os.Handler;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class HttpResponseCallback implements i2.d_2 {
    public Object requestTag;
    public long minRevision;
    public Object target;

    /**
     * Compares the ticket held in target by equality, not identity.
     */
    public boolean matchesTicket(app.series.Ticket ticket) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket");
        return kotlin.jvm.internal.Intrinsics.areEqual((app.series.Ticket) target, ticket);
    }

    public void updateTitle(String tag, long revision, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // Updates apply only to a non-empty tag equal to requestTag whose revision is not below
        // minRevision. With minRevision 5, revision 4 is ignored and revision 5 is applied.
        if (tag.length() > 0 && tag.equals((String) this.requestTag) && revision >= minRevision) {
            app.series.VideoInfo info = (app.series.VideoInfo) this.target;
            app.text.TraceConfig companion = app.series.VideoInfo.traceConfig;
            // target is replaced with a copy whose decoder name comes from SyncUtils.create
            // applied to the new name.
            this.target = app.series.VideoInfo.withDecoderName(info,
                    app.series.SyncUtils.create(name, null, null, 0, 0, 0.0, 62).decoderName);
        }
    }

    @Override
    public void j(m2.j_2 call, i2.v_2 response) {
        try {
            Long revision = null;
            Throwable outer;
            l1: {
                Object parsed;
                l2: {
                    Throwable bodyError;
                    l3: {
                        String text;
                        l4: {
                            i2.x_2 body;
                            v2.h_2 reader;
                            try {
                                body = response.m;
                                // A missing body yields null text, which is parsed as an empty
                                // string below.
                                if (body == null) {
                                    text = null;
                                    break l4;
                                }
                                reader = body.i();
                            } catch (Throwable t) {
                                bodyError = t;
                                break l3;
                            }
                            try {
                                i2.q_2 contentType = body.f();
                                Charset charset;
                                // Falls back to UTF-8 when there is no content type or it names
                                // no charset.
                                if (contentType == null || (charset = contentType.a(kotlin.text.Charsets.UTF_8)) == null) {
                                    charset = kotlin.text.Charsets.UTF_8;
                                }
                                text = reader.s(j2.b_2.r(reader, charset));
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } catch (Throwable t2) {
                                    try {
                                        // A read failure is passed with the reader to CloseableKt.closeFinally and
                                        // then kept as bodyError, so parsing is skipped.
                                        kotlin.io.CloseableKt.closeFinally(reader, t);
                                        throw t2;
                                    } catch (Throwable t3) {
                                        bodyError = t3;
                                        break l3;
                                    }
                                }
                            }
                            try {
                                reader.close();
                            } catch (Throwable t) {
                                bodyError = t;
                                break l3;
                            }
                        }
                        try {
                            // An empty or missing body makes JSONObject throw, so it ends in the
                            // error branch, not as an empty object.
                            String source = text == null ? "" : text;
                            parsed = new JSONObject(source);
                            break l2;
                        } catch (Throwable t) {
                            bodyError = t;
                        }
                    }
                    try {
                        // Any read, close or parse error is passed to u_2.f. A K1.b_2 result
                        // leaves the object null below.
                        parsed = com.google.ads.interactivemedia.v3.impl.u_2.f(bodyError);
                    } catch (Throwable t) {
                        outer = t;
                        break l1;
                    }
                }
                try {
                    JSONObject object = (JSONObject) (parsed instanceof K1.b_2 ? null : parsed);
                    boolean ok;
                    // ok needs a successful response according to response.d(), a parsed object
                    // and an "ok" field that is true. A missing field counts as false.
                    if (response.d() && object != null) {
                        boolean optBoolean = object.optBoolean("ok");
                        ok = true;
                        if (!optBoolean) {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    // A 409 reply carries the server's current revision
                    Long revisionValue = response.j == 409 && object != null
                            ? Long.valueOf(object.optLong("revision")) : revision;
                    // The task runs on the sync handler, not in this callback. A 409 body without
                    // a revision field posts 0, because optLong defaults to it.
                    DeviceLinkSync sync = (DeviceLinkSync) this.target;
                    Handler handler = sync.handler;
                    long minRev = this.minRevision;
                    String tag = (String) this.requestTag;
                    handler.post(new DelayedRetryTask(minRev, this, sync, revisionValue, tag, ok));
                } catch (Throwable t) {
                    outer = t;
                    break l1;
                }
                // The response is closed on success here. On failure it goes through CloseableKt.closeFinally
                // before the throwable is rethrown.
                response.close();
                return;
            }
            // Failures from the error wrapping or from posting end here. The response is closed
            // with the throwable attached, and then the throwable is rethrown.
            try {
                throw outer;
            } finally {
                kotlin.io.CloseableKt.closeFinally(response, outer);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void m(m2.j_2 call, IOException exception) {
        // Network failure: there is no body, so the task is posted with a null revision and ok set
        // to false.
        DeviceLinkSync sync = (DeviceLinkSync) this.target;
        Handler handler = sync.handler;
        long minRev = this.minRevision;
        String tag = (String) this.requestTag;
        handler.post(new DelayedRetryTask(minRev, this, sync, null, tag, false));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
