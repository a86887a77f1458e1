/*
 * Handles a choice made in a series context menu, receiving the chosen index as an Integer. Kind 0
 * serves the three-entry history submenu described at its branch. Any other kind serves the main
 * menu. There the last index of MainActivity.buildMenuItems toggles a like, and indices 0 to 4
 * open the series, toggle favorite, toggle watch-later, open with a focus action, and handle
 * history. Like, favorite, watch-later and history removals each show a toast and refresh the
 * series' card.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.function.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.series.AccountMark;
import app.series.ActionType;
import app.series.BackupProgress;
import app.series.SeriesInfo;
import app.sync.ArrayUtils;
import app.sync.EmptyLists;

public final class MenuSelectionHandler implements ResultCallback {
    public final MainActivity activity;
    public final View anchor;
    public final int kind;
    public final SeriesInfo video;

    public MenuSelectionHandler(MainActivity mainActivity, SeriesInfo seriesInfo, View view, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.video = seriesInfo;
        this.anchor = view;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch returns Unit, so callers get no value back from the choice.
        Unit unit = Unit.INSTANCE;
        View anchor = this.anchor;
        SeriesInfo seriesInfo = this.video;
        switch (this.kind) {
            case 0: {
                int iIntValue = ((Integer) obj).intValue();
                MainActivity mainActivity = this.activity;
                // In the submenu, 0 removes the history entry, 1 toggles the flag and redraws with focus
                // kept on the card, and 2 asks for confirmation before LibraryActions kind 0
                // clears progress. Any other index does nothing.
                if (iIntValue == 0) {
                    mainActivity.library.removeHistory(seriesInfo.id);
                    Toast.makeText(mainActivity, LocalizedStrings.getFormattedString(R.string.toast_remove_history), 0).show();
                    mainActivity.refreshCard(seriesInfo.id, true);
                } else if (iIntValue == 1) {
                    BookLibrary bookLibrary2 = mainActivity.library;
                    if (bookLibrary2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    String str = seriesInfo.id;
                    // The flag is read and then written back inverted, so two selections in a row
                    // restore the original state.
                    bookLibrary2.setFlagged(str, !bookLibrary2.isFlagged(str));
                    mainActivity.lastFocusedTag = seriesInfo.id;
                    MainActivity.showTab$default(mainActivity, false, false, false, false, null, 31);
                } else if (iIntValue == 2) {
                    ClientSettings clientSettings6 = mainActivity.tvTools;
                    if (clientSettings6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    clientSettings6.confirm(LocalizedStrings.getFormattedString(R.string.dialog_clear_progress_title), LocalizedStrings.getFormattedString(R.string.dialog_clear_progress_message, seriesInfo.title), anchor, new LibraryActions(mainActivity, seriesInfo, 0));
                } else {
                    int requestCode = MainActivity.REQUEST_CODE;
                }
                return unit;
            }
            default: {
                int iIntValue2 = ((Integer) obj).intValue();
                MainActivity mainActivity2 = this.activity;
                // The menu is rebuilt for this series only to find its last index, so the like
                // entry follows the list's current length; e.g. six entries make index 5 the like
                // toggle.
                ArrayList arrayListBuildMenuItems = MainActivity.buildMenuItems(mainActivity2, seriesInfo);
                String str3 = seriesInfo.id;
                int lastIndex = ArrayUtils.lastIndex(arrayListBuildMenuItems);
                String noEpisode = "";
                // This test runs before the fixed indices 0 to 4 are checked.
                if (iIntValue2 == lastIndex) {
                    BookLibrary bookLibrary3 = mainActivity2.library;
                    if (bookLibrary3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(str3, "id");
                    // liked comes from the snapshot, while the marks searched below come from the
                    // library's LIKE list; a missing list counts as empty.
                    boolean liked = bookLibrary3.snapshot().isLiked(str3);
                    boolean z1 = !liked;
                    Map marks = bookLibrary3.marks;
                    ActionType actionType = ActionType.LIKE;
                    Iterable likeMarks = (List) marks.get(actionType);
                    Iterable iterable = likeMarks == null ? EmptyLists.EMPTY : likeMarks;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : iterable) {
                        AccountMark accountMark = (AccountMark) next;
                        // Keeps only the selected LIKE marks for this series, each carrying its
                        // own episode id.
                        if (Intrinsics.areEqual(accountMark.series.id, str3) && accountMark.selected) {
                            arrayList2.add(next);
                        }
                    }
                    // Unliking with matching marks clears each one by its own episode id.
                    // Otherwise one mark is written with the inverted state, tied to the saved
                    // progress episode or to an empty episode id when no progress exists; e.g.
                    // liking with progress at episode E writes (LIKE, series, true, E). If the
                    // snapshot says liked but no selected mark matches, this path writes false.
                    if (liked && !arrayList2.isEmpty()) {
                        for (AccountMark accountMark : (ArrayList<AccountMark>) arrayList2) {
                            bookLibrary3.setMark(actionType, seriesInfo, false, accountMark.episodeId);
                        }
                    } else {
                        BackupProgress backupProgress = bookLibrary3.findProgress(str3);
                        String progressEpisode;
                        if (backupProgress != null) {
                            progressEpisode = backupProgress.episodeId;
                        } else {
                            progressEpisode = null;
                        }
                        bookLibrary3.setMark(actionType, seriesInfo, z1, progressEpisode != null ? progressEpisode : noEpisode);
                    }
                    Toast.makeText(mainActivity2, LocalizedStrings.getFormattedString(R.string.toast_like_updated), 0).show();
                    boolean z;
                    // On the likes tab the card refresh gets true only if the snapshot, read again
                    // after the write, no longer reports a like. On other tabs it gets false.
                    if (mainActivity2.currentTab == TabKind.LIKES) {
                        BookLibrary bookLibrary5 = mainActivity2.library;
                        if (bookLibrary5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        z = !bookLibrary5.snapshot().isLiked(str3);
                    } else {
                        z = false;
                    }
                    mainActivity2.refreshCard(str3, z);
                } else if (iIntValue2 != 0) {
                    if (iIntValue2 == 1) {
                        BookLibrary bookLibrary6 = mainActivity2.library;
                        if (bookLibrary6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        // z3 is the state before the toggle, so every test below uses the old
                        // value. Removing a favorite while the favorites tab shows closes the top
                        // layer and refreshes with true. Adding a favorite makes the favorite
                        // monitor refresh.
                        boolean z3 = bookLibrary6.isFavorite(str3);
                        bookLibrary6.setMark(ActionType.FAVORITE, seriesInfo, !z3, "");
                        TabKind favorites = TabKind.FAVORITES;
                        if (z3 && mainActivity2.currentTab == favorites) {
                            ClientSettings clientSettings2 = mainActivity2.tvTools;
                            if (clientSettings2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                                throw null;
                            }
                            clientSettings2.closeTop();
                        }
                        Toast.makeText(mainActivity2, !z3 ? LocalizedStrings.getFormattedString(R.string.toast_favorite_right) : LocalizedStrings.getFormattedString(R.string.toast_favorite_wrong), 0).show();
                        mainActivity2.refreshCard(str3, z3 && mainActivity2.currentTab == favorites);
                        if (!z3) {
                            LibraryScanner favoriteMonitor = mainActivity2.favoriteMonitor;
                            if (favoriteMonitor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                                throw null;
                            }
                            LibraryScanner.refresh(favoriteMonitor);
                        }
                    } else if (iIntValue2 == 2) {
                        BookLibrary bookLibrary7 = mainActivity2.library;
                        if (bookLibrary7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        // zO is tested the opposite way from z3. A false result while the later
                        // tab shows closes the top layer and refreshes with true, and a true
                        // result selects the toast_later_right text.
                        boolean zO = bookLibrary7.toggleLater(seriesInfo);
                        TabKind later = TabKind.LATER;
                        if (!zO && mainActivity2.currentTab == later) {
                            ClientSettings clientSettings5 = mainActivity2.tvTools;
                            if (clientSettings5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                                throw null;
                            }
                            clientSettings5.closeTop();
                        }
                        Toast.makeText(mainActivity2, zO ? LocalizedStrings.getFormattedString(R.string.toast_later_right) : LocalizedStrings.getFormattedString(R.string.toast_later_wrong), 0).show();
                        mainActivity2.refreshCard(str3, !zO && mainActivity2.currentTab == later);
                    } else if (iIntValue2 == 3) {
                        // Index 3 installs a ViewFocusAction before opening. It records whether the
                        // menu came from durationText and whether discoverView exists.
                        boolean z4 = anchor == mainActivity2.durationText;
                        boolean z5 = mainActivity2.discoverView != null;
                        mainActivity2.clickHandler = new ViewFocusAction(mainActivity2, z5, seriesInfo, z4);
                        MainActivity.openSeries$default(mainActivity2, seriesInfo, false, false, 14);
                    } else if (iIntValue2 == 4) {
                        // On the history tab, index 4 opens a three-entry submenu handled by a new
                        // kind-0 handler for the same series and anchor. Its second label depends
                        // on whether the series is flagged, so it reads as a toggle.
                        if (mainActivity2.currentTab == TabKind.HISTORY) {
                            ClientSettings clientSettings8 = mainActivity2.tvTools;
                            if (clientSettings8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                                throw null;
                            }
                            String title = seriesInfo.title;
                            String formattedString = LocalizedStrings.getFormattedString(R.string.menu_remove_history_only);
                            BookLibrary bookLibrary8 = mainActivity2.library;
                            if (bookLibrary8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("library");
                                throw null;
                            }
                            ClientSettings.showMenu(clientSettings8, title,
                                    ArrayUtils.listOf(new String[]{formattedString,
                                    bookLibrary8.isFlagged(str3) ? LocalizedStrings.getFormattedString(R.string.toast_unlike) : LocalizedStrings.getFormattedString(R.string.menu_remove_like), LocalizedStrings.getFormattedString(R.string.menu_remove_all)}),
                                    anchor, new MenuSelectionHandler(mainActivity2, seriesInfo, anchor, 0));
                        } else {
                            // Off the history tab there is no submenu: the top layer is closed
                            // first, then the history entry is removed at once.
                            ClientSettings clientSettings9 = mainActivity2.tvTools;
                            if (clientSettings9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                                throw null;
                            }
                            clientSettings9.closeTop();
                            BookLibrary bookLibrary9 = mainActivity2.library;
                            if (bookLibrary9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("library");
                                throw null;
                            }
                            bookLibrary9.removeHistory(str3);
                            Toast.makeText(mainActivity2, LocalizedStrings.getFormattedString(R.string.toast_remove_history), 0).show();
                            mainActivity2.refreshCard(str3, true);
                        }
                    }
                } else {
                    // Index 0 reaches here because every other nonzero index is handled above. It
                    // opens with true as the second argument, where index 3 uses false.
                    MainActivity.openSeries$default(mainActivity2, seriesInfo, true, false, 12);
                }
                return unit;
            }
        }
    }
}
