package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.internal.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import webview.support.BoundaryAdapter;

/**
 * R8 merged several unrelated classes under this one name, so it serves each role its callers use;
 * the constructors differ by signature and each role only fills its own fields:
 * (1) the TV dialog and menu toolkit (MainActivity.tvTools): layers pushed on a stack and closed
 * with BACK, menus, list and choice dialogs, messages, confirms, the page-jump prompt and its digits;
 * (2) OkHttp's Request (url, method, headers, body, tags), read and made by the OkHttp stand-ins
 * through exactly these fields and the five-argument constructor;
 * (3) OMID's AdSessionContext for a web view (forWebView).
 */
public final class ClientSettings {
    // ---- (1) TV toolkit ----

    /** The MainActivity the dialogs belong to. */
    public final MainActivity activity;
    /** The activity's main-thread Handler: choices and results are posted here. */
    public final Object handler;
    /** The same Handler under the name the backup-transfer steps use. */
    public final Object uiHandler;
    /** The activity's ExecutorService for work a dialog starts off the main thread. */
    public final Object executor;
    /** A BoundaryAdapter whose delegate is the ArrayList of open Layers, top last. */
    public final Object dialogHost;
    /** The LocalServer of an open LAN-transfer dialog; DismissListener closes it on pop. */
    public Object localServer;
    /** The MainActionTask run after every layer closes. */
    public final Object mainTask;
    /** The X1.a_2 (ActionListener3 in older callers) run on every focus change of a dialog window; not null. */
    public final Object focusAction;

    // ---- (2) OkHttp Request ----

    public final Object url;
    public final String method;
    public final Object headers;
    public final Object body;
    public final Map tags;

    // ---- (3) OMID AdSessionContext ----

    public final android.webkit.WebView webView;

    /** (1) The toolkit of one activity. */
    public ClientSettings(MainActivity activity, Object mainTask, Object focusAction) {
        this.activity = activity;
        this.handler = activity.mainHandler;
        this.uiHandler = activity.mainHandler;
        this.executor = activity.ioExecutor;
        // Kind 7 keeps an ArrayList as its delegate.
        this.dialogHost = new BoundaryAdapter(7);
        this.mainTask = mainTask;
        this.focusAction = focusAction;
        this.url = null;
        this.method = null;
        this.headers = null;
        this.body = null;
        this.tags = null;
        this.webView = null;
    }

    /** (2) A request as JavaScriptSessionService.build() makes it. */
    public ClientSettings(net.HttpUrl url, String method, net.Headers headers, http.StatusLine body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
        this.activity = null;
        this.handler = null;
        this.uiHandler = null;
        this.executor = null;
        this.dialogHost = null;
        this.mainTask = null;
        this.focusAction = null;
        this.webView = null;
    }

    // (3)
    private ClientSettings(android.webkit.WebView webView) {
        this.webView = webView;
        this.activity = null;
        this.handler = null;
        this.uiHandler = null;
        this.executor = null;
        this.dialogHost = null;
        this.mainTask = null;
        this.focusAction = null;
        this.url = null;
        this.method = null;
        this.headers = null;
        this.body = null;
        this.tags = null;
    }

    // ---- (2) OkHttp Request ----

    /** A builder (JavaScriptSessionService in its request-builder role) holding this request's parts. */
    public final web.session.JavaScriptSessionService newBuilder() {
        web.session.JavaScriptSessionService builder = new web.session.JavaScriptSessionService();
        builder.primary = this.url;
        builder.secondary = this.method;
        builder.store = this.body;
        // A copy, so tags added to the builder do not reach this request.
        builder.extras = new java.util.LinkedHashMap(this.tags);
        builders.HeadersBuilder headersBuilder = (builders.HeadersBuilder) builder.tertiary;
        String[] namesAndValues = ((net.Headers) this.headers).namesAndValues;
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            headersBuilder.addLenient(namesAndValues[i], namesAndValues[i + 1]);
        }
        return builder;
    }

    // ---- (3) OMID AdSessionContext ----

    /** The context of an ad session that measures an HTML ad in webView. */
    public static ClientSettings forWebView(common.Partner partner, android.webkit.WebView webView, String customReferenceData) {
        return new ClientSettings(webView);
    }

    // ---- (1) TV toolkit: the layer stack ----

    private ArrayList layers() {
        return (ArrayList) ((BoundaryAdapter) this.dialogHost).delegate;
    }

    /** True while any dialog layer is open, so screen code leaves focus and autoplay alone. */
    public final boolean isLocked() {
        return !layers().isEmpty();
    }

    // The same question under the names other callers use.
    public final boolean isReady() { return isLocked(); }
    public final boolean isEnabled() { return isLocked(); }
    public final boolean isBusy() { return isLocked(); }
    public final boolean isTv() { return isLocked(); }

    /** The window of the top layer, or null. */
    public final Dialog getDialog() {
        ArrayList layers = layers();
        return layers.isEmpty() ? null : ((Layer) layers.get(layers.size() - 1)).window;
    }

    public final Dialog currentDialog() {
        return getDialog();
    }

    /** Closes the top layer; its DismissListener pops it and shows the one below. */
    public final void closeTop() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Drops every layer at once (teardown, source switch). The stack is emptied first, so the
     * dismiss listeners find their layer gone and run no callbacks.
     */
    public final void reset() {
        ArrayList layers = layers();
        ArrayList open = new ArrayList(layers);
        layers.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            ((Layer) open.get(i)).window.dismiss();
        }
        if (this.localServer != null) {
            ((app.series.LocalServer) this.localServer).close();
            this.localServer = null;
        }
    }

    /** Runs the top layer's refresh (a menu that stays open relabels its rows). */
    public final void refreshTop() {
        ArrayList layers = layers();
        if (!layers.isEmpty()) {
            ((Layer) layers.get(layers.size() - 1)).refresh.invoke();
        }
    }

    public final void clear() { reset(); }
    public final void dismiss() { reset(); }

    /**
     * Pushes dialog as the new top layer and shows it; the layer below is hidden until this one
     * closes. anchor gets focus back once the last layer is gone; closed runs after the pop and
     * refresh before the layer is shown again.
     */
    public final void showDialog(Dialog dialog, View anchor, Function0 closed, Function0 refresh) {
        ArrayList layers = layers();
        X1.a_2 closedAction = action(closed);
        Layer layer = new Layer(dialog, anchor, closedAction, action(refresh));
        View entry = anchor != null ? anchor : this.activity.getCurrentFocus();
        if (!layers.isEmpty()) {
            ((Layer) layers.get(layers.size() - 1)).window.hide();
        }
        layers.add(layer);
        dialog.setOnDismissListener(new DismissListener(this, layer, entry, closedAction));
        dialog.show();
        Window window = dialog.getWindow();
        applyImmersiveMode(window);
        if (window != null) {
            window.getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this, dialog));
            View focused = window.getDecorView().findFocus();
            layer.contentView = focused != null ? focused : window.getDecorView();
        }
    }

    /** Kotlin default-argument entry: mask bits 4 and 8 leave closed and refresh as no-ops. */
    public static void showDialog$default(ClientSettings tools, Dialog dialog, View anchor, Function0 closed, Function0 refresh, int mask) {
        tools.showDialog(dialog, anchor, (mask & 4) != 0 ? null : closed, (mask & 8) != 0 ? null : refresh);
    }

    // The same push under the names other callers use.
    public final void showDialog(Dialog dialog, View anchor, Function0 closed) { showDialog(dialog, anchor, closed, null); }
    public final void showModal(Dialog dialog, View anchor, Function0 closed) { showDialog(dialog, anchor, closed, null); }
    public final void pushLayer(Dialog dialog, View anchor, Function0 closed) { showDialog(dialog, anchor, closed, null); }
    public final void showAnchored(Dialog dialog, View anchor, Function0 closed) { showDialog(dialog, anchor, closed, null); }

    /** Hides the system bars of a dialog window; they come back only transiently on a swipe. */
    public static void applyImmersiveMode(Window window) {
        if (window == null) {
            return;
        }
        // IMMERSIVE_STICKY | FULLSCREEN | HIDE_NAVIGATION | LAYOUT_* so the dialog keeps the TV's full screen.
        window.getDecorView().setSystemUiVisibility(0x1000 | 0x4 | 0x2 | 0x400 | 0x200 | 0x100);
    }

    // ---- (1) TV toolkit: views ----

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.activity.getResources().getDisplayMetrics());
    }

    /** A vertical box with dialog padding. */
    public final LinearLayout createContainer() {
        LinearLayout box = new LinearLayout(this.activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(24), dp(18), dp(24), dp(18));
        return box;
    }

    /** A wrapping label in the primary text colour, size in sp. */
    public final TextView createLabel(String text, float size) {
        TextView label = new TextView(this.activity);
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(UiTheme.TEXT_PRIMARY);
        label.setPadding(0, dp(4), 0, dp(4));
        return label;
    }

    // A focusable row: highlighted on focus (FocusHighlighter's toolkit mode), clicked with CENTER.
    private TextView createRow(String text, boolean marked) {
        TextView row = createLabel(marked ? "\u2713 " + text : text, 17.0f);
        row.setFocusable(true);
        row.setFocusableInTouchMode(true);
        row.setClickable(true);
        row.setPadding(dp(16), dp(10), dp(16), dp(10));
        row.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, this.activity, 0, 0, 12));
        // FocusHighlighter styles any mode it has no case for as a toolkit row.
        row.setOnFocusChangeListener(new FocusHighlighter(9, row, this));
        return row;
    }

    private Dialog createDialog(String title, View content) {
        Dialog dialog = new Dialog(this.activity);
        // FEATURE_NO_TITLE before any content; the title is a label of our own.
        dialog.requestWindowFeature(1);
        LinearLayout box = createContainer();
        box.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, this.activity, UiTheme.BACKGROUND, UiTheme.BORDER, 12));
        if (title != null) {
            TextView titleView = createLabel(title, 20.0f);
            titleView.setPadding(0, 0, 0, dp(10));
            box.addView(titleView);
        }
        ScrollView scroll = new ScrollView(this.activity);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(content);
        box.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView hint = createLabel(LocalizedStrings.getFormattedString(R.string.menu_hint), 12.0f);
        hint.setTextColor(UiTheme.TEXT_SECONDARY);
        box.addView(hint);
        dialog.setContentView(box);
        return dialog;
    }

    /**
     * Shows labels as rows. With keepOpen a click reports the index and the rows are relabelled
     * from labels (the dialog stays); otherwise the dialog closes and the index is posted.
     * selected (or -1) is marked and focused. extraLabel adds a last row that closes and runs onExtra.
     */
    private void showRows(String title, Function0 labels, int selected, View anchor, Function1 onPick, boolean keepOpen, String extraLabel, Function0 onExtra) {
        LinearLayout rows = new LinearLayout(this.activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        Dialog dialog = createDialog(title, rows);
        List items = (List) labels.invoke();
        X1.l_2 pick = callback(onPick);
        X1.a_2 load = action(labels);
        TextView focus = null;
        for (int i = 0; i < items.size(); i++) {
            TextView row = createRow(String.valueOf(items.get(i)), i == selected);
            row.setOnClickListener(new DialogClickListener2(!keepOpen, dialog, this, pick, i, load, rows));
            rows.addView(row);
            if (focus == null || i == selected) {
                focus = row;
            }
        }
        if (extraLabel != null) {
            TextView extra = createRow(extraLabel, false);
            extra.setTextColor(UiTheme.ACCENT);
            X1.a_2 extraAction = action(onExtra);
            extra.setOnClickListener(new RowAction(dialog, this, extraAction));
            rows.addView(extra);
            if (focus == null) {
                focus = extra;
            }
        }
        // A menu that stays open is relabelled when it shows again after a layer above it closed.
        Function0 relabel = !keepOpen ? null : () -> {
            List now = (List) labels.invoke();
            for (int i = 0; i < now.size() && i < items.size(); i++) {
                ((TextView) rows.getChildAt(i)).setText(String.valueOf(now.get(i)));
            }
            return kotlin.Unit.INSTANCE;
        };
        showDialog(dialog, anchor, null, relabel);
        if (focus != null) {
            focus.requestFocus();
            ((Layer) layers().get(layers().size() - 1)).contentView = focus;
        }
    }

    /** A menu of labels; a click closes it and passes the index to onPick. */
    public static void showMenu(ClientSettings tools, String title, List labels, View anchor, Function1 onPick) {
        tools.showRows(title, new Fixed(labels), -1, anchor, onPick, false, null, null);
    }

    /**
     * A menu whose labels come from labels and are re-read after each pick, so the menu stays
     * open showing the new state. Kotlin default-argument entry: with mask bit 8 no row is marked.
     */
    public static void showMenu(ClientSettings tools, String title, Function0 labels, View anchor, int selected, Function1 onPick, int mask) {
        tools.showRows(title, labels, (mask & 8) != 0 ? -1 : selected, anchor, onPick, true, null, null);
    }

    /** One choice out of labels, the current one (selected) marked and focused. */
    public final void A(String title, List labels, int selected, View anchor, Function1 onPick) {
        showRows(title, new Fixed(labels), selected, anchor, onPick, false, null, null);
    }

    public final void showChoiceDialog(String title, List labels, int selected, View anchor, Function1 onPick) {
        A(title, labels, selected, anchor, onPick);
    }

    public final void show(String title, List labels, int selected, View anchor, Function1 onPick) {
        A(title, labels, selected, anchor, onPick);
    }

    /** A list of labels plus, when extraLabel is given, a last row that runs onExtra. */
    public final void showListDialog(String title, List labels, View anchor, Function1 onPick, String extraLabel, Function0 onExtra) {
        showRows(title, new Fixed(labels), -1, anchor, onPick, false, extraLabel, onExtra);
    }

    public final void showChoices(String title, List labels, View anchor, Function1 onPick, String extraLabel, Function0 onExtra) {
        showListDialog(title, labels, anchor, onPick, extraLabel, onExtra);
    }

    // ---- (1) TV toolkit: messages and confirms ----

    /** A message with one button that only closes it. */
    public final void showMessage(String title, String message, View anchor) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
        showDialog(dialog, anchor, null, null);
        // Its one button takes focus once the window has it (DispatchRunnable 6).
        this.activity.mainHandler.post(new app.dispatch.DispatchRunnable(6, this, dialog));
    }

    /**
     * A yes/no question; onConfirm runs only for yes, as the layer's closed action, so after the
     * layer is popped and a dialog it opens is pushed on a clean stack.
     */
    public final void showConfirm(String title, String message, View anchor, Function0 onConfirm) {
        X1.a_2 confirmed = action(onConfirm);
        boolean[] yes = new boolean[1];
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> yes[0] = true)
                .setNegativeButton(android.R.string.cancel, null).create();
        showDialog(dialog, anchor, () -> yes[0] ? confirmed.invoke() : kotlin.Unit.INSTANCE, null);
        // No is focused first, so an accidental CENTER press does nothing destructive.
        View no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (no != null) {
            no.requestFocus();
        }
    }

    public final void confirm(String title, String message, View anchor, Function0 onConfirm) {
        showConfirm(title, message, anchor, onConfirm);
    }

    // ---- (1) TV toolkit: the page-jump prompt ----

    /**
     * Asks for a number from 1 to count (current + 1 prefilled), typed with the remote's digit keys
     * (DigitKeyListener); onPick gets it zero-based. A number out of range shows the allowed range and
     * keeps the prompt open.
     */
    public final void showJump(int count, int current, TextView anchor, Function1 onPick) {
        ValueHolder input = new ValueHolder();
        Y1.n_2 typed = new Y1.n_2();
        typed.g = String.valueOf(current + 1);
        // The prefilled number goes with the first digit typed.
        Y1.k_2 fresh = new Y1.k_2();
        fresh.g = true;
        LinearLayout box = createContainer();
        TextView range = createLabel(LocalizedStrings.getFormattedString(R.string.page_number_range, Integer.valueOf(count)), 15.0f);
        range.setTextColor(UiTheme.TEXT_SECONDARY);
        box.addView(range);
        // The number as typed; OK reads it through input.
        TextView number = createLabel("", 26.0f);
        number.addTextChangedListener(new InputWatcher(input));
        number.setText((String) typed.g);
        box.addView(number);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setTitle(LocalizedStrings.getFormattedString(R.string.episode_picker_jump))
                .setView(box).setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnKeyListener(new DigitKeyListener(typed, fresh, number, range));
        showDialog(dialog, anchor, null, null);
        // Set after show: only then the button exists, and a listener of our own keeps the dialog
        // open on a bad number.
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setOnClickListener(new PageNumberClickListener(input, count, range, dialog, callback(onPick)));
            // OK takes the focus, also while the new window is still in touch mode.
            ok.setFocusableInTouchMode(true);
            ok.requestFocus();
        }
    }

    public final void selectEpisode(int count, int current, TextView anchor, Function1 onPick) {
        showJump(count, current, anchor, onPick);
    }

    // ---- (1) TV toolkit: digits typed into the number prompt ----

    // The prompt's number has at most six digits, as PageNumberClickListener reads it.
    private static final int MAX_DIGITS = 6;

    /**
     * Adds one typed digit to the number. While fresh is set (a prefilled number) the digit starts
     * the number anew and clears the hint.
     */
    public static void appendPinDigit(Y1.k_2 fresh, Y1.n_2 typed, TextView number, TextView hint, String digit) {
        if (fresh.g) {
            typed.g = "";
            fresh.g = false;
            hint.setText("");
        }
        String text = typed.g == null ? "" : (String) typed.g;
        if (text.length() < MAX_DIGITS) {
            typed.g = text + digit;
        }
        number.setText((String) typed.g);
    }

    /** Removes the last digit of the number. */
    public static void deletePinDigit(Y1.n_2 typed, Y1.k_2 fresh, TextView number) {
        String text = typed.g == null ? "" : (String) typed.g;
        typed.g = text.isEmpty() ? "" : text.substring(0, text.length() - 1);
        fresh.g = false;
        number.setText((String) typed.g);
    }

    /** Asks for a value of one's own; an empty answer clears it (dash shown). */
    public static void promptValue(Y1.n_2 state, Y1.k_2 flag, TextView valueView) {
        Context context = valueView.getContext();
        EditText field = new EditText(context);
        field.setSingleLine(true);
        field.setText(state.g == null ? "" : (String) state.g);
        field.setSelection(field.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(context).setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String value = field.getText().toString().trim();
                    state.g = value;
                    flag.g = !value.isEmpty();
                    valueView.setText(value.isEmpty() ? "\u2014" : value);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        applyImmersiveMode(dialog.getWindow());
        field.requestFocus();
    }

    /** Takes a listed value: stored, flagged as set and shown; the hint under it is cleared. */
    public static void selectValue(Y1.k_2 flag, Y1.n_2 state, TextView valueView, TextView hintView, String label) {
        state.g = label;
        flag.g = true;
        valueView.setText(label);
        if (hintView != null) {
            hintView.setText("");
        }
    }

    // ---- (1) TV toolkit: small adapters ----

    // Callers hand in Function0/Function1 under many alias types; Layer, DismissListener and
    // DialogClickListener2 want R8's X1 types, which extend every alias.
    private static X1.a_2 action(Function0 function) {
        return function instanceof X1.a_2 ? (X1.a_2) function : new Hook(function, null);
    }

    private static X1.l_2 callback(Function1 function) {
        return function instanceof X1.l_2 ? (X1.l_2) function : new Hook(null, function);
    }

    /** Runs a Function0 or Function1 (a missing Function0 is a no-op returning Unit). */
    public static final class Hook implements X1.a_2, X1.l_2 {
        public final Function0 action;
        public final Function1 result;

        public Hook(Function0 action, Function1 result) {
            this.action = action;
            this.result = result;
        }

        @Override
        public Object invoke() {
            return this.action == null ? kotlin.Unit.INSTANCE : this.action.invoke();
        }

        @Override
        public Object invoke(Object value) {
            return this.result.invoke(value);
        }
    }

    /** Labels that never change. */
    private static final class Fixed implements X1.a_2 {
        public final List labels;

        public Fixed(List labels) {
            this.labels = labels;
        }

        @Override
        public Object invoke() {
            return this.labels;
        }
    }

    /** The extra row of a list dialog: closes it, then posts its action. */
    private static final class RowAction implements View.OnClickListener {
        public final Dialog dialog;
        public final ClientSettings host;
        public final X1.a_2 action;

        public RowAction(Dialog dialog, ClientSettings host, X1.a_2 action) {
            this.dialog = dialog;
            this.host = host;
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
            ((Handler) this.host.handler).post(this.action::invoke);
        }
    }

    /** Keeps the typed text of a prompt in its ValueHolder. */
    private static final class InputWatcher implements TextWatcher {
        public final ValueHolder input;

        public InputWatcher(ValueHolder input) {
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.input.value = s.toString();
        }
    }

    // R8 merged media3's MediaPeriodQueueTracker (the analytics collector's, M.g_2.j) into this class too: the media periods
    // the player has queued, the playing, reading and current ones, and a Period to read into. DispatchTask 8 updates them.
    public Object periodQueue = y1.G_2.h;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public final Object period = new E.V_2();
    public Object timeline = E.X_2.a;

    /** The queued period the player is in: the first whose uid is the current period's, else the playing one while none is queued. */
    public static S.B_2 findCurrentPeriod(E.T_2 player, y1.G_2 queue, S.B_2 playing, E.V_2 period) {
        E.X_2 timeline = ((L.H_2) player).B();
        // The stand-in player has one period per item, so the current period is the current item's.
        Object uid = timeline.p() ? null : timeline.f(((L.H_2) player).y(), period, true).b;
        if (uid == null) {
            return null;
        }
        for (Object item : queue) {
            if (uid.equals(((S.B_2) item).a)) {
                return (S.B_2) item;
            }
        }
        return queue.isEmpty() && playing != null && uid.equals(playing.a) ? playing : null;
    }

    /** The timeline the queued periods now belong to. */
    public final void updateTimelines(E.X_2 timeline) {
        this.timeline = timeline;
    }
}
