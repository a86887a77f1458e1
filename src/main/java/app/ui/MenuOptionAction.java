/*
 * Callback that runs one of two actions chosen by kind, which the constructor used fixes. Kind 0
 * takes a Boolean toggle and, when a validity check passes, resets the account sync or runs an
 * AccountTask on the sync's executor. Kind 1 takes a menu row index and opens the matching danmaku
 * settings list through ClientSettings.show, preselecting an index found in the step lists and
 * passing the choice to an OptionSelectListener numbered like the row. Both kinds reuse the
 * generic fields with different types, so the casts in invoke must match the constructor used.
 */
package app.ui;

import android.view.View;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.series.DanmakuMode;
import app.series.DanmakuStyle;
import app.series.AccountSession;
import app.series.WatchHistoryStore;
import app.sync.ActiveStateIterator;
import kotlin.collections.CollectionsKt;
import app.sync.ReadOnlyList;
import kotlin.Unit;
import functions.Action;
import functions.ResultCallback;

/** Handles a sync toggle (kind 0) or a selected row of the danmaku settings menu (kind 1). */
public final class MenuOptionAction implements ResultCallback {
    /**
     * 0 for the sync-toggle constructor, 1 for the settings-menu constructor; any value other than
     * 0 takes the menu branch.
     */
    public final int kind;
    public final Object owner;
    public final Object controller;
    /**
     * Kind 0 passes this list on to AccountTask; kind 1 uses it as the labels of the colour list.
     */
    public final ArrayList values;
    public final Object subject;
    /**
     * Kind 0 stores the AccountSession here, kind 1 the density labels.
     */
    public final Object extra;
    public final Action callback;

    public MenuOptionAction(DeferredLoadTask callback, SyncValidityCheck owner, AccountSync controller, AccountSession extra,
            WatchHistoryStore subject, ArrayList values) {
        kind = 0;
        this.owner = owner;
        this.controller = controller;
        this.values = values;
        this.subject = subject;
        this.extra = extra;
        this.callback = callback;
    }

    public MenuOptionAction(ClientSettings owner, S4 controller, View subject, ArrayList values, ArrayList extra,
            Action callback) {
        kind = 1;
        this.owner = owner;
        this.controller = controller;
        this.subject = subject;
        this.values = values;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    SyncValidityCheck check = (SyncValidityCheck) this.owner;
                    AccountSync sync = (AccountSync) this.controller;
                    WatchHistoryStore state = (WatchHistoryStore) this.subject;
                    AccountSession request = (AccountSession) this.extra;
                    DeferredLoadTask action = (DeferredLoadTask) this.callback;
                    // The argument must be a non-null Boolean; unboxing a null would throw.
                    boolean enabled = (Boolean) o;
                    // Nothing happens, in either direction, unless the check reports true.
                    if ((Boolean) check.invoke()) {
                        // Turning sync off stops and disables it. Turning it on runs a sync task
                        // on the sync's executor.
                        if (!enabled) {
                            sync.reset(false);
                        } else {
                            // Everything this callback captured is handed to the task that the
                            // sync's executor runs.
                            sync.executor.execute(new AccountTask(action, check, sync, request, state, values));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ClientSettings menu = (ClientSettings) this.owner;
                    S4 player = (S4) this.controller;
                    View anchor = (View) this.subject;
                    ArrayList densityLabels = (ArrayList) this.extra;
                    // Rows 0 to 4 open the mode, transparency, speed, colour and density lists;
                    // any other row does nothing but still returns Unit.
                    int row = (Integer) o;
                    Action callback = this.callback;
                    if (row == 0) {
                        String title = LocalizedStrings.get(R.string.danmaku_mode);
                        ReadOnlyList modes;
                        // Mode labels follow DanmakuMode.ENTRIES order, matching the ordinal used
                        // for preselection.
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes = DanmakuMode.ENTRIES, 10));
                        Iterator iterator = modes.iterator();
                        while (true) {
                            ActiveStateIterator modeIterator = (ActiveStateIterator) iterator;
                            if (!modeIterator.hasNext()) {
                                break;
                            }
                            labels.add(S4.w((DanmakuMode) modeIterator.next()));
                        }
                        // Each list's OptionSelectListener is built with the same number as the
                        // row that opened it.
                        menu.show(title, labels, player.r().ordinal(), anchor, new OptionSelectListener(player, callback, 0));
                    } else if (row != 1) {
                        if (row != 2) {
                            if (row != 3) {
                                if (row == 4) {
                                    // indexOf yields -1 when the current density is not among
                                    // DENSITY_STEPS; show receives that -1 unchanged.
                                    menu.show(LocalizedStrings.get(R.string.danmaku_density), densityLabels,
                                            DanmakuStyle.DENSITY_STEPS.indexOf(player.s().density), anchor,
                                            new OptionSelectListener(player, callback, 4));
                                }
                            } else {
                                String title = LocalizedStrings.get(R.string.danmaku_color);
                                int selected = DanmakuStyle.COLOR_NAMES.indexOf(player.s().color);
                                OptionSelectListener optionCallback = new OptionSelectListener(player, callback, 3);
                                // Colour labels come from the values list passed to the
                                // constructor, while the other rows build their labels or take
                                // them from extra.
                                menu.show(title, values, selected, anchor, optionCallback);
                            }
                        } else {
                            String title = LocalizedStrings.get(R.string.danmaku_speed);
                            Iterable speeds = DanmakuStyle.SPEED_STEPS;
                            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speeds, 10));
                            Iterator iterator = speeds.iterator();
                            while (iterator.hasNext()) {
                                // Each speed step becomes its float text plus a fixed suffix
                                // character, e.g. 1.5F gives "1.5" followed by that character.
                                labels.add(((Number) iterator.next()).floatValue() + "\u00d7");
                            }
                            menu.show(title, labels, DanmakuStyle.SPEED_STEPS.indexOf(player.s().speed), anchor,
                                    new OptionSelectListener(player, callback, 2));
                        }
                    } else {
                        String title = LocalizedStrings.get(R.string.danmaku_transparency);
                        Iterable transparencies = DanmakuStyle.TRANSPARENCY_STEPS;
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transparencies, 10));
                        for (Number number : (Iterable<Number>) transparencies) {
                            int percent = number.intValue();
                            // A transparency step of 0 gets the localized no-opacity label; any
                            // other step shows as a percentage, e.g. 25 becomes 25%.
                            labels.add(percent == 0 ? LocalizedStrings.get(R.string.danmaku_opacity_none) : percent + "%");
                        }
                        menu.show(title, labels, DanmakuStyle.TRANSPARENCY_STEPS.indexOf(player.s().transparency), anchor,
                                new OptionSelectListener(player, callback, 1));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
