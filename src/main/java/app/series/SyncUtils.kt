@file:JvmName("SyncUtils")

package app.series

import app.series.LibraryStore.allPartitions
import app.series.LibraryStore.restrictedPartitions
import app.series.LibraryStore.syncablePartitions
import app.series.LibraryStore.userPartitions
import app.sync.DataParsers
import app.util2.MediaUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.security.MessageDigest
import kotlin.math.absoluteValue

// Hex-encoded SHA-256 of "<timestamp>\n<token>".
internal fun computeSha256Key(timestamp: Long, token: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest("$timestamp\n$token".toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}

// A PartitionMap (Kotlin's MapBuilder under the name the Java callers use), in partition order.
internal fun validateSettings(raw: Map<String, Any?>): app.builders.PartitionMap {
    return app.builders.PartitionMap().apply {
        // Absent or null entries are left out of the result.
        allPartitions.filterIsInstance<String>().forEach { name ->
            val value = raw[name] ?: return@forEach

            val typed: Any =
                when (name) {
                    in userPartitions -> {
                        require(value is String) { "Invalid library string: $name" }
                        // Parsed only to validate the stored JSON; the raw string is kept.
                        if (name in syncablePartitions) JSONArray(value)
                        if (name == "favoriteUpdates" || name == "accountMarks") JSONObject(value)
                        if (name == "syncJournal") DataParsers.parseSyncState(value)
                        value
                    }

                    in restrictedPartitions -> {
                        require(value is Set<*> && value.all { it is String })
                        value.filterIsInstance<String>().toSet()
                    }

                    "quality" -> {
                        require(value is Int)
                        value
                    }

                    "playbackSpeed" -> {
                        // The bound rejects NaN and both infinities.
                        require(value is Float && value.absoluteValue <= Float.MAX_VALUE)
                        value
                    }

                    else -> {
                        require(value is Boolean)
                        value
                    }
                }

            put(name, typed)
        }
    }
}

internal fun resolveSelection(
    episodeIds: List<String>,
    history: BackupProgress?,
    selectedId: String?,
): ResumeTarget? {
    require(episodeIds.isNotEmpty())
    val index = episodeIds.indexOf(selectedId)
    // A selected id that is found moves to the next episode at position 0, or gives null when it
    // is the last. An unknown or null id falls back to history or index 0, since startFromFirst is
    // passed as true.
    return if (index >= 0) episodeIds.getOrNull(index + 1)?.let { ResumeTarget(index + 1, 0L) } else computeResumeIndex(episodeIds, history, 0L, true, null, false)
}

internal fun computePageLayout(
    width: Int,
    height: Int,
    columns: Int,
    gap: Int,
    period: Int,
    valueAtStart: Int,
): PosterGeometry {
    val raw = (width - (columns - 1) * gap) / columns
    val minWidth = period + 1
    val widthConstrained = raw.coerceAtLeast(minWidth)
    val availableHeight = (height - valueAtStart).coerceAtLeast(1)
    // Worked example: width 1000, 3 columns, gap 20 gives raw 320. With period 20 and height 800
    // minus 100, s0 is 300 / 0.7 = 428, under the cap of 700. The first value is then 299 + 20 =
    // 319, because truncating can land one below raw.
    val s0 = ((widthConstrained - period) / 0.7f).toInt().coerceAtMost(availableHeight)
    return PosterGeometry((s0 * 0.7f).toInt() + period, s0)
}

/**
 * Unknown or missing keys fall back to ALL.
 */
internal fun findByKey(key: String?): RecommendationPref = RecommendationPref.entries.firstOrNull { it.key == key } ?: RecommendationPref.ALL

internal fun fetchRanking(
    config: DiscoverConfig,
    selection: DiscoverSelection,
    cursor: DiscoverPagingCursor? = null,
    seenIds: Set<String> = emptySet(),
    uiState: List<RankedSeries> = emptyList(),
    onRankingLoadStart: RankingPage? = null,
    generation: (Any?) -> Any?,
): DiscoverWindow {
    if (cursor != null && cursor.selection != selection) throw IllegalArgumentException("榜单筛选条件已改变")

    // AllSearchLoader (this function's compiled loop) shares its state through Ref holders: the
    // config and selection of the last page, the remote cursor, the pending entries and whether the
    // remote side is exhausted. onRankingLoadStart is a page already loaded, used before any fetch;
    // generation loads the page after a remote cursor (null for the first page).
    val activeConfig = Y1.n_2().apply { g = config }
    val nextCursor = Y1.n_2().apply { g = selection }
    val updatedCursor = Y1.n_2().apply { g = cursor?.remote }
    val mergedPending = Y1.n_2().apply { g = cursor?.pending ?: emptyList<RankedSeries>() }
    val isRemoteExhausted = Y1.k_2().apply { g = cursor?.exhausted ?: false }

    // Keeps the first entry per id, drops ids already seen and caps the result at 10.
    val deduped = ArrayList(uiState.distinctBy { it.series.id }.filter { it.series.id !in seenIds }.take(10))
    val excluded = (seenIds + deduped.map { it.series.id }).toMutableSet()

    val callback = Y1.n_2().apply { g = onRankingLoadStart }
    val scopeMutated = Y1.n_2()

    // The page loader in the function type AllSearchLoader calls (its b is invoke).
    val decoder = object : X1.l_2 {
        override fun b(value: Any?): Any? = generation(value)
    }

    try {
        runWithTimeout(20000L) {
            AllSearchLoader(deduped, mergedPending, excluded, isRemoteExhausted, scopeMutated, callback, decoder, updatedCursor, activeConfig, nextCursor).a()
        }
    } catch (e: IOException) {
        // An IOException becomes a message in the returned window instead of propagating.
        // checkDeadline runs first so its outcome takes precedence.
        checkDeadline()
        scopeMutated.g = e.message ?: "榜单暂时无法读取，请重试"
    }

    @Suppress("UNCHECKED_CAST")
    val pending = mergedPending.g as List<RankedSeries>
    // No paging cursor once the remote side is exhausted and nothing is pending.
    val finalCursor = if (pending.isNotEmpty() || !isRemoteExhausted.g) {
        DiscoverPagingCursor(updatedCursor.g as DiscoverCursor?, pending, nextCursor.g as DiscoverSelection, isRemoteExhausted.g)
    } else null

    return DiscoverWindow(activeConfig.g as DiscoverConfig, nextCursor.g as DiscoverSelection, deduped, finalCursor, scopeMutated.g as String?)
}

internal fun buildSanitizedParams(
    playlistCodeRaw: String? = null,
    playlistIdRaw: String? = null,
    canonicalIdRaw: String? = null,
    canonicalMatcherRaw: Int = 0,
    playlistIncompleteRaw: Int = 0,
    minProviderCountRaw: Double = 0.0,
): VideoInfo {
    val safeId = playlistCodeRaw?.takeIf { VideoInfo.idPattern.matches(it) } ?: ""

    val safeMatcher = playlistIdRaw?.takeIf { VideoInfo.mimeTypePattern.matches(it) } ?: ""

    // Values with leading or trailing whitespace are rejected, not trimmed.
    val safePlaylist = canonicalIdRaw?.takeIf { it == it.trim() && VideoInfo.codecsPattern.matches(it) } ?: ""

    // Accepts 1 to 32768 inclusive. Out-of-range values become 0.
    val safeCanonical = canonicalMatcherRaw.takeIf { 1 <= it && it < 32769 } ?: 0
    val safeCoverage = playlistIncompleteRaw.takeIf { 1 <= it && it < 32769 } ?: 0
    // Accepts only finite values in (0, 1000]. Anything else becomes 0.0.
    val safeSegmentCount = minProviderCountRaw.takeIf { it.absoluteValue <= Double.MAX_VALUE && it > 0.0 && it <= 1000.0 } ?: 0.0

    // VideoInfo is a Java class, so its arguments go by position: decoder name, mime type,
    // codecs, width, height, frame rate.
    return VideoInfo(safeId, safeMatcher, safePlaylist, safeCanonical, safeCoverage, safeSegmentCount)
}

/** buildSanitizedParams under the names Java callers use; their default mask changes nothing. */
internal fun create(
    decoderName: String?,
    mimeType: String?,
    codecs: String?,
    width: Int,
    height: Int,
    frameRate: Double,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): VideoInfo = buildSanitizedParams(decoderName, mimeType, codecs, width, height, frameRate)

internal fun buildSanitizedParamsWithDefaults(
    decoderName: String?,
    mimeType: String?,
    codecs: String?,
    width: Int,
    height: Int,
    frameRate: Double,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): VideoInfo = buildSanitizedParams(decoderName, mimeType, codecs, width, height, frameRate)

/** fetchRanking as Java calls it: mask bit 32 leaves out onRankingLoadStart. */
internal fun discover(
    config: DiscoverConfig,
    selection: DiscoverSelection,
    cursor: DiscoverPagingCursor?,
    seenIds: Set<String>,
    uiState: List<RankedSeries>,
    onRankingLoadStart: RankingPage?,
    generation: (Any?) -> Any?,
    mask: Int,
): DiscoverWindow = fetchRanking(config, selection, cursor, seenIds, uiState, if (mask and 32 != 0) null else onRankingLoadStart, generation)

// Partitions whose stored value is a JSON array text.
private val jsonArrayPartitions = setOf("favorites", "likes", "later", "progress", "searches")

// The shared deadline helpers, taking a Kotlin block.
private fun runWithTimeout(timeoutMs: Long, block: () -> Unit) {
    MediaUtils.runWithTimeout(timeoutMs, block)
}

private fun checkDeadline() = MediaUtils.checkDeadline()

internal fun computeResumeIndex(
    episodeIds: List<String>,
    history: BackupProgress?,
    defaultPosition: Long,
    startFromFirst: Boolean,
    selectedId: String?,
    preferSelectedEpisode: Boolean,
): ResumeTarget {
    if (preferSelectedEpisode && !startFromFirst && selectedId in episodeIds) return ResumeTarget(episodeIds.indexOf(selectedId), defaultPosition.takeIf { it >= 0 } ?: 0)
    // History outranks a plain selectedId. An episode missing from the list restarts at 0 rather
    // than trying the selection.
    if (history != null) {
        val episodeId = history.episodeId
        val position = history.position
        val completed = history.completed
        require(episodeIds.isNotEmpty())
        val targetIndex = episodeIds.indexOf(episodeId)
        if (targetIndex < 0) return ResumeTarget(0, 0)
        return if (completed) {
            // Finishing the last episode keeps it selected instead of going past the end.
            val nextIndex = (targetIndex + 1).coerceAtMost(episodeIds.lastIndex)
            ResumeTarget(nextIndex, 0)
        } else {
            ResumeTarget(targetIndex, position.takeIf { it >= 0 } ?: 0)
        }
    }

    if (selectedId != null && selectedId in episodeIds && !startFromFirst) {
        return ResumeTarget(episodeIds.indexOf(selectedId), defaultPosition.takeIf { it >= 0 } ?: 0)
    }
    return ResumeTarget(0, 0)
}
