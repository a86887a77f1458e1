/*
 * Builds one grid card in code. A poster image sits on the left, and a weighted vertical column on
 * the right holds six single-line text views. The container row is the only focus target, and it
 * carries the focus, click, long-click and key listeners that are tied to the adapter.
 * updateLayout reapplies the adapter's current item height, the column-dependent side margins and
 * the poster size. bindLabel hides a label whose search text is empty and gives it a localized
 * prefix.
 */
package app.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.series.SearchText
import strings.StringUtils

class CardViewHolder(@JvmField val adapter: FocusGridView, @JvmField val container: LinearLayout) : RecyclerView.ViewHolder(container) {
    @JvmField val poster: ImageView
    @JvmField val title: TextView
    @JvmField val subtitle: TextView
    @JvmField val genre: TextView
    @JvmField val year: TextView
    @JvmField val tag: TextView
    @JvmField val footer: TextView

    init {
        val ref0 = adapter.host
        val item0 = ImageView(ref0).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // The poster's background is a card drawable, and clipToOutline trims the image to
            // that outline.
            background = UiTheme.createCardDrawable(UiTheme.INSTANCE, ref0, UiTheme.BACKGROUND, 0, 4)
            clipToOutline = true
        }
        poster = item0
        val ref1 = UiTheme.TEXT_PRIMARY
        val item1 = TextView(ref0).apply {
            textSize = 17.0f
            setTextColor(ref1)
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            // The text views never take focus themselves. Focus stays on the container row.
            isFocusable = false
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
        }
        title = item1
        val item2 = FocusGridView.createLabel(adapter, 12.0f).apply { maxLines = 1 }
        subtitle = item2
        val item3 = FocusGridView.createLabel(adapter, 11.0f).apply { maxLines = 1 }
        genre = item3
        val item4 = FocusGridView.createLabel(adapter, 11.0f).apply { maxLines = 1 }
        year = item4
        val item5 = FocusGridView.createLabel(adapter, 11.0f).apply { maxLines = 1 }
        tag = item5
        val item6 = FocusGridView.createLabel(adapter, 11.0f).apply { maxLines = 1 }
        footer = item6
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL
        // The padding is 8 dp on the left, top and bottom, and 12 dp on the right.
        container.setPadding(adapter.dpToPx(8), adapter.dpToPx(8), adapter.dpToPx(12), adapter.dpToPx(8))
        container.isFocusable = true
        container.isFocusableInTouchMode = true
        container.id = View.generateViewId()
        // Blocking descendant focus makes D-pad navigation treat the whole card as a single item.
        container.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // -1 is MATCH_PARENT for the width. The height comes from adapter.itemHeight, and
        // updateLayout sets it again later.
        val ref2 = RecyclerView.LayoutParams(
            -1,
            adapter.itemHeight,
        ).apply { bottomMargin = adapter.dpToPx(8) }
        container.layoutParams = ref2
        // 74×106 dp is only the starting poster size. updateLayout replaces it with a size derived
        // from the item height.
        container.addView(poster, LinearLayout.LayoutParams(adapter.dpToPx(74), adapter.dpToPx(106)).apply { rightMargin = adapter.dpToPx(10) })
        val ref3 = LinearLayout(ref0).apply { orientation = LinearLayout.VERTICAL }
        // A width of 0 with weight 1 gives the text column all the horizontal space the poster
        // does not use.
        container.addView(ref3, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1.0f })
        val items = arrayOf(title, subtitle, genre, year, tag, footer).asList()
        val i = items.iterator()
        while (i.hasNext()) {
            val next = i.next()
            // Each label is MATCH_PARENT wide and WRAP_CONTENT tall. Every label except footer
            // gets a 2 dp gap below it.
            ref3.addView(next, LinearLayout.LayoutParams(-1, -2).apply { if (next != footer) bottomMargin = adapter.dpToPx(2) })
        }
        container.onFocusChangeListener = FocusHighlighter(8, this, adapter)
        container.setOnClickListener(ClickHandler2(5, adapter, this))
        container.setOnLongClickListener(ItemLongClickListener(adapter, this))
        container.setOnKeyListener(FocusKeyListener(this, adapter, 3))
    }

    /**
     * Call this whenever adapter.itemHeight changes, because the constructor reads that height
     * only once. Example: with itemHeight 200 px and dpToPx(16) = 32, the poster becomes 168 px
     * tall and 117 px wide, since 168 × 0.7 = 117.6 is truncated.
     */
    fun updateLayout() {
        val ref0 = container.layoutParams as RecyclerView.LayoutParams
        ref0.height = adapter.itemHeight
        // Alternate side margins between the two grid columns
        ref0.leftMargin = if (b() % 2 == 1) adapter.dpToPx(8) else 0
        ref0.rightMargin = if (b() % 2 == 0) adapter.dpToPx(8) else 0
        container.layoutParams = ref0
        val ref1 = adapter.itemHeight - adapter.dpToPx(16)
        val ref2 = poster.layoutParams as LinearLayout.LayoutParams
        ref2.height = ref1
        // The width is 0.7 of the height, so the poster keeps a portrait aspect whatever the row
        // height is.
        ref2.width = (ref1.toFloat() * 0.7f).toInt()
        poster.layoutParams = ref2
    }

    companion object {
        @JvmStatic
        fun bindLabel(view: TextView, searchText: SearchText, labelRes: Int) {
            view.visibility = if (StringUtils.isEmpty(searchText.text)) View.GONE else View.VISIBLE
            view.text = FocusGridView.highlightText(
                searchText,
                LocalizedStrings.getString(labelRes) + "\uFF1A",
            )
        }
    }
}
