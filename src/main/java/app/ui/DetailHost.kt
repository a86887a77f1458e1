/*
 * Builds an account panel as a scrollable two-card layout whose content depends on whether a
 * session is present. Without a session it shows a phone-and-code login form; with one it shows
 * the avatar, nickname, library counts, last sync time and sync and logout buttons. Each focusable
 * field and button is registered in focusViews as it is created, and the constructor then links
 * their up and down focus in creation order, starting from anchorView. Background work goes
 * through startTask on a single-thread executor, while requestId, busy and pendingJob track the
 * current job and are advanced or cleared by reset.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.dispatch2.DispatchTask
import app.functions.Action
import app.functions.ResultCallback
import app.series.AccountSession
import app.series.CancelableScope
import app.series.SeriesAdapter
import com.lordavio.tv.MainActivity
import com.lordavio.tv.R
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

class DetailHost(
    host: MainActivity,
    val anchorView: View,
    val item: AccountSession?,
    val library: BookLibrary,
    @JvmField val syncState: AccountSync,
    @JvmField val tools: ClientSettings,
    @JvmField val formState: HttpResponseCallback,
    avatarLoader: ArtworkLoader,
    @JvmField val listener: X1.l_2,
    actionListener: X1.a_2
) : ScrollView(host) {
    companion object {
        @JvmStatic
        fun applyButtonStyle(view: TextView, host: DetailHost, accent: Boolean, focused: Boolean) {
            // Focused buttons invert to a TEXT_PRIMARY background with BACKGROUND-colored text.
            // Unfocused accent buttons use the fixed RGB color and the rest use SURFACE_FOCUSED,
            // both with TEXT_PRIMARY text.
            view.background = UiTheme.createCardDrawable(
                UiTheme.INSTANCE, host.activity,
                if (focused) UiTheme.TEXT_PRIMARY else if (accent) Color.rgb(53, 105, 176) else UiTheme.SURFACE_FOCUSED,
                0,
                12
            )
            view.setTextColor(if (focused) UiTheme.BACKGROUND else UiTheme.TEXT_PRIMARY)
        }
    }
    /**
     * The host is kept as a plain Activity, and every view, string and system service in this
     * class is created through it.
     */
    val activity: Activity = host
    /**
     * Scope of the job started last by startTask; it is cancelled whenever a new job starts or
     * reset runs.
     */
    var pendingJob: CancelableScope? = null
    /**
     * Incremented by both startTask and reset. startTask hands the new value to its task as a
     * token, so any token taken earlier stops matching after either call.
     */
    @JvmField var requestId = 0
    /**
     * While true, refreshStats returns without touching the stats texts.
     */
    @JvmField var frozen = false
    /**
     * Set by startTask and cleared by reset.
     */
    @JvmField var busy = false
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * There is only one worker thread, so jobs submitted by startTask run one after another and
     * never in parallel.
     */
    val executor = Executors.newSingleThreadExecutor()
    @JvmField val imageLoader = SeriesAdapter(4)
    /**
     * Filled in creation order by addButton and addInputField, and the constructor's focus chain
     * follows this order.
     */
    val focusViews = ArrayList<View>()
    @JvmField var inputField: EditText? = null
    @JvmField var secondaryField: EditText? = null
    @JvmField var actionButton: TextView? = null
    var statsText: TextView? = null
    var sourceText: TextView? = null
    var updatedText: TextView? = null
    /**
     * Shared status line below both cards; it stays GONE until showStatus first sets its text.
     */
    @JvmField val statusText: TextView
    @JvmField val layoutListener: TaskRunnable

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        var i1 = 0
        layout.setPadding(0, dp(14), 0, dp(8))
        isFillViewport = true
        isVerticalScrollBarEnabled = false
        addView(layout)
        val layout1 = LinearLayout(activity)
        layout1.orientation = LinearLayout.HORIZONTAL
        layout1.gravity = Gravity.TOP
        layout.addView(layout1)
        val group: ViewGroup = createCard()
        val layout2 = createCard()
        // A width of 0 with weights 0.9 and 1.15 splits the row between the two cards by weight
        // rather than by content, and -2 is WRAP_CONTENT for the height.
        val params = LinearLayout.LayoutParams(0, -2, 0.9f)
        params.rightMargin = dp(16)
        layout1.addView(group, params)
        layout1.addView(layout2, LinearLayout.LayoutParams(0, -2, 1.15f))
        // With no session the login form is built; the other branch shows the signed-in account.
        if (item == null) {
            val title = resString(R.string.account_login_title)
            val primaryColor = UiTheme.TEXT_PRIMARY
            val titleView = createText(title, 24, primaryColor)
            titleView.setTypeface(null, Typeface.BOLD)
            group.addView(titleView)
            val hint = resString(R.string.account_login_hint)
            val secondaryColor = UiTheme.TEXT_SECONDARY
            val view1 = createText(hint, 15, secondaryColor)
            view1.setLineSpacing(dp(6).toFloat(), 1.0f)
            val params1 = LinearLayout.LayoutParams(-1, -2)
            params1.topMargin = dp(16)
            group.addView(view1, params1)
            val view2 = createText(resString(R.string.account_privacy_note), 12, secondaryColor)
            view2.setLineSpacing(dp(3).toFloat(), 1.0f)
            val params2 = LinearLayout.LayoutParams(-1, -2)
            params2.topMargin = dp(18)
            group.addView(view2, params2)
            val view3 = createText(resString(R.string.account_phone_login), 19, primaryColor)
            view3.setTypeface(null, Typeface.BOLD)
            layout2.addView(view3)
            val layout3 = LinearLayout(activity)
            layout3.orientation = LinearLayout.HORIZONTAL
            layout3.gravity = Gravity.CENTER_VERTICAL
            val params3 = LinearLayout.LayoutParams(-1, -2)
            params3.topMargin = dp(10)
            layout2.addView(layout3, params3)
            // The phone field is seeded from formState.requestTag, which reset fills from this
            // field, so a typed number carries over to a new panel. The cast requires requestTag
            // to hold a String.
            val input = addInputField(layout3, R.string.account_phone_hint, formState.requestTag as String, 3, 11)
            input.contentDescription = resString(R.string.account_phone_description)
            input.setMinWidth(0)
            // Zero width with weight 1 lets the field take whatever row width is left beside the
            // fixed 136dp send button.
            input.setLayoutParams(LinearLayout.LayoutParams(0, dp(44), 1.0f))
            inputField = input
            val view4 = addButton(layout3, resString(R.string.account_send_code), false, FormSubmitAction(this, 0))
            view4.minHeight = dp(44)
            val params4 = LinearLayout.LayoutParams(dp(136), -2)
            params4.leftMargin = dp(8)
            view4.setLayoutParams(params4)
            // Kept so the focus setup below can point the phone field's right and forward moves at
            // it.
            actionButton = view4
            // The code field starts empty and is cleared again by reset.
            secondaryField = addInputField(layout2, R.string.account_code_hint, "", 18, 8)
            addButton(layout2, resString(R.string.account_login), true, FormSubmitAction(this, 1))
        } else {
            val identity = item.user
            val view = ImageView(activity)
            view.setImageResource(R.drawable.ic_avatar_placeholder)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.background = UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, UiTheme.SURFACE_FOCUSED, 0, 12)
            view.setOutlineProvider(OvalOutlineProvider())
            view.setClipToOutline(true)
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            group.addView(view, LinearLayout.LayoutParams(dp(58), dp(58)))
            // The placeholder image stays when there is no user or the avatar URL is blank.
            if (identity != null && !identity.avatarUrl.isBlank()) {
                avatarLoader.load(view, identity.avatarUrl)
            }
            val nickname = identity?.nickname ?: ""
            val primaryColor = UiTheme.TEXT_PRIMARY
            val view1 = createText(nickname, 21, primaryColor)
            view1.setMaxLines(1)
            view1.ellipsize = TextUtils.TruncateAt.END
            view1.setTypeface(null, Typeface.BOLD)
            val params1 = LinearLayout.LayoutParams(-1, -2)
            params1.topMargin = dp(12)
            group.addView(view1, params1)
            val accentColor = UiTheme.ACCENT
            val view2 = createText(resString(R.string.account_signed_in), 13, accentColor)
            val params2 = LinearLayout.LayoutParams(-1, -2)
            params2.topMargin = dp(7)
            group.addView(view2, params2)
            val secondaryColor = UiTheme.TEXT_SECONDARY
            val view3 = createText(resString(R.string.account_sync_note), 13, secondaryColor)
            view3.setLineSpacing(dp(4).toFloat(), 1.0f)
            val params3 = LinearLayout.LayoutParams(-1, -2)
            params3.topMargin = dp(18)
            group.addView(view3, params3)
            val view4 = createText(resString(R.string.account_library_title), 19, primaryColor)
            view4.setTypeface(null, Typeface.BOLD)
            layout2.addView(view4)
            // The stats, last-sync and source texts start empty and are filled by refreshStats at
            // the end of the constructor.
            val view5 = createText("", 15, primaryColor)
            val params4 = LinearLayout.LayoutParams(-1, -2)
            params4.topMargin = dp(14)
            layout2.addView(view5, params4)
            statsText = view5
            val view6 = createText("", 12, secondaryColor)
            val params5 = LinearLayout.LayoutParams(-1, -2)
            params5.topMargin = dp(8)
            layout2.addView(view6, params5)
            updatedText = view6
            val view7 = createText("", 12, accentColor)
            val params6 = LinearLayout.LayoutParams(-1, -2)
            params6.topMargin = dp(8)
            layout2.addView(view7, params6)
            sourceText = view7
            addButton(layout2, resString(R.string.account_sync_now), true, FormSubmitAction(this, 2))
            addButton(layout2, resString(R.string.account_sync_retry), false, FormSubmitAction(this, 3))
            // The logout action is built before its own button exists, so it receives a holder
            // whose element is set only after addButton returns.
            val holder = Ref.ObjectRef<TextView>()
            holder.element = addButton(layout2, resString(R.string.account_logout), false, ActionTask(1, this, holder))
        }
        val view = createText("", 13, UiTheme.ACCENT)
        view.visibility = View.GONE
        statusText = view
        val params1 = LinearLayout.LayoutParams(-1, -2)
        params1.topMargin = dp(10)
        layout.addView(statusText, params1)
        // Chain vertical focus through the focusable views, starting below the anchor.
        for (o in focusViews) {
            val i2 = i1 + 1
            val view1 = o
            val h: View
            // The first view moves up to anchorView, and each later view moves up to the one
            // before it.
            if (i1 == 0) {
                h = anchorView
            } else {
                i1--
                h = focusViews[i1]
            }
            view1.nextFocusUpId = h.id
            // Down goes to the next view, clamped to the last index, so the last view's down move
            // stays on itself. With three views, index 2 gets up = index 1 and down = index 2.
            var z = focusViews.lastIndex
            if (i2 <= z) {
                z = i2
            }
            view1.nextFocusDownId = focusViews[z].id
            i1 = i2
        }
        // The login form puts the phone field and send button side by side, so their horizontal
        // moves are set here and parts of the vertical chain are overwritten.
        if (item == null) {
            val w = inputField
            if (w != null) {
                w.nextFocusLeftId = w.id
                w.nextFocusRightId = actionButton!!.id
                w.nextFocusDownId = secondaryField!!.id
                w.nextFocusForwardId = actionButton!!.id
            }
            val y = actionButton
            if (y != null) {
                y.nextFocusLeftId = inputField!!.id
                y.nextFocusRightId = y.id
                // This overrides the chain, which would point up to the phone field, because the
                // button sits in the same row as that field.
                y.nextFocusUpId = anchorView.id
                y.nextFocusDownId = secondaryField!!.id
                y.nextFocusForwardId = secondaryField!!.id
            }
            val x = secondaryField
            if (x != null) {
                // The chain would send the code field up to the send button; this sends it back to
                // the phone field instead.
                x.nextFocusUpId = inputField!!.id
            }
        }
        // Returns at once when there is no session, so only the signed-in panel gets filled.
        refreshStats()
        if (item == null) {
            // Posting to the main looper makes the task run after the constructor has returned,
            // not during view construction.
            mainHandler.post(DispatchTask(1, this))
        }
        layoutListener = TaskRunnable(0, this)
    }

    /**
     * Creates a focusable, clickable button and appends it to layout and to the focus chain.
     * Clicks go through ClickHandler2 with the given action, and focus changes go to a
     * FocusListener that gets the same accent flag.
     */
    fun addButton(layout: LinearLayout, str: String, accent: Boolean, action: Action): TextView {
        val view = createText(str, 15, UiTheme.TEXT_PRIMARY)
        // A generated id is needed because the focus links set in the constructor refer to views
        // by id.
        view.id = View.generateViewId()
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.isClickable = true
        view.gravity = Gravity.CENTER
        view.minHeight = dp(40)
        view.maxLines = 2
        view.setPadding(dp(12), dp(8), dp(12), dp(8))
        applyButtonStyle(view, this, accent, false)
        view.onFocusChangeListener = FocusListener(view, this, accent, 1)
        view.setOnClickListener(ClickHandler2(0, this, action))
        val params = LinearLayout.LayoutParams(-1, -2)
        params.topMargin = dp(9)
        layout.addView(view, params)
        focusViews.add(view)
        return view
    }

    fun createCard(): LinearLayout {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(dp(20), dp(18), dp(20), dp(18))
        layout.background = UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, UiTheme.SURFACE, 0, 12)
        return layout
    }

    /**
     * Scales dp to pixels and truncates the result; at density 1.5, dp(14) = 21 and dp(44) = 66.
     */
    fun dp(i: Int): Int = (i * resources.displayMetrics.density).toInt()

    /**
     * Hides the soft keyboard for the window this panel is attached to.
     */
    fun hideKeyboard() {
        val systemService = activity.getSystemService("input_method") as InputMethodManager
        systemService.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Creates a single-line text field capped at maxLength characters, adds it to layout at 44dp
     * height and registers it for focus.
     */
    fun addInputField(layout: LinearLayout, hintId: Int, text: String, inputType: Int, maxLength: Int): EditText {
        val input = EditText(activity)
        input.id = View.generateViewId()
        input.hint = resString(hintId)
        input.setText(text)
        input.inputType = inputType
        input.setSingleLine(true)
        input.textSize = 16.0f
        input.setTextColor(UiTheme.TEXT_PRIMARY)
        input.setHintTextColor(UiTheme.TEXT_SECONDARY)
        input.setPadding(dp(12), dp(8), dp(12), dp(8))
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Saved view state is off, so after recreation the text comes only from the text argument.
        input.isSaveEnabled = false
        input.background = UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, UiTheme.BACKGROUND, 0, 12)
        input.onFocusChangeListener = FocusHighlighter(0, input, this)
        val params = LinearLayout.LayoutParams(-1, dp(44))
        params.topMargin = dp(10)
        layout.addView(input, params)
        focusViews.add(input)
        return input
    }

    fun createText(text: String, size: Int, color: Int): TextView {
        val view = TextView(activity)
        view.text = text
        view.textSize = size.toFloat()
        view.setTextColor(color)
        view.includeFontPadding = false
        return view
    }

    /**
     * Both constructor branches add buttons, so the list is non-empty once init has finished.
     */
    fun getFirstAction(): View = focusViews.first()

    /**
     * Drops the current job. It keeps the typed phone number in formState, advances requestId so
     * older tokens go stale, cancels pendingJob, and clears busy and the code field.
     */
    fun reset() {
        // The signed-in panel has no input field, so there the stored value is kept as it is.
        val text = inputField?.text?.toString() ?: formState.requestTag
        formState.requestTag = text
        requestId++
        pendingJob?.cancel()
        pendingJob = null
        busy = false
        secondaryField?.setText("")
    }

    fun showStatus(text: String) {
        statusText.text = text
        statusText.visibility = View.VISIBLE
    }

    fun resString(id: Int, vararg args: Any?): String {
        return activity.getString(id, *args)
    }

    /**
     * Fills the library counts, the sync source line and the last-sync time.
     */
    fun refreshStats() {
        if (frozen || item == null) return
        statsText?.let {
            // The counts are passed to account_stats as favorites, items and later, in that order.
            it.text = resString(R.string.account_stats, library.snapshot().favorites.size, library.snapshot().items.size, library.snapshot().later.size)
        }
        sourceText?.let {
            it.text = syncState.statusText
        }
        updatedText?.let {
            // A saved time of 0 means no sync has been stored. Otherwise the time is shown as
            // month-day hour:minute, such as 03-07 14:05.
            it.text = if (syncState.loadSavedTime() == 0L) {
                resString(R.string.account_never_synced)
            } else {
                resString(R.string.account_last_sync, DateFormat.format("MM-dd HH:mm", syncState.loadSavedTime()))
            }
        }
    }

    /**
     * Starts a background job. The previous job is cancelled, a fresh scope and token are created,
     * busy is set, and the working message is shown before the TaskRunnable2 is queued.
     */
    fun startTask(action: Action, callback: ResultCallback) {
        pendingJob?.cancel()
        val scope = CancelableScope()
        pendingJob = scope
        // For example, requestId 4 becomes 5 and 5 goes to the task as its token; a later reset or
        // startTask moves requestId on to 6.
        requestId++
        val token = requestId
        busy = true
        showStatus(resString(R.string.account_working))
        val task = TaskRunnable2(this, scope, action, token, callback)
        executor.execute(task)
    }
}
