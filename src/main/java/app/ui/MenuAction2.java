/*
 * Runs one of eighteen menu actions from a single callback type: the constructor fixes kind, and
 * each a() call runs that kind's branch against the stored activity and holder. Every branch reads
 * its button or anchor view from holder.g, and several also need one of the activity's late-set
 * fields (library, updater, tvTools, hud). A null there throws an uninitialized-property exception
 * named after that field. Branches either open a picker or dialog anchored on the view, or change
 * library state and then update the view's text. a() returns Kotlin's Unit on every path that does
 * not throw.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.AppLanguage;
import app.series.BackupSettings;
import app.series.BookDetail;
import app.series.CacheKey;
import app.series.RecentSearch;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.SyncUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Kinds 0 through 16 each have their own case. Any other value, negatives included, runs the
 * default branch, which opens the more menu for the loaded detail page.
 */
public final class MenuAction2 implements X1.a_2 {

    /**
     * Chooses the branch in a(). It is fixed at construction, so one instance always repeats the
     * same action.
     */
    public final int kind;

    public final MainActivity activity;

    /**
     * Its g field is read fresh on every a() call, so the view may be assigned after this object
     * is built but must be present by the time a() runs.
     */
    public final Y1.n_2 holder;

    public MenuAction2(MainActivity activity, Y1.n_2 valueHolder, int i) {
        this.kind = i;
        this.activity = activity;
        this.holder = valueHolder;
    }

    @Override
    public final Object a() {
        // The breaks and the direct returns inside the switch both end with Unit; they differ only
        // in where control leaves.
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                Y1.n_2 valueHolder = this.holder;
                int i = MainActivity.REQUEST_CODE;
                // holder.g is cast to TextView before the null check, so a non-TextView value
                // there throws ClassCastException rather than the named exception.
                TextView qualityButton = (TextView) valueHolder.g;
                if (qualityButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("qualityButton");
                    throw null;
                }
                // Kind 15 makes the same call with true; the flag is the only difference between
                // those two entries.
                activity.showResolutionPicker(qualityButton, false);
                break;
            case 1:
                MainActivity activity2 = this.activity;
                Y1.n_2 valueHolder2 = this.holder;
                ConnectionHolder connectionHolder = activity2.updater;
                // updater is tested before the view, so when both are missing the exception names
                // updater.
                if (connectionHolder != null) {
                    TextView updates = (TextView) valueHolder2.g;
                    if (updates == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updates");
                        throw null;
                    }
                    connectionHolder.checkForUpdates(updates, false);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                    throw null;
                }
            case 2:
                MainActivity activity3 = this.activity;
                Y1.n_2 valueHolder3 = this.holder;
                ConnectionHolder connectionHolder2 = activity3.updater;
                if (connectionHolder2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                    throw null;
                }
                TextView textView = (TextView) valueHolder3.g;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("beta");
                    throw null;
                }
                // updater and the beta view must both be present even when no beta exists; the
                // update check with true runs only when isBetaAvailable() reports one.
                if (connectionHolder2.isBetaAvailable()) {
                    connectionHolder2.checkForUpdates(textView, true);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                MainActivity activity4 = this.activity;
                Y1.n_2 valueHolder4 = this.holder;
                int i2 = MainActivity.REQUEST_CODE;
                TextView defaultSpeed = (TextView) valueHolder4.g;
                if (defaultSpeed == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("defaultSpeed");
                    throw null;
                }
                // Kind 16 opens the same picker on the speedButton view with true instead of
                // false.
                activity4.showSpeedPicker(defaultSpeed, false);
                break;
            case 4:
                MainActivity activity5 = this.activity;
                Y1.n_2 valueHolder5 = this.holder;
                int i3 = MainActivity.REQUEST_CODE;
                TextView frame = (TextView) valueHolder5.g;
                if (frame == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frame");
                    throw null;
                }
                activity5.showSortMenu(frame, false);
                break;
            case 5:
                MainActivity activity6 = this.activity;
                Y1.n_2 valueHolder6 = this.holder;
                BookLibrary libraryDao = activity6.library;
                if (libraryDao == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // Toggles auto-next: z is the negation of the current value. It is stored in a
                // copy of the snapshot's settings and then saved under the "autoNext" key. The
                // comparison re-reads isAutoNext(), so nothing is written if the value already
                // equals z.
                boolean z = !libraryDao.isAutoNext();
                if (z != libraryDao.isAutoNext()) {
                    libraryDao.snapshot().settings = BackupSettings.copy(libraryDao.snapshot().settings, 0, 0.0f, z, null, null, null, 59);
                    libraryDao.saveValue(z, "autoNext");
                }
                TextView textView2 = (TextView) valueHolder6.g;
                if (textView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoNextButton");
                    throw null;
                }
                Resources resources = LocalizedStrings.appResources;
                BookLibrary libraryDao2 = activity6.library;
                if (libraryDao2 != null) {
                    // library is read again after the write, so the label reflects the stored
                    // value. For example, if auto-next has just been switched on, the toggle_on
                    // text is placed into auto_next_label.
                    String str = libraryDao2.isAutoNext() ? LocalizedStrings.getString(R.string.toggle_on) : LocalizedStrings.getString(R.string.toggle_off);
                    textView2.setText(LocalizedStrings.getFormattedString(R.string.auto_next_label, str));
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
            case 6:
                MainActivity activity7 = this.activity;
                Y1.n_2 valueHolder7 = this.holder;
                int i4 = MainActivity.REQUEST_CODE;
                TextView preference = (TextView) valueHolder7.g;
                if (preference == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preference");
                    throw null;
                }
                activity7.showCategoryPicker(preference);
                break;
            case 7:
                MainActivity activity8 = this.activity;
                Y1.n_2 valueHolder8 = this.holder;
                int i5 = MainActivity.REQUEST_CODE;
                TextView sleep = (TextView) valueHolder8.g;
                if (sleep == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sleep");
                    throw null;
                }
                activity8.showSettingsMenu(sleep);
                break;
            case 8:
                MainActivity activity9 = this.activity;
                Y1.n_2 valueHolder9 = this.holder;
                int i6 = MainActivity.REQUEST_CODE;
                // One ordering, AppLanguage.entries, feeds both the display-name list and the
                // preselected index, which keeps row positions and entries aligned.
                R1.a_2 languageList = AppLanguage.entries;
                ClientSettings clientSettings = activity9.tvTools;
                if (clientSettings != null) {
                    String formattedString = LocalizedStrings.getString(R.string.language_title);
                    int i7 = L1.l_2.F(languageList);
                    ArrayList arrayList = new ArrayList(i7);
                    Iterator it = languageList.iterator();
                    while (true) {
                        L1.a_2 activeStateIterator = (L1.a_2) it;
                        if (!activeStateIterator.hasNext()) {
                            break;
                        }
                        // Display names are added in entry order, so row n is entry n of
                        // languageList. The same list is also handed to MultiActionHandler.
                        arrayList.add(((AppLanguage) activeStateIterator.next()).displayName);
                    }
                    app.series.LanguageLookup languageCompanion = AppLanguage.Companion;
                    // Reads the saved code from private preferences (mode 0); a missing key yields
                    // null.
                    String string = activity9.getSharedPreferences("ljl_hongguotv_language", 0).getString("language", null);
                    languageCompanion.getClass();
                    // saved language, falling back to simplified Chinese
                    AppLanguage resolveObject = null;
                    Iterator it2 = languageList.iterator();
                    while (true) {
                        L1.a_2 entryIterator = (L1.a_2) it2;
                        if (!entryIterator.hasNext()) {
                            break;
                        }
                        AppLanguage next = (AppLanguage) entryIterator.next();
                        // equals against a null saved value is false, so with nothing saved no
                        // entry matches and the fallback on the next step applies.
                        if (next.code.equals(string)) {
                            resolveObject = next;
                            break;
                        }
                    }
                    // Example: a saved code such as "xx" matches no entry and leaves resolveObject
                    // null, so indexOf returns the position of SIMPLIFIED and that row opens
                    // preselected.
                    int indexOf = languageList.indexOf(resolveObject == null ? AppLanguage.SIMPLIFIED : resolveObject);
                    TextView textView3 = (TextView) valueHolder9.g;
                    if (textView3 != null) {
                        // The dialog gets the title, the names, the preselected index and the
                        // language view. The selection is handed to a MultiActionHandler built
                        // with 5, the language list and the activity.
                        clientSettings.showChoiceDialog(formattedString, arrayList, indexOf, textView3, new MultiActionHandler(5, languageList, activity9));
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("language");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                    throw null;
                }
            case 9:
                MainActivity activity10 = this.activity;
                Y1.n_2 valueHolder10 = this.holder;
                int i8 = MainActivity.REQUEST_CODE;
                Object obj;
                // Export and encoding sit inside a try that catches Throwable. Any failure there,
                // including the uninitialized-property exception thrown for a null library, is
                // caught and passed to u_2.f instead of propagating.
                try {
                    e2.e_2 json = BookDetail.json;
                    BookLibrary libraryDao3 = activity10.library;
                    if (libraryDao3 != null) {
                        obj = BookDetail.encode(libraryDao3.exportData());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                } catch (Throwable th) {
                    obj = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                }
                // obj holds either the encoded String or the value from u_2.f. Anything that is
                // not a K1.b_2 is used as the String. The success path does not return here; it
                // continues to the K1.c_2.a check below.
                if (!(obj instanceof K1.b_2)) {
                    String str2 = (String) obj;
                    ClientSettings clientSettings2 = activity10.tvTools;
                    if (clientSettings2 != null) {
                        TextView textView4 = (TextView) valueHolder10.g;
                        if (textView4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backup");
                            throw null;
                        }
                        LibrarySyncAction onImported = new LibrarySyncAction(activity10, 1);
                        Context context = clientSettings2.activity;
                        // Capabilities and link properties are both looked up for the same active
                        // Network handle, so they describe one connection.
                        ConnectivityManager connectivityManagerVar = context.getSystemService(ConnectivityManager.class);
                        Network network = connectivityManagerVar.getActiveNetwork();
                        NetworkCapabilities networkCapabilities = connectivityManagerVar.getNetworkCapabilities(network);
                        LinkProperties linkProperties = connectivityManagerVar.getLinkProperties(network);
                        String localIpAddress2 = null;
                        if (linkProperties != null) {
                            Iterable linkAddresses = linkProperties.getLinkAddresses();
                            if (linkAddresses != null) {
                                List list = new ArrayList(L1.l_2.F(linkAddresses));
                                Iterator it3 = linkAddresses.iterator();
                                while (it3.hasNext()) {
                                    list.add(((LinkAddress) it3.next()).getAddress());
                                }
                                // first site-local IPv4 address of the active network
                                InetAddress resolveObject3 = null;
                                Iterator it4 = list.iterator();
                                while (it4.hasNext()) {
                                    InetAddress next2 = (InetAddress) it4.next();
                                    if ((next2 instanceof Inet4Address) && ((Inet4Address) next2).isSiteLocalAddress()) {
                                        resolveObject3 = next2;
                                        break;
                                    }
                                }
                                if (resolveObject3 != null) {
                                    localIpAddress2 = resolveObject3.getHostAddress();
                                }
                            }
                        }
                        // Transport 1 is TRANSPORT_WIFI and 3 is TRANSPORT_ETHERNET. The transfer
                        // is refused with the no-LAN message when there is no site-local IPv4
                        // address, no capabilities, or neither of those transports. A
                        // cellular-only connection, for example, fails the transport test.
                        if (localIpAddress2 == null || networkCapabilities == null || (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(3))) {
                            clientSettings2.showMessage(LocalizedStrings.getString(R.string.transfer_unavailable), LocalizedStrings.getString(R.string.transfer_no_lan), textView4);
                        } else {
                            // The dialog holds a hint label inside a container wrapped in a
                            // ScrollView. Its only button is a negative one with a null listener,
                            // which simply closes it.
                            LinearLayout linearLayout = clientSettings2.createContainer();
                            linearLayout.addView(clientSettings2.createLabel(LocalizedStrings.getString(R.string.transfer_hint), 17.0f));
                            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(LocalizedStrings.getString(R.string.transfer_title));
                            ScrollView scrollView = new ScrollView(context);
                            scrollView.addView(linearLayout);
                            AlertDialog ad = builder.setView(scrollView).setNegativeButton(LocalizedStrings.getString(R.string.toggle_off), (DialogInterface.OnClickListener) null).create();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(ad);
                            // The dialog is shown first. Then the IP address, the encoded backup,
                            // the tools object, the dialog, the backup view, the onImported action
                            // (LibrarySyncAction with 1) and the container are handed to a
                            // DialogRunnable on the tools' executor instead of running here.
                            ClientSettings.showDialog$default(clientSettings2, ad, textView4, null, null, 24);
                            ((ExecutorService) clientSettings2.executor).execute(new DialogRunnable(localIpAddress2, str2, clientSettings2, ad, textView4, onImported, linearLayout));
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                }
                // A non-null K1.c_2.a(obj) takes the failure path, which shows the backup-failed
                // title and message on the backup view. When it is null, the branch returns Unit.
                if (K1.c_2.a(obj) != null) {
                    ClientSettings clientSettings3 = activity10.tvTools;
                    if (clientSettings3 != null) {
                        String failureTitle = LocalizedStrings.getString(R.string.backup_failed_title);
                        String failureMessage = LocalizedStrings.getString(R.string.backup_failed_message);
                        TextView backupButton = (TextView) valueHolder10.g;
                        if (backupButton == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backup");
                            throw null;
                        }
                        clientSettings3.showMessage(failureTitle, failureMessage, backupButton);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                MainActivity activity11 = this.activity;
                Y1.n_2 valueHolder11 = this.holder;
                BookLibrary libraryDao4 = activity11.library;
                if (libraryDao4 != null) {
                    // Replaces the snapshot's hidden value with L1.t_2.g and persists only the
                    // "hidden" key. The view's label and a short toast (length 0) then report the
                    // clearing.
                    libraryDao4.snapshot().hidden = L1.t_2.g;
                    libraryDao4.persist("hidden");
                    TextView hiddenButton = (TextView) valueHolder11.g;
                    if (hiddenButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hidden");
                        throw null;
                    }
                    hiddenButton.setText(LocalizedStrings.getString(R.string.hidden_cleared_label));
                    Toast.makeText(activity11, LocalizedStrings.getString(R.string.hidden_cleared_toast), 0).show();
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
            case 11:
                MainActivity activity12 = this.activity;
                Y1.n_2 valueHolder12 = this.holder;
                ClientSettings clientSettings4 = activity12.tvTools;
                if (clientSettings4 != null) {
                    String formattedString3 = LocalizedStrings.getString(R.string.search_types_title);
                    // Each search-type label is resolved in CacheKey.entries order, so a row's
                    // position matches its entry's position. The dialog has no extra button text
                    // (null); the selection goes to a MainCallback built with 3.
                    L1.d_2 cacheKeys = CacheKey.entries;
                    int i9 = L1.l_2.F(cacheKeys);
                    ArrayList arrayList3 = new ArrayList(i9);
                    Iterator it6 = cacheKeys.iterator();
                    while (true) {
                        L1.a_2 typesIterator = (L1.a_2) it6;
                        if (!typesIterator.hasNext()) {
                            break;
                        }
                        CacheKey cacheKey = (CacheKey) typesIterator.next();
                        Resources resources2 = LocalizedStrings.appResources;
                        arrayList3.add(LocalizedStrings.resolveText(0, cacheKey.label));
                    }
                    TextView typesButton = (TextView) valueHolder12.g;
                    if (typesButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("types");
                        throw null;
                    }
                    clientSettings4.showListDialog(formattedString3, arrayList3, typesButton, new MainCallback(activity12, 3), (String) null, new ResourceProvider(0));
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                    throw null;
                }
            case 12:
                MainActivity activity13 = this.activity;
                Y1.n_2 valueHolder13 = this.holder;
                int i10 = MainActivity.REQUEST_CODE;
                TextView textView7 = (TextView) valueHolder13.g;
                if (textView7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recent");
                    throw null;
                }
                BookLibrary libraryDao5 = activity13.library;
                if (libraryDao5 != null) {
                    List list2 = libraryDao5.snapshot().searches;
                    // With no saved searches, a plain message is shown instead of the list, so the
                    // clear option appears only when there are entries.
                    if (list2.isEmpty()) {
                        ClientSettings clientSettings5 = activity13.tvTools;
                        if (clientSettings5 != null) {
                            clientSettings5.showMessage(LocalizedStrings.getString(R.string.history_title), LocalizedStrings.getString(R.string.history_none), textView7);
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                            throw null;
                        }
                    } else {
                        ClientSettings clientSettings6 = activity13.tvTools;
                        if (clientSettings6 != null) {
                            String formattedString2 = LocalizedStrings.getString(R.string.history_title);
                            List<RecentSearch> list3 = list2;
                            int i11 = L1.l_2.F(list3);
                            ArrayList arrayList2 = new ArrayList(i11);
                            for (RecentSearch recentSearch : list3) {
                                Resources resources3 = LocalizedStrings.appResources;
                                // Each row is the type's label, a middle dot and the query. For
                                // example, a type labelled "Title" with query moon shows as "Title
                                // · moon".
                                arrayList2.add(LocalizedStrings.resolveText(0, recentSearch.type.label) + " \u00b7 " + recentSearch.query);
                            }
                            // OptionSelectedHandler receives list2, the same list the rows were
                            // built from and in the same order. The history_clear text labels an
                            // extra action run by ActionTask with kind 14 and the recent view.
                            clientSettings6.showListDialog(formattedString2, arrayList2, textView7, new OptionSelectedHandler(activity13, list2, 2), LocalizedStrings.getString(R.string.history_clear), new ActionTask(14, activity13, textView7));
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                            throw null;
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
            case 13:
                MainActivity activity14 = this.activity;
                Y1.n_2 valueHolder14 = this.holder;
                // the last focused item, else the first one
                SeriesInfo resolveObject4 = null;
                // areEqual treats two nulls as equal, so a null lastFocusedTag matches an item
                // whose id is also null.
                Iterator it5 = activity14.items.iterator();
                while (it5.hasNext()) {
                    SeriesInfo next3 = (SeriesInfo) it5.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(next3.id, activity14.lastFocusedTag)) {
                        resolveObject4 = next3;
                        break;
                    }
                }
                if (resolveObject4 == null) {
                    resolveObject4 = (SeriesInfo) L1.j_2.R(activity14.items);
                }
                // If neither lookup yields an item, no menu opens and the more view is never
                // checked.
                if (resolveObject4 != null) {
                    TextView moreButton = (TextView) valueHolder14.g;
                    if (moreButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("more");
                        throw null;
                    }
                    activity14.showItemMenu(resolveObject4, moreButton, 0);
                    break;
                }
                break;
            case 14:
                MainActivity activity15 = this.activity;
                Y1.n_2 valueHolder15 = this.holder;
                int i12 = MainActivity.REQUEST_CODE;
                TextView textView8 = (TextView) valueHolder15.g;
                if (textView8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodes");
                    throw null;
                }
                SeriesDetail detailPage = activity15.detailPage;
                // The picker opens only when a detail page is loaded and hudView holds no picker,
                // so pressing again while one is open does nothing.
                if (detailPage != null && activity15.hudView == null) {
                    View hud = activity15.hud;
                    if (hud == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hud");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. Whether the HUD was showing at open time is
                    // captured in ReturnFocusAction, which is also passed to showModal.
                    boolean z2 = hud.getVisibility() == 0;
                    ClientSettings clientSettings7 = activity15.tvTools;
                    if (clientSettings7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    // The picker is built with the episode count and currentIndex; for example, a
                    // 40-episode page at index 5 gives 40 and 5. It also gets TaggedAction 0 bound
                    // to this page and MainCallback 12.
                    int size = detailPage.episodes.size();
                    int i13 = activity15.currentIndex;
                    TaggedAction onEpisodeSelected = new TaggedAction(0, activity15, detailPage);
                    MainCallback onPageCallback = new MainCallback(activity15, 12);
                    ReturnFocusAction returnFocusAction = new ReturnFocusAction(activity15, textView8, z2);
                    EpisodePickerDialog episodePickerDialog = new EpisodePickerDialog(activity15, clientSettings7, textView8, size, i13, onEpisodeSelected, onPageCallback, returnFocusAction);
                    // hudView is assigned before show(), so the guard above already sees this
                    // picker while it opens.
                    activity15.hudView = episodePickerDialog;
                    Dialog pickerDialog = episodePickerDialog.dialog;
                    // Feature 1 is FEATURE_NO_TITLE. Android requires it before any content is
                    // added, so it must come before show().
                    pickerDialog.requestWindowFeature(1);
                    episodePickerDialog.show(null);
                    // Once the picker's own show(null) has run, showModal receives the underlying
                    // Dialog, the episodes view and the same returnFocusAction.
                    clientSettings7.showModal(pickerDialog, textView8, returnFocusAction);
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                MainActivity activity16 = this.activity;
                Y1.n_2 valueHolder16 = this.holder;
                int i14 = MainActivity.REQUEST_CODE;
                TextView qualityButton2 = (TextView) valueHolder16.g;
                if (qualityButton2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("qualityButton");
                    throw null;
                }
                // Reads the same qualityButton view as kind 0, but passes true.
                activity16.showResolutionPicker(qualityButton2, true);
                break;
            case 16:
                MainActivity activity17 = this.activity;
                Y1.n_2 valueHolder17 = this.holder;
                int i15 = MainActivity.REQUEST_CODE;
                TextView speedButton = (TextView) valueHolder17.g;
                if (speedButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedButton");
                    throw null;
                }
                // Kind 3 reads the defaultSpeed view and passes false; this branch uses
                // speedButton with true.
                activity17.showSpeedPicker(speedButton, true);
                break;
            default:
                MainActivity activity18 = this.activity;
                Y1.n_2 valueHolder18 = this.holder;
                int i16 = MainActivity.REQUEST_CODE;
                TextView textView9 = (TextView) valueHolder18.g;
                if (textView9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("more");
                    throw null;
                }
                // Opens the more menu for the loaded page's series, passing DETAILS and the
                // activity's adPending value. Without a detail page nothing opens, but the more
                // view must still be set because it is checked first.
                OverlayAction detailsTarget = OverlayAction.DETAILS;
                SeriesDetail detailPage2 = activity18.detailPage;
                if (detailPage2 != null) {
                    activity18.showMoreMenu(detailPage2.series, textView9, false, activity18.adPending, detailsTarget, new StepAction(activity18, detailPage2, textView9, 4));
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
