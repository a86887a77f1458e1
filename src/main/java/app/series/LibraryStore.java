/*
 * Keeps the library settings as a map of named partitions mirrored in two stores: a key-value map
 * (localReader/localWriter) and a text checkpoint (remoteReader/remoteWriter). load must run once
 * first. It reads both stores, keeps the newer or the only readable copy, and sets libraryState
 * and revision. updatePartitions then merges changes, raises the revision, and writes the
 * checkpoint before the local map; isCurrent checks that both stores still match memory. A
 * checkpoint is a JSON envelope with a payload string and a checksum over revision and payload, so
 * serializeCheckpoint and parseCheckpoint must agree on the format text, the version and the
 * checksum input.
 */
package app.series;

import app.builders.PartitionMap;
import app.core.Failure;
import app.core.Pair;
import app.core.Results;
import app.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import app.support.CommonUtils;
import app.sync.DataParsers;
import app.sync.LibraryDefaults;
import app.sync.ListUtils;
import app.sync.MapUtils;
import app.ui.BatchStorageAction;
import app.ui.LocalStorageProvider;
import com.google.ads.interactivemedia.v3.impl.u_2;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LibraryStore {

    /**
     * Every partition name accepted by updatePartitions and read back by parseCheckpoint. It is
     * built in the static block from the user and restricted sets plus quality, playbackSpeed and
     * autoNext.
     */
    public static final LinkedHashSet allPartitions;
    public static final Set syncablePartitions;
    /**
     * Partitions whose values are sets of strings. They are written as JSON arrays and parsed back
     * into sets.
     */
    public static final Set restrictedPartitions;
    public static final Set userPartitions;
    public final BatchStorageAction localWriter;
    public final LocalStorageProvider remoteReader;
    public final LocalStorageProvider localReader;
    public final BatchStorageAction remoteWriter;
    /**
     * Null until load succeeds. load throws if it is already set, and updatePartitions throws
     * while it is still null.
     */
    public Map libraryState;
    /**
     * Revision of the state in memory. It starts at 0, load sets it to the higher of the local and
     * remote revisions, and each updatePartitions raises it by one.
     */
    public long revision;

    public LibraryStore(LocalStorageProvider local, BatchStorageAction localWrite, LocalStorageProvider remote, BatchStorageAction remoteWrite) {
        this.localReader = local;
        this.localWriter = localWrite;
        this.remoteReader = remote;
        this.remoteWriter = remoteWrite;
    }

    /**
     * Set values become JSON arrays, and all other values are stored unchanged. The payload object
     * is embedded as a string, so the checksum covers the exact text that parseCheckpoint
     * re-reads.
     */
    public static String serializeCheckpoint(Checkpoint pair) throws NoSuchAlgorithmException, JSONException {
        JSONObject model = new JSONObject();
        Map values = pair.values;
        long revision = pair.revision;
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Set) {
                value = new JSONArray(ListUtils.toList((Iterable) value));
            }
            model.put(key, value);
        }
        String payload = model.toString();
        Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
        // The envelope holds format, version 1, revision, payload and the checksum, which
        // SyncUtils.computeSha256Key computes from revision and payload together.
        String serializedCheckpoint = new JSONObject().put("format", "com.example.player.library-checkpoint").put("version", 1).put("revision", revision).put("payload", payload).put("sha256", SyncUtils.computeSha256Key(revision, payload)).toString();
        Intrinsics.checkNotNullExpressionValue(serializedCheckpoint, "toString(...)");
        return serializedCheckpoint;
    }

    /**
     * Throws IllegalArgumentException for a wrong format or version, a revision of 0 or less, or a
     * checksum mismatch. A missing field raises JSONException from org.json.
     */
    public static Checkpoint parseCheckpoint(String content) throws NoSuchAlgorithmException, JSONException {
        JSONObject model = new JSONObject(content);
        if (!Intrinsics.areEqual(model.getString("format"), "com.example.player.library-checkpoint") || model.getInt("version") != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long revision = model.getLong("revision");
        if (revision <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String payloadJson = model.getString("payload");
        String checksum = model.getString("sha256");
        Intrinsics.checkNotNull(payloadJson);
        if (!Intrinsics.areEqual(checksum, SyncUtils.computeSha256Key(revision, payloadJson))) {
            throw new IllegalArgumentException("Library checkpoint checksum mismatch");
        }
        JSONObject payload = new JSONObject(payloadJson);
        ArrayList intersect = new ArrayList();
        // Only known partitions are kept, in allPartitions order. Payload keys outside that set
        // are dropped silently.
        for (Object partition : allPartitions) {
            if (payload.has((String) partition)) {
                intersect.add(partition);
            }
        }
        int capacity = MapUtils.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intersect, 10));
        // Map capacity is never below 16.
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object item : intersect) {
            String key = (String) item;
            Object mark;
            if (!restrictedPartitions.contains(key)) {
                // playbackSpeed is narrowed to a Float. A stored 1.5 comes back as 1.5f, and a
                // JSON 1 comes back as 1.0f rather than an Integer.
                if (Intrinsics.areEqual(key, "playbackSpeed")) {
                    mark = Float.valueOf((float) payload.getDouble(key));
                } else {
                    mark = payload.get(key);
                }
            } else {
                // Restricted partitions are stored as JSON arrays of strings and restored as sets
                JSONArray array = payload.getJSONArray(key);
                // Indices run from 0 to length-1, so ["a","b","a"] becomes the set {a, b};
                // duplicate entries collapse.
                IntRange indices = CommonUtils.intRangeUntil(0, array.length());
                ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = iterator.next();
                    mapped.add(array.getString(index));
                }
                mark = ListUtils.toSet(mapped);
            }
            map.put(key, mark);
        }
        // The partition map is passed through SyncUtils.validateSettings before it is wrapped with
        // the revision.
        return new Checkpoint(revision, SyncUtils.validateSettings(map));
    }

    /**
     * It first writes LibraryDefaults.partitions through updatePartitions, so every call raises
     * the revision and writes both stores. It returns false if the local write reports false. Then
     * it re-reads the checkpoint and throws IllegalStateException if none is returned.
     */
    public final synchronized boolean isCurrent() throws NoSuchAlgorithmException, JSONException {
        if (!updatePartitions(LibraryDefaults.partitions)) {
            return false;
        } else {
            Object remoteOrNull = this.remoteReader.invoke();
            if (remoteOrNull == null) {
                throw new IllegalStateException("Required value was null.");
            } else {
                String remoteText = (String) remoteOrNull;
                Checkpoint pair = parseCheckpoint(remoteText);
                Map actual = (Map) this.localReader.invoke();
                // True only if the checkpoint's revision and values match memory, the validated
                // local map equals libraryState, and the local library_checkpoint_revision is a
                // Number equal to revision. A missing or non-numeric marker gives false.
                return pair.revision == this.revision && pair.values.equals(this.libraryState) && SyncUtils.validateSettings(actual).equals(this.libraryState) && (!(actual.get("library_checkpoint_revision") instanceof Number) ? null : Long.valueOf(((Number) actual.get("library_checkpoint_revision")).longValue())) != null && ((Number) actual.get("library_checkpoint_revision")).longValue() == this.revision;
            }
        }
    }

    /**
     * Requires load to have run. A key outside allPartitions throws before anything is written,
     * and a null value removes that partition.
     */
    public final synchronized boolean updatePartitions(Map values) throws NoSuchAlgorithmException, JSONException {
        Map map = this.libraryState;
        if (map == null) {
            throw new IllegalStateException("Required value was null.");
        } else {
            Map next = MapUtils.toMutableMap(map);
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (!allPartitions.contains(key)) {
                    throw new IllegalArgumentException("Unknown library partition");
                }
                if (value == null) {
                    next.remove(key);
                } else {
                    next.put(key, value);
                }
            }
            PartitionMap validated = SyncUtils.validateSettings(next);
            // Math.addExact throws ArithmeticException at Long.MAX_VALUE instead of wrapping to a
            // negative revision, which parseCheckpoint would reject.
            long nextRevision = Math.addExact(this.revision, 1);
            // The checkpoint is written before the fields change. If the write throws, revision
            // and libraryState keep their old values.
            this.remoteWriter.invoke(serializeCheckpoint(new Checkpoint(nextRevision, validated)));
            this.revision = nextRevision;
            this.libraryState = validated;
            // The local map gets the revision marker alongside the partitions. The returned
            // Boolean is the local writer's result, and memory is already updated even when it is
            // false.
            return (Boolean) this.localWriter.invoke(MapUtils.plus(validated, new Pair("library_checkpoint_revision", nextRevision)));
        }
    }

    public final synchronized Map load() throws IOException {
        // load may run only once per instance.
        if (this.libraryState != null) {
            throw new IllegalStateException("Check failed.");
        }
        Object localResult;
        // A reader exception is caught and replaced by u_2.f(throwable), so a broken local store
        // can still be recovered from the checkpoint.
        try {
            localResult = (Map) this.localReader.invoke();
        } catch (Throwable throwable) {
            localResult = u_2.f(throwable);
        }
        Object validatedResult;
        // Validation runs only when the read succeeded; otherwise the read failure is carried
        // forward.
        if (!(localResult instanceof Failure)) {
            try {
                validatedResult = SyncUtils.validateSettings((Map) localResult);
            } catch (Throwable throwable) {
                validatedResult = u_2.f(throwable);
            }
        } else {
            validatedResult = localResult;
        }
        Map local = (Map) (localResult instanceof Failure ? null : localResult);
        Object storedRevision = local != null ? local.get("library_checkpoint_revision") : null;
        Number revision = storedRevision instanceof Number ? (Number) storedRevision : null;
        // The stored marker counts only if it is numeric, and it is clamped at 0. A marker of -3
        // or a missing marker both give 0.
        long localRevision = revision != null ? Math.max(0, revision.longValue()) : 0;
        Object remoteResult;
        try {
            // A null text means no checkpoint exists. That case is handled apart from a read or
            // parse failure, which is captured below.
            String remoteText = (String) this.remoteReader.invoke();
            if (remoteText != null) {
                remoteResult = parseCheckpoint(remoteText);
            } else {
                remoteResult = null;
            }
        } catch (Throwable throwable) {
            remoteResult = u_2.f(throwable);
        }
        Checkpoint safeRemoteCheckpoint = (Checkpoint) (remoteResult instanceof Failure ? null : remoteResult);
        // The remote checkpoint wins when the local copy is unusable, older, or differs at the same revision
        boolean useRemote = safeRemoteCheckpoint != null && (validatedResult instanceof Failure || (safeRemoteCheckpoint.revision > localRevision || (safeRemoteCheckpoint.revision == localRevision && !safeRemoteCheckpoint.values.equals(!(validatedResult instanceof Failure) ? validatedResult : null))));
        Map resolved;
        // Example: local revision 4 and checkpoint revision 4 with different values, so the
        // checkpoint wins and revision becomes 4. With local 5 and checkpoint 3, the local copy is
        // kept.
        if (useRemote) {
            resolved = safeRemoteCheckpoint.values;
        } else {
            // The local copy is needed but unusable and no checkpoint can replace it, so load
            // fails with the original cause.
            Throwable failure = Results.exceptionOrNull(validatedResult);
            if (failure != null) {
                throw new IOException("Local library could not be loaded safely", failure);
            }
            resolved = (Map) validatedResult;
        }
        // An empty result combined with an unreadable checkpoint is refused rather than accepted
        // as an empty library.
        if (resolved.isEmpty() && (remoteResult instanceof Failure)) {
            throw new IOException("Local library checkpoint is unreadable", Results.exceptionOrNull(remoteResult));
        }
        // Takes the higher of the two revisions even when the local copy wins, so the next
        // updatePartitions goes past both.
        this.revision = Math.max(localRevision, safeRemoteCheckpoint != null ? safeRemoteCheckpoint.revision : 0);
        if (useRemote) {
            // When the checkpoint wins, the local store is rewritten with its values and the
            // marker. If that write fails, libraryState stays null, so load can be called again.
            if (!((Boolean) this.localWriter.invoke(MapUtils.plus(resolved, new Pair("library_checkpoint_revision", this.revision)))).booleanValue()) {
                throw new IllegalStateException("Library checkpoint recovery could not be saved");
            }
        }
        this.libraryState = resolved;
        return resolved;
    }

    static {
        // Builds the fixed partition sets once, when the class loads.
        Set user = DataParsers.setOf(new String[]{"favorites", "likes", "later", "progress", "favoriteUpdates", "searches", "contentType", "recommendationPreference", "frameMode", "accountMarks", "syncJournal"});
        userPartitions = user;
        Set restricted = DataParsers.setOf(new String[]{"watched", "hidden"});
        restrictedPartitions = restricted;
        allPartitions = DataParsers.plusAll(DataParsers.plusAll(user, restricted), DataParsers.setOf(new String[]{"quality", "playbackSpeed", "autoNext"}));
        syncablePartitions = DataParsers.setOf(new String[]{"favorites", "likes", "later", "progress", "searches"});
    }
}
