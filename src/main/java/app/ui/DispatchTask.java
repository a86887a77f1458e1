/*
 * A Runnable that bundles one of eleven jobs, picked by kind: cases 0 to 9 plus a default branch.
 * The three Object fields are cast to different types in each case, so the constructor call that
 * builds a task must pass them in the order that case expects. Most cases first check that the
 * state they act on is still current, such as not paused, still focused, the same dialog or a
 * matching session, and do nothing when it is not. Case 4 swaps the signed-in account on
 * MainActivity and rebuilds its per-user library.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.AccountSession;
import app.series.CancelableScope;
import app.series.DiscoverBoard;
import app.series.RecommendationVideo;
import app.series.SeriesDetail;
import app.series.Ticket;

public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * owner, payload and extra have no fixed type; each case of run casts them to what it needs,
     * and a wrong cast fails with ClassCastException.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Arguments arrive as owner, extra, payload, kind, which is not the order the fields are
     * declared in; callers must follow this parameter order.
     */
    public DispatchTask(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Shortcut for the account-switch job: kind is fixed at 4, key becomes payload and the new
     * session becomes extra.
     */
    public DispatchTask(MainActivity activity, Object key, AccountSession session) {
        this.kind = 4;
        this.owner = activity;
        this.payload = key;
        this.extra = session;
    }

    /**
     * Cases fall through to break without side effects whenever their guard fails, so a stale task
     * is simply dropped.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        String uuid = null;
        Object payload = this.payload;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AccountSync watchHistorySync = (AccountSync) owner;
                AccountSession accountSession = (AccountSession) extra;
                AccountSession accountSession2 = (AccountSession) payload;
                // The update is applied only when the sync is not paused and the session from
                // userProvider.a() has the same uuid as the session captured in extra.
                if (!watchHistorySync.paused) {
                    AccountSession accountSession3 = (AccountSession) watchHistorySync.userProvider.a();
                    if (accountSession3 != null) {
                        uuid = accountSession3.uuid;
                    }
                    // If userProvider.a() returns null, uuid stays null, and Intrinsics.areEqual
                    // then matches only when the captured session's uuid is also null.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(uuid, accountSession.uuid)) {
                        watchHistorySync.sessionListenerFactory.b(accountSession2);
                        break;
                    }
                }
                break;
            case 1:
                SearchPanel searchPanel = (SearchPanel) owner;
                TextView textView = (TextView) extra;
                DiscoverBoard discoverBoard = (DiscoverBoard) payload;
                String boardId = discoverBoard.id;
                // The catalog is selected only while the panel is active and the text view is
                // still attached and focused. It is also skipped when the state is clean and its
                // paging already shows this board, so the same board is not reloaded.
                if (!searchPanel.paused && textView.isAttachedToWindow() && textView.hasFocus() && (searchPanel.state.dirty || !kotlin.jvm.internal.Intrinsics.areEqual(searchPanel.state.paging.board, boardId))) {
                    searchPanel.selectCatalog(discoverBoard.id);
                    break;
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) owner;
                CancelableScope cancelableScope = (CancelableScope) extra;
                RecommendationVideo recommendationVideo = (RecommendationVideo) payload;
                int requestCode = MainActivity.REQUEST_CODE;
                Object result;
                try {
                    // Any Throwable from the supplier is caught and turned into a value by u_2.f,
                    // so the task posted next always runs, whether the lookup succeeded or failed.
                    result = (SeriesDetail) cancelableScope.execute(new ActivityValueSupplier(mainActivity, recommendationVideo, 1));
                } catch (Throwable error) {
                    result = com.google.ads.interactivemedia.v3.impl.u_2.f(error);
                }
                // The outcome is posted to mainHandler, so DetailResultTask kind 2 deals with it
                // on that handler's thread.
                mainActivity.mainHandler.post(new DetailResultTask(mainActivity, cancelableScope, recommendationVideo, result, 2));
                break;
            case 3:
                TextView textView2 = (TextView) owner;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) extra;
                MainActivity mainActivity2 = (MainActivity) payload;
                int requestCode2 = MainActivity.REQUEST_CODE;
                if (textView2.hasFocus()) {
                    // Scrolls so the focused text view sits 30 dp from the left edge. For example,
                    // if dpToPx(30) gives 90 and getLeft() is 200, the scroll goes to 110; with
                    // getLeft() at 50 the value -40 is clamped to 0.
                    int left = textView2.getLeft() - mainActivity2.dpToPx(30);
                    if (left < 0) {
                        left = 0;
                    }
                    horizontalScrollView.smoothScrollTo(left, 0);
                    break;
                }
                break;
            case 4:
                MainActivity mainActivity3 = (MainActivity) owner;
                AccountSession accountSession4 = (AccountSession) extra;
                int requestCode3 = MainActivity.REQUEST_CODE;
                // A destroyed activity gets no update at all, so no views or stores are touched
                // after teardown.
                if (!mainActivity3.isDestroyed()) {
                    mainActivity3.initializedFlag = false;
                    // A non-null result from K1.c_2.a(payload) takes the failure path: the account
                    // is left unchanged and accountView, when present, shows account_load_failed.
                    if (K1.c_2.a(payload) != null) {
                        DetailHost detailPanel = mainActivity3.accountView;
                        if (detailPanel != null) {
                            detailPanel.showStatus(LocalizedStrings.getFormattedString(R.string.account_load_failed));
                            break;
                        }
                    } else {
                        // The new session is set on the activity, the data provider and the
                        // device-link sync before any cached per-account data is dropped.
                        mainActivity3.account = accountSession4;
                        mainActivity3.getDataProvider().setAccount(accountSession4);
                        DeviceLinkSync deviceLinkSync = mainActivity3.accountDevice;
                        if (deviceLinkSync == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountDevice");
                            throw null;
                        }
                        deviceLinkSync.enqueueUserSession(accountSession4);
                        // Episodes, filters, catalog request state, lookup, library snapshot,
                        // resume positions and seen ids all belong to the old account and are
                        // reset here.
                        mainActivity3.cachedEpisodes.clear();
                        mainActivity3.filterMap.clear();
                        mainActivity3.catalogState2 = new RequestState();
                        mainActivity3.refreshContent();
                        mainActivity3.accountLookup.reset(null);
                        mainActivity3.currentLibrarySnapshot = null;
                        mainActivity3.resumePositions.clear();
                        mainActivity3.seenIds.clear();
                        LibraryScanner libraryScanner = mainActivity3.favoriteMonitor;
                        if (libraryScanner == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                            throw null;
                        }
                        // The old scanner is paused, cancelled and shut down before its BookLibrary
                        // is closed, so it cannot keep using the closed store.
                        libraryScanner.paused = true;
                        libraryScanner.cancel();
                        libraryScanner.executor.shutdownNow();
                        BookLibrary libraryDao = mainActivity3.library;
                        if (libraryDao == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        libraryDao.close();
                        // The replacement library is opened for the new session's user, or with
                        // null when the session is null.
                        BookLibrary libraryDao2 = new BookLibrary(mainActivity3, accountSession4 != null ? accountSession4.user : null);
                        mainActivity3.library = libraryDao2;
                        // The new scanner watches the new library, so favoriteMonitor and library
                        // always point at the same store after this branch.
                        mainActivity3.favoriteMonitor = new LibraryScanner(libraryDao2, mainActivity3.getDataProvider(), new StateSupplier(mainActivity3, 21));
                        HttpResponseCallback httpResponseCallback = mainActivity3.coverLoader;
                        httpResponseCallback.getClass();
                        // Clearing requestTag and target on coverLoader stops it from holding on
                        // to the previous account's request.
                        httpResponseCallback.requestTag = "";
                        httpResponseCallback.target = "";
                        BookLibrary libraryDao3 = mainActivity3.library;
                        if (libraryDao3 != null) {
                            MultiActionHandler multiActionHandler = new MultiActionHandler(9, mainActivity3, libraryDao3);
                            int taskKind = 8;
                            // Loading starts only after all the resets above, so ReaderTask kind 8
                            // and MultiActionHandler kind 9 see the new library and session.
                            libraryDao3.load(new ReaderTask(mainActivity3, libraryDao3, accountSession4, taskKind), multiActionHandler);
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                    }
                }
                break;
            case 5:
                RecommendPlayerController recommendPlayerController = (RecommendPlayerController) owner;
                Ticket ticket = (Ticket) extra;
                RecommendationVideo recommendationVideo2 = (RecommendationVideo) payload;
                // A recommendation is passed on only if its ticket is still the current request
                // and the player is visible and enabled; older results are dropped.
                if (recommendPlayerController.requestState.matchesTicket(ticket) && recommendPlayerController.flags.visible && recommendPlayerController.flags.enabled) {
                    recommendPlayerController.bridge.b(recommendationVideo2);
                    break;
                }
                break;
            case 6:
                ClientSettings clientSettings = (ClientSettings) owner;
                AlertDialog alertDialog = (AlertDialog) extra;
                LinearLayout linearLayout = (LinearLayout) payload;
                // The label is shown only if the settings dialog is still the same AlertDialog
                // this task was created for; a replaced or closed dialog is left alone.
                if (clientSettings.getDialog() == alertDialog) {
                    linearLayout.removeAllViews();
                    linearLayout.addView(clientSettings.createLabel(LocalizedStrings.getFormattedString(R.string.transfer_ended), 17.0f));
                    break;
                }
                break;
            case 7:
                U0.k_2 boundaryAdapter = (U0.k_2) owner;
                SurfaceView surfaceView = (SurfaceView) extra;
                Runnable createDefault = (Runnable) payload;
                boundaryAdapter.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // When getRootSurfaceControl returns null, no sync group is created and payload is
                // not run.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup createSurfaceSyncGroup = J0.y_2.e();
                    boundaryAdapter.h = createSurfaceSyncGroup;
                    H.a_2.i(createSurfaceSyncGroup.add(rootSurfaceControl, new J0.C_2()));
                    // payload runs only after the root surface control has been added to the sync
                    // group stored in h.
                    createDefault.run();
                    H.q_2.u(rootSurfaceControl, E.c_2.g());
                    break;
                }
                break;
            case 8:
                L.V_2 queueSource = (L.V_2) owner;
                y1.D_2 queueBuilder = (y1.D_2) extra;
                S.B_2 readingItem = (S.B_2) payload;
                M.g_2 eventDispatcher = queueSource.c;
                y1.U_2 queue = queueBuilder.f();
                ClientSettings clientSettings2 = (ClientSettings) eventDispatcher.j;
                E.T_2 player = eventDispatcher.m;
                player.getClass();
                clientSettings2.getClass();
                clientSettings2.periodQueue = y1.G_2.j(queue);
                // With an empty queue, playingPeriod and readingPeriod keep their old values;
                // otherwise the first queue entry becomes playingPeriod and payload becomes
                // readingPeriod.
                if (!queue.isEmpty()) {
                    clientSettings2.playingPeriod = (S.B_2) queue.get(0);
                    readingItem.getClass();
                    clientSettings2.readingPeriod = readingItem;
                }
                // currentPeriod is computed only when it is still unset, so an existing value is
                // not replaced here.
                if (((S.B_2) clientSettings2.currentPeriod) == null) {
                    clientSettings2.currentPeriod = ClientSettings.findCurrentPeriod(player, (y1.G_2) clientSettings2.periodQueue, (S.B_2) clientSettings2.playingPeriod, (E.V_2) clientSettings2.period);
                }
                clientSettings2.updateTimelines(((L.H_2) player).B());
                break;
            case 9:
                L.a0_2 forwarder = (L.a0_2) owner;
                Pair pair = (Pair) extra;
                S.x_2 loadInfo = (S.x_2) payload;
                // The Pair carries the Integer and the S.B_2 that are forwarded together with
                // loadInfo.
                forwarder.h.h.j((Integer) pair.first, (S.B_2) pair.second, loadInfo);
                break;
            default:
                N.j_2 serviceHolder = (N.j_2) owner;
                E.t_2 newValue = (E.t_2) extra;
                L.h_2 info = (L.h_2) payload;
                L.E_2 appComponent = serviceHolder.b;
                String constant = H.H_2.a;
                L.H_2 playerState = appComponent.g;
                // The new value is stored on playerState before an event carrying it and info is
                // passed to N with id 1017.
                playerState.T = newValue;
                M.g_2 eventDispatcher2 = playerState.s_2;
                M.a_2 eventBatch = eventDispatcher2.M();
                M.d_2 event = new M.d_2(eventBatch, newValue, info);
                eventDispatcher2.N(eventBatch, 1017, event);
                break;
        }
    }
}
