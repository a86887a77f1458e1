package app.ui

/**
 * One artwork load, shared by every request waiting for the same url at the same size. It belongs
 * to the generation it was made in; lower priority values run first and sequence breaks ties, so
 * equal priorities run in the order they were queued.
 */
class LoadTask(
    @JvmField val key: SizedUrlKey,
    @JvmField val generation: Long,
    @JvmField var priority: Int,
    @JvmField val sequence: Long,
) {
    // The requests to hand the bitmap to; a request joins once, however often it is submitted.
    @JvmField val requests = LinkedHashSet<ImageRequest>()

    // Set under the loader's lock and read by the worker between steps, so it is volatile.
    @Volatile @JvmField var cancelled = false

    // The network call, once made, so a cancel can stop it.
    @Volatile @JvmField var call: m2.j_2? = null
}
