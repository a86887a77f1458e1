/*
 * Maps an integer action code to one operation on a MainActivity, so a single invoke() can serve
 * many small callbacks. Some codes return a value: the account, the library, a new ApiClient2 or
 * PrefetchManager, a PlaybackPosition or an online flag. The other codes change activity state and
 * return Unit. The code is a val set at construction, and invoke() reads and writes the activity's
 * fields directly. Code 7 is the longest path: it reconciles the tab bar with the current tab list
 * once the library is loaded.
 */
package app.ui

import app.series.ApiClient2
import app.series.ClientDevice
import app.series.SearchMode
import com.lordavio.tv.LordavioApplication
import com.lordavio.tv.MainActivity

// Runs one of MainActivity's deferred actions, chosen by its index.
class MainActionTask(val activity: MainActivity, val action: Int) : X1.a_2 {
    /**
     * Returns Any? because results differ by code, so callers must cast to the type their code
     * yields; Unit marks a code with no result.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> return activity.account
            1 -> {
                val page = activity.pageIndex
                // Goes back one page only when not on the first: pageIndex 2 becomes 1 and the
                // detail screen is redrawn going PREVIOUS, while at 0 nothing happens.
                if (page > 0) {
                    activity.pageIndex = page - 1
                    activity.showDetailScreen(false, Direction.PREVIOUS)
                }
                return Unit
            }
            2 -> {
                return activity.library
            }
            3 -> {
                activity.showTab(false, true)
                return Unit
            }
            4 -> {
                val applicationContext = activity.applicationContext as LordavioApplication
                // Takes the device id from the ClientDevice held by the application's
                // bidScheduler; the cast throws ClassCastException if that supplier holds another
                // type.
                return ApiClient2(null, (applicationContext.bidScheduler.get() as ClientDevice).deviceId, 3)
            }
            5 -> {
                // Codes 5 and 6 build PrefetchManagers that differ only in their label string.
                return PrefetchManager(activity.dataProvider, activity.prefetchWorker, "下一集")
            }
            6 -> {
                return PrefetchManager(activity.dataProvider, activity.prefetchWorker, "下一部推荐")
            }
            7 -> {
                // Does nothing unless the library is both ready and loaded; only then is the tab
                // list from appComponent compared with what is displayed.
                if (activity.libraryReady) {
                    val cacheMap = activity.cacheMap
                    val focusables = activity.focusableViews
                    if (activity.library.isLoaded()) {
                        val cur = activity.appComponent.tabs()
                        val catalogState = activity.catalogState
                        // On the h5 screen the open catalog must still be in the new tab list. If
                        // it is gone, the tab view is redrawn. If its url changed, its cache entry
                        // is dropped around the WebView release and the item is reopened.
                        if (activity.currentScreen == "h5" && catalogState != null) {
                            val catalogId = catalogState.id
                            val matchedItem = cur.firstOrNull { it.id == catalogId }
                            if (matchedItem == null) {
                                activity.showTab(false, true)
                                return Unit
                            }
                            val matchedId = matchedItem.id
                            if (matchedItem.url != catalogState.url) {
                                cacheMap.remove(catalogId)
                                activity.releaseWebView()
                                cacheMap.remove(catalogId)
                                activity.openCollectionItem(matchedItem, true)
                                return Unit
                            }
                            // With the same id and url, the stored state takes the fresh item, and
                            // the tab bar is rebuilt only when the list differs from
                            // displayedItems.
                            activity.catalogState = matchedItem
                            if (cur != activity.displayedItems) {
                                // Remember whether a tab had focus before the tab bar is rebuilt.
                                val focusedAny = focusables.any { it.hasFocus() }
                                val linearLayout = activity.rowLayout
                                if (linearLayout != null) {
                                    val horizontalScrollView = activity.rowScroll
                                    if (horizontalScrollView != null) {
                                        linearLayout.removeView(horizontalScrollView)
                                    }
                                    // Clearing focusables before buildTabBar leaves only the new
                                    // buttons in the list, which the lookups below search by tag.
                                    focusables.clear()
                                    activity.buildTabBar(linearLayout, 0)
                                    val currentEntryView = activity.currentEntryView
                                    if (currentEntryView != null) {
                                        // first throws NoSuchElementException if no rebuilt
                                        // button's tag equals Destination(matchedId). Focus then
                                        // goes up from the entry's button and WebView to that tab,
                                        // and down from the tab back to the entry.
                                        val target = focusables.first { it.tag == Destination(matchedId) }
                                        currentEntryView.navigation = target
                                        currentEntryView.actionButton.setNextFocusUpId(target.id)
                                        currentEntryView.webView.setNextFocusUpId(target.id)
                                        target.setNextFocusDownId(currentEntryView.entryId)
                                    }
                                    if (focusedAny) {
                                        val button = focusables.first { it.tag == Destination(matchedId) }
                                        button.requestFocus()
                                    }
                                }
                            }
                        } else if (activity.currentScreen == "catalog" && cur != activity.displayedItems) {
                            val tvTools = activity.tvTools
                            // On the catalog screen a changed list redraws the tabs only off TV,
                            // keeping focus on the bar if a tab held it.
                            if (!tvTools.isTv()) {
                                activity.showTab(false, focusables.any { it.hasFocus() })
                            }
                        }
                    }
                }
                return Unit
            }
            8 -> {
                activity.refreshAds()
                return Unit
            }
            9 -> {
                // Resets to the first page and clears the remembered focus tag before redrawing.
                activity.currentPage = 1
                activity.lastFocusedTag = ""
                activity.showTab(true)
                return Unit
            }
            10 -> {
                activity.showTab(true)
                return Unit
            }
            11 -> {
                // Finds the item whose id equals the remembered focus tag; with no match, nothing
                // happens.
                val item = activity.items.firstOrNull { it.id == activity.lastFocusedTag }
                if (item != null) {
                    val itemId = item.id
                    // The item leaves the watch history only if the history holds it (as the
                    // history menu's remove does). refreshItem runs either way.
                    if (activity.library.findProgress(itemId) != null) {
                        activity.library.removeHistory(itemId)
                    }
                    activity.refreshItem(itemId, true)
                }
                return Unit
            }
            12 -> {
                activity.catalogState2.refreshing = true
                return Unit
            }
            13 -> {
                activity.startVoiceSearch(SearchMode.DISCOVERY_SEARCH)
                return Unit
            }
            14 -> {
                activity.updateRecommendationPreview()
                // The preview is updated first, then ActivityTaskRunner action 0 is queued on the
                // main handler to run after the current message.
                activity.mainHandler.post(ActivityTaskRunner(activity, 0))
                return Unit
            }
            15 -> {
                activity.refreshCatalog(true)
                return Unit
            }
            16 -> {
                // Clears both the shown and the stored error, then reloads the library with
                // StateSupplier 5 as provider and MainCallback 0 as listener.
                activity.showErrorScreen(null)
                activity.loadError = null
                val library = activity.library
                val prefsProvider = StateSupplier(activity, 5)
                val listener = MainCallback(activity, 0)
                library.load(prefsProvider, listener)
                return Unit
            }
            17 -> {
                val bannerSlot = activity.adSlot
                if (bannerSlot != null) {
                    // Making the ad slot focusable in both modes lets requestFocus move focus to
                    // it; controlsShown is cleared even when the slot is null.
                    bannerSlot.setFocusable(true)
                    bannerSlot.setFocusableInTouchMode(true)
                    bannerSlot.requestFocus()
                }
                activity.controlsShown = false
                return Unit
            }
            18 -> {
                val savedPosition = activity.playbackPosition
                val mediaPlayer = activity.player
                var duration = 0L
                if (mediaPlayer != null) {
                    val length = mediaPlayer.duration
                    // A missing player or an unknown (negative) duration is reported as 0.
                    if (length >= 0L) {
                        duration = length
                    }
                }
                val mediaPlayer2 = activity.player
                // isPlaying comes from a second read of player. For example, savedPosition 5000
                // with no player gives PlaybackPosition(5000, 0, false).
                return PlaybackPosition(savedPosition, duration, mediaPlayer2 != null && mediaPlayer2.isPlaying)
            }
            19 -> {
                val tvTools = activity.tvTools
                // Asks the updater only off TV with no HUD, no pending ad and a ready library; in
                // every other case the answer is true.
                if (!tvTools.isTv() && activity.hudView == null && !activity.adPending && activity.libraryReady) {
                    return activity.updater.isOnline()
                }
                return true
            }
            20 -> {
                val bannerSlot2 = activity.bannerSlot
                activity.showCategoryPicker(bannerSlot2?.preferenceAnchor)
                return Unit
            }
            21 -> {
                activity.showPreviewMenu(OverlayAction.DETAILS)
                return Unit
            }
            22 -> {
                val tvTools = activity.tvTools
                // A looser form of code 19 that checks only TV and library readiness.
                if (!tvTools.isTv() && activity.libraryReady) {
                    return activity.updater.isOnline()
                }
                return true
            }
            23 -> {
                // Reloads with false only while the library is ready and the player screen shows.
                if (activity.libraryReady && activity.currentScreen == "player") {
                    activity.reloadLibrary(false)
                }
                return Unit
            }
            24 -> {
                activity.showTab(true)
                return Unit
            }
            25 -> {
                // Moves one page back, e.g. currentPage 3 becomes 2, then shows the tab view with
                // true unless in library mode.
                activity.currentPage--
                activity.showTab(!activity.isLibraryMode())
                return Unit
            }
            26 -> {
                // Moves one page forward, e.g. 2 becomes 3, with the same library-mode rule as
                // code 25.
                activity.currentPage++
                activity.showTab(!activity.isLibraryMode())
                return Unit
            }
            28 -> {
                // The support panel's refresh: the user asks for the current channels now.
                (activity.appContainer.uploadScheduler.get() as ConfigSync).sync(true)
                return Unit
            }
            else -> {
                // Code 27 and any code not listed above stop playback with false.
                activity.stopPlayback(false)
                return Unit
            }
        }
    }
}
