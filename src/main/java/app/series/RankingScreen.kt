package app.series

/**
 * The ranking list the discover entry opens: the entries shown so far and the cursor of the next
 * page (null after the last one), with the page it started from and the loader that fetches the
 * page for a cursor.
 */
class RankingScreen(
    @JvmField val items: MutableList<Any?>,
    @JvmField var cursor: DiscoverCursor?,
    @JvmField val source: RankingPage,
    @JvmField val loader: X1.l_2,
) {
    companion object {
        // The first page's entries are copied, so appending later pages leaves the page as it was.
        @JvmStatic
        fun create(items: List<*>, cursor: DiscoverCursor?, source: RankingPage, loader: X1.l_2): RankingScreen =
            RankingScreen(ArrayList(items), cursor, source, loader)
    }
}
