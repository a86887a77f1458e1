/*
 * Wraps one of two search-bar actions as a no-argument function; the constructor's argument order
 * picks it: (editText, activity) submits the typed search, (activity, editText) starts legacy
 * voice search.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.series.SearchMode
import com.lordavio.tv.MainActivity

class SearchActions : () -> Unit {
    val kind: Int
    val editText: EditText
    val activity: MainActivity

    constructor(editText: EditText, activity: MainActivity) {
        this.kind = 0
        this.editText = editText
        this.activity = activity
    }

    constructor(activity: MainActivity, editText: EditText) {
        this.kind = 1
        this.activity = activity
        this.editText = editText
    }

    override fun invoke() {
        when (kind) {
            0 -> MainActivity.submitSearch(editText, activity)
            else -> {
                activity.run {
                    // Keeps the typed text as the voice draft and hides the keyboard before voice
                    // search starts.
                    voiceDraft = editText.text.toString()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(
                            editText.windowToken,
                            InputMethodManager.RESULT_UNCHANGED_SHOWN,
                        )
                    startVoiceSearch(SearchMode.LEGACY_SEARCH)
                }
            }
        }
    }

}
