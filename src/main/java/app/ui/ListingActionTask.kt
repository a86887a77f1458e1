/*
 * Holds the SearchPanel actions, one per index, fixed when the object is constructed. Index 0
 * reads a bundled JSON entry file and fetches the first ranking page. Index 1 builds and shows the
 * filter dialog, or loads the catalog when no filter data exists yet. The remaining indexes enter
 * search mode, refresh or retry, open item actions, hide the keyboard, submit searches, move focus
 * and turn pages. Any index outside 0–12 clears saved searches.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.series.DiscoverConfig
import app.series.DiscoverGenre
import app.series.DiscoverSelection
import app.series.DiscoverWindow
import app.series.RankedSeries
import app.series.RankingScreen
import app.series.SearchResult
import app.series.SeriesAdapter
import callbacks.Action
import app.function.ResultCallback
import com.google.ads.interactivemedia.v3.impl.u_2
import com.lordavio.tv.R
import java.io.IOException
import org.json.JSONObject
import app.internal.FlagHolder
import app.internal.ValueHolder

/**
 * run returns the result of RankingScreen.create for index 0 and Unit for every other index.
 */
class ListingActionTask(val owner: SearchPanel, val index: Int) : X1.a_2 {
    override fun run(): Any {
        return when (index) {
        0 -> {
            val syncUtils0 = owner.repository.primary
            val ref0 = SeriesAdapter::class.java.classLoader
            // The IOException is thrown both when the class loader is null and when the resource
            // is missing, because both cases reach the elvis branch.
            val stream = ref0?.getResourceAsStream("discovery-entry.json") ?: throw IOException("缺少榜单入口配置，请更新应用")
            // The whole resource is read as UTF-8 text, and use closes the reader even if reading
            // fails.
            val root = JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            // The config is built from the root object together with the cell_id, tab_type and
            // client_template keys, with an empty fourth list.
            val second = syncUtils0.fetchRankPage(DiscoverConfig(
                u_2.t("cell_id", root),
                u_2.t("tab_type", root),
                u_2.t("client_template", root),
                emptyList<Any>()
            ), DiscoverSelection(7, null, null), null)
            // The screen gets the fetched page's groups and next cursor. Its loader is bound to
            // the same repository and to this first page.
            RankingScreen.create(second.groups, second.next,
                source = second, loader = MultiActionHandler(10, syncUtils0, second))
        }

        1 -> {
            // These sizes are in dp and are converted with owner.dp wherever they are used.
            val buttonHeight = 38
            val outerPadding = 12
            val sidePadding = 18
            val gap = 4
            val context = owner.activity
            val syncState = owner.state
            val filters2 = syncState.filter
            if (filters2 != null) {
                // Holds the selection being edited in the dialog. Every handler below receives
                // this same holder, so each one sees updates made by the others.
                val tempFilterSelection = ValueHolder<DiscoverSelection>()
                tempFilterSelection.value = filters2.normalizeSelection(syncState.paging)
                val popup = Dialog(context)
                popup.requestWindowFeature(Window.FEATURE_NO_TITLE)

                // The panel stacks these rows in order: title, scrolling tabs and options,
                // selection description, reset/apply row, footer hint.
                val panelBox = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(owner.dp(sidePadding), owner.dp(outerPadding), owner.dp(sidePadding), owner.dp(outerPadding))
                    background = UiTheme.createCardDrawable(UiTheme.INSTANCE, context, Color.rgb(17, 25, 36), 0, 12)
                }

                val primaryColor = LocalizedStrings.appResources
                val highlight = owner.createText(LocalizedStrings.getFormattedString(R.string.filter_board,
                    LocalizedStrings.resolve(filters2.findBoard(tempFilterSelection.value as DiscoverSelection).title)), 19.0f)
                panelBox.addView(highlight)

                val buttonRow = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                val secondaryColor = ScrollView(context).apply {
                    isVerticalScrollBarEnabled = false
                    addView(buttonRow)
                }
                // A height of 0 with weight 1 gives the scroll area whatever vertical space the
                // fixed rows leave over.
                panelBox.addView(secondaryColor, LinearLayout.LayoutParams(-1, 0).apply {
                    weight = 1.0f
                    topMargin = owner.dp(10)
                })

                val syncInfo = owner.createText(LocalizedStrings.resolve(filters2.describeSelection(tempFilterSelection.value as DiscoverSelection)), 12.0f, UiTheme.TEXT_SECONDARY).apply {
                    maxLines = 2
                    setPadding(0, owner.dp(gap), 0, owner.dp(gap))
                }
                panelBox.addView(syncInfo)

                val actionRow = LinearLayout(context)
                val tabRow = LinearLayout(context)
                val buttonMap = LinkedHashMap<String, TextView>()
                val optionsColumn = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                buttonRow.addView(tabRow, LinearLayout.LayoutParams(-1, -2).apply {
                    bottomMargin = owner.dp(6)
                })
                buttonRow.addView(optionsColumn, LinearLayout.LayoutParams(-1, -2))
                // panelReady stays false until the dialog is shown and the initial focus request
                // is made, and each tab's focus listener receives it.
                val focusFlag = FlagHolder()
                val panelReady = FlagHolder()
                // This is a holder rather than a plain value because the tab handlers need a
                // reference before SectionRenderer exists, and SectionRenderer itself receives the
                // holder.
                val renderOptions = ValueHolder<ResultCallback>()
                // One button per tab in the top row
                for (tab in filters2.genres as List<DiscoverGenre>) {
                    val tabButton = owner.createButton(tab.title, false,
                        BranchTask(tab, buttonMap, tempFilterSelection, filters2, renderOptions, secondaryColor, 1))
                    // Keyed by tab.id so the selection's genre can find its button for initial
                    // focus.
                    buttonMap[tab.id] = tabButton
                    tabButton.onFocusChangeListener = ScrollFocusListener(panelReady, focusFlag, tab, tempFilterSelection,
                        filters2, renderOptions, secondaryColor, buttonMap, owner)
                    tabRow.addView(tabButton, LinearLayout.LayoutParams(0, -2).apply {
                        weight = 1.0f
                        rightMargin = owner.dp(3)
                    })
                }
                // This is assigned after the loop so that buttonMap and tabRow already contain
                // every tab, and before the first render call below.
                renderOptions.value = SectionRenderer(focusFlag, optionsColumn, buttonMap, tempFilterSelection, highlight,
                    filters2, syncInfo, owner, actionRow, tabRow, renderOptions)

                val resetButton = owner.createButton(LocalizedStrings.getString(R.string.filter_reset), false,
                    ReaderTask(filters2, tempFilterSelection, renderOptions, 3))
                SearchPanel.applyButtonStyle(resetButton, owner, false)
                resetButton.onFocusChangeListener = FocusHighlighter(4, resetButton, owner)
                actionRow.addView(resetButton, LinearLayout.LayoutParams(0, owner.dp(buttonHeight)).apply {
                    weight = 1.0f
                    rightMargin = owner.dp(8)
                })
                val confirmButton = owner.createButton(LocalizedStrings.getString(R.string.filter_apply), true,
                    BackgroundTask2(filters2, tempFilterSelection, popup, owner, 0))
                actionRow.addView(confirmButton, LinearLayout.LayoutParams(0, owner.dp(buttonHeight)).apply {
                    weight = 2.0f
                })
                panelBox.addView(actionRow)

                val footerHint = owner.createText(LocalizedStrings.getString(R.string.filter_footer), 11.0f, UiTheme.TEXT_SECONDARY).apply {
                    gravity = Gravity.CENTER
                    setPadding(0, owner.dp(gap), 0, 0)
                }
                panelBox.addView(footerHint)
                popup.setContentView(panelBox)
                (renderOptions.value as ResultCallback).onResult(null)
                owner.dialogHost.showAnchored(popup, owner.filterButton, ResourceProvider(12))
                // If no tab id matches the selection's genre, this focus request is skipped.
                buttonMap[(tempFilterSelection.value as DiscoverSelection).genre]?.requestFocus()
                panelReady.value = true
                SearchPanel.highlightSelection(buttonMap, tempFilterSelection, owner)
            } else if (!owner.loading) {
                owner.loadCatalog()
            }
            Unit
        }

        2 -> {
            owner.enterSearchMode()
            owner.searchInput.requestFocus()
            Unit
        }

        3 -> {
            // In search mode the current keyword is resubmitted. Otherwise, if the current page's
            // window has a problem, only that window is reloaded. Otherwise all paging state is
            // cleared and rendering restarts from page 1.
            owner.saveScrollState()
            owner.cancelPending()
            val sOwner0 = owner.state
            val searchMode = sOwner0.searchMode
            val pending = sOwner0.pending
            if (searchMode) {
                owner.submitSearch(sOwner0.keyword)
            } else {
                val windowSync = pending[sOwner0.page] as DiscoverWindow?
                val e = windowSync?.takeIf { it.problem != null }
                if (e != null) {
                    // Retry only the page that failed
                    owner.navigateTo(e)
                } else {
                    sOwner0.seen.clear()
                    // Paging returns to page 1 before the per-page maps are cleared, so the reload
                    // starts from the first page.
                    sOwner0.page = 1
                    pending.clear()
                    sOwner0.selected.clear()
                    sOwner0.cache.clear()
                    if (sOwner0.filter == null) owner.loadCatalog() else owner.renderState()
                }
            }
            Unit
        }

        4 -> {
            val sOwner0 = owner.state
            // Search mode uses the grid's selected entry. Otherwise it looks for the current page's
            // item whose series id equals results[currentKey]. Nothing is invoked if neither is
            // found.
            val id = sOwner0.results[owner.currentKey]
            val series = if (sOwner0.searchMode) {
                (sOwner0.cursor.items.getOrNull(sOwner0.loadCount) as SearchResult?)?.series
            } else {
                (sOwner0.pending[sOwner0.page] as DiscoverWindow?)?.items?.firstOrNull { (it as RankedSeries).series.id == id }?.let { (it as RankedSeries).series }
            }
            series?.let { info ->
                owner.itemCallbacks.invoke(info, owner.actionsButton)
            }
            Unit
        }

        5 -> {
            val manager = owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The soft keyboard is hidden before the action callbacks run.
            manager.hideSoftInputFromWindow(owner.searchInput.windowToken, 0)
            owner.actionCallbacks.run()
            Unit
        }

        6 -> {
            val text = owner.searchInput
            // Submits whatever is currently in the input, including an empty string.
            owner.submitSearch(text.text.toString())
            Unit
        }

        7 -> {
            owner.state.loading = false
            owner.searchInput.requestFocus()
            Unit
        }

        8 -> {
            owner.actionsButton.requestFocus()
            Unit
        }

        9 -> {
            // Indexes 9 and 10 move one page back and one page forward.
            owner.navigatePage(-1)
            Unit
        }

        10 -> {
            owner.navigatePage(1)
            Unit
        }

        11 -> {
            // Leaves search mode and reloads the catalog, unless a load is already running.
            owner.state.searchMode = false
            if (!owner.loading) {
                owner.loadCatalog()
            }
            Unit
        }

        12 -> {
            if (owner.state.filter == null) {
                owner.loadCatalog()
            } else {
                owner.renderState()
            }
            Unit
        }

        else -> {
            // Any index outside 0–12 reaches here: it empties the saved searches and persists the
            // "searches" entry.
            owner.library.snapshot().searches = emptyList()
            owner.library.persist("searches")
            Unit
        }
    }

    }
}
