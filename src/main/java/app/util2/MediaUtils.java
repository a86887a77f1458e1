package app.util2;

import app.series.AccountLibraryData;
import app.series.AccountMark;
import app.series.BackupProgress;
import app.series.CancelableScope;
import app.series.CrashContext;
import app.series.SeriesInfo;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared helpers of the background jobs: per-thread deadlines with cooperative checkpoints, closing
 * with a pending failure, request bodies and calls, and the merges of account library data.
 */
public final class MediaUtils {
    // Deadline (System.nanoTime) of the innermost runWithTimeout on this thread, or null.
    private static final ThreadLocal<Long> deadline = new ThreadLocal<>();

    private MediaUtils() {
    }

    /**
     * Runs block with at most timeoutMs more on this thread's clock. An outer, earlier deadline
     * still applies. The block meets the deadline at its checkpoints (checkDeadline), which throw an
     * InterruptedIOException once it has passed. block is any zero-argument function.
     */
    public static Object runWithTimeout(long timeoutMs, Object block) {
        Long outer = deadline.get();
        long mine = System.nanoTime() + timeoutMs * 1_000_000L;
        deadline.set(outer != null && outer - mine < 0 ? outer : mine);
        try {
            checkDeadline();
            return invoke(block);
        } finally {
            if (outer == null) {
                deadline.remove();
            } else {
                deadline.set(outer);
            }
        }
    }

    /** The same as runWithTimeout, under the name other callers use. */
    public static Object withTimeout(long timeoutMs, Object block) {
        return runWithTimeout(timeoutMs, block);
    }

    /**
     * A checkpoint: throws an IOException when the current CancelableScope was cancelled, or an
     * InterruptedIOException when this thread's deadline has passed. Both leave undeclared, as in
     * Kotlin, since callers sit in lambdas that declare nothing.
     */
    public static void checkDeadline() {
        CancelableScope scope = (CancelableScope) CancelableScope.currentScope.get();
        if (scope != null) {
            synchronized (scope) {
                if (scope.cancelled) {
                    throw sneakyThrow(new IOException("\u8bf7\u6c42\u5df2\u53d6\u6d88"));
                }
            }
        }
        Long end = deadline.get();
        if (end != null && System.nanoTime() - end >= 0) {
            throw sneakyThrow(new InterruptedIOException("\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5"));
        }
    }

    /** A checkpoint after a caught failure, so a cancellation or timeout wins over the failure it caused. */
    public static void checkCancellation() {
        checkDeadline();
    }

    /** A checkpoint at the top of a loop step. */
    public static void ensureActive() {
        checkDeadline();
    }

    /** A checkpoint after a timed block failed, before the failure is judged. */
    public static void resetTimeout() {
        checkDeadline();
    }

    /**
     * Kotlin's closeFinally: closes resource; when a failure is already on its way, a failure of
     * close is added to it as suppressed instead of replacing it. A null resource is skipped.
     * resource is anything with a close() method (streams, sockets, responses).
     */
    public static void closeQuietly(Object resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            close(resource);
            return;
        }
        try {
            close(resource);
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** The same as closeQuietly, under the name other callers use. */
    public static void closeFinally(Object resource, Throwable cause) {
        closeQuietly(resource, cause);
    }

    /**
     * A request body of the UTF-8 text. mediaType is any media type object whose text form is the
     * type ("application/json; charset=utf-8"); OkHttp parses it.
     */
    public static http.StatusLine createBody(String content, Object mediaType) {
        RequestBody body = RequestBody.create(content, mediaType == null ? null : MediaType.parse(mediaType.toString()));
        // The request builder takes bodies under the name http.StatusLine.
        return new http.StatusLine() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws java.io.IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
                body.writeTo(sink);
            }
        };
    }

    /**
     * Executes the call and hands the response to handler (a one-argument function), closing the
     * response afterwards whatever the handler did. Returns what the handler returned. call is an
     * OkHttp Call, or a call object with an execute() method.
     */
    public static Object executeWithCleanup(Object call, Object handler) {
        Object response;
        try {
            response = call instanceof Call ? ((Call) call).execute() : callPublic(call, "execute");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        try {
            Object result = invoke(handler, response);
            close(response);
            return result;
        } catch (Throwable t) {
            closeQuietly(response, t);
            throw sneakyThrow(t);
        }
    }

    /**
     * The crash breadcrumbs stored with a crash report. screen and phase must be known labels,
     * and sequence non-negative; anything else is rejected.
     */
    public static CrashContext parseEvent(JSONObject json) {
        try {
            String screen = json.getString("screen");
            String phase = json.getString("phase");
            long sequence = json.getLong("sequence");
            JSONArray trailJson = json.optJSONArray("trail");
            List<String> trail = new ArrayList<>();
            if (trailJson != null) {
                for (int i = 0; i < trailJson.length(); i++) {
                    trail.add(trailJson.getString(i));
                }
            }
            if (!CrashContext.screens.contains(screen) || !CrashContext.phases.contains(phase) || sequence < 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return new CrashContext(screen, phase, sequence, Collections.unmodifiableList(trail));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Marks for the series of a backup that the account does not hold as set yet, stamped now.
     * Series already marked, and repeats within the backup, give nothing.
     */
    public static ArrayList buildEntries(long now, List localMarks, List backupSeries) {
        Set<String> known = new HashSet<>();
        for (Object item : localMarks) {
            AccountMark mark = (AccountMark) item;
            if (mark.selected) {
                known.add(mark.series.id);
            }
        }
        ArrayList<AccountMark> entries = new ArrayList<>();
        for (Object item : backupSeries) {
            SeriesInfo series = (SeriesInfo) item;
            if (known.add(series.id)) {
                entries.add(new AccountMark(series, now));
            }
        }
        return entries;
    }

    /**
     * Merges incoming account data into base. Favorites are keyed by series, likes by series and
     * episode, history by series; on a shared key the newer entry wins (base on a tie). Base order
     * is kept and new keys follow in incoming order. The completeness flags are base's.
     */
    public static AccountLibraryData mergeRecords(AccountLibraryData base, AccountLibraryData incoming) {
        return new AccountLibraryData(base.accountId, mergeMarks(base.favorites, incoming.favorites, false),
                mergeMarks(base.likes, incoming.likes, true), mergeHistory(base.history, incoming.history),
                base.favoritesComplete, base.likesComplete);
    }

    private static List mergeMarks(List base, List incoming, boolean perEpisode) {
        Map<String, AccountMark> merged = new LinkedHashMap<>();
        for (List list : new List[] {base, incoming}) {
            for (Object item : list) {
                AccountMark mark = (AccountMark) item;
                String key = perEpisode ? mark.series.id + ":" + mark.episodeId : mark.series.id;
                AccountMark current = merged.get(key);
                if (current == null || mark.updatedAt > current.updatedAt) {
                    merged.put(key, mark);
                }
            }
        }
        return new ArrayList<>(merged.values());
    }

    private static List mergeHistory(List base, List incoming) {
        Map<String, BackupProgress> merged = new LinkedHashMap<>();
        for (List list : new List[] {base, incoming}) {
            for (Object item : list) {
                BackupProgress progress = (BackupProgress) item;
                BackupProgress current = merged.get(progress.series.id);
                if (current == null || progress.updatedAt > current.updatedAt) {
                    merged.put(progress.series.id, progress);
                }
            }
        }
        return new ArrayList<>(merged.values());
    }

    /**
     * Calls a zero-argument function. Callers hand in Kotlin's Function0 under several renamed
     * interfaces, so besides the known types the one abstract no-argument method of its interfaces
     * is called.
     */
    private static Object invoke(Object block) {
        if (block instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0) block).invoke();
        }
        if (block instanceof Callable) {
            try {
                return ((Callable) block).call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
        if (block instanceof Supplier) {
            return ((Supplier) block).get();
        }
        return invokeInterfaceMethod(block);
    }

    /** Calls a one-argument function, by the same rules as invoke. */
    private static Object invoke(Object function, Object argument) {
        if (function instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1) function).invoke(argument);
        }
        if (function instanceof java.util.function.Function) {
            return ((java.util.function.Function) function).apply(argument);
        }
        return invokeInterfaceMethod(function, argument);
    }

    private static Object invokeInterfaceMethod(Object target, Object... arguments) {
        Method method = findFunctionMethod(target.getClass(), arguments.length);
        if (method == null) {
            throw new IllegalArgumentException("Not a function of " + arguments.length + " arguments: " + target.getClass().getName());
        }
        try {
            method.setAccessible(true);
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findFunctionMethod(Class type, int arity) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            for (Class face : c.getInterfaces()) {
                Method found = findAbstract(face, arity);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Method findAbstract(Class face, int arity) {
        for (Method m : face.getMethods()) {
            if (Modifier.isAbstract(m.getModifiers()) && m.getParameterCount() == arity && m.getDeclaringClass() != Object.class) {
                return m;
            }
        }
        return null;
    }

    private static void close(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        } else {
            callPublic(resource, "close");
        }
    }

    // Calls a public no-argument method by name, for objects of types this class cannot name.
    private static Object callPublic(Object target, String name) {
        try {
            return target.getClass().getMethod(name).invoke(target);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(target.getClass().getName() + " has no " + name + "()", e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
