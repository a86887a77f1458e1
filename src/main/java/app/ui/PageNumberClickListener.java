/*
 * Checks a typed page number on click. A valid number dismisses the dialog and passes a zero-based
 * page index to the callback. Invalid input leaves the dialog open and shows the allowed range in
 * the label.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.lordavio.tv.R;

import java.util.regex.Pattern;

import app.function.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.internal.ValueHolder;
import app.text.NumberParsing;
import app.text.StringUtils;

public final class PageNumberClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ResultCallback callback;
    public final ValueHolder inputHolder;
    public final TextView pageLabel;
    public final int maxPage;

    public PageNumberClickListener(ValueHolder valueHolder, int i, TextView textView, AlertDialog alertDialog, ResultCallback resultCallback) {
        this.inputHolder = valueHolder;
        this.maxPage = i;
        this.pageLabel = textView;
        this.dialog = alertDialog;
        this.callback = resultCallback;
    }

    @Override
    public void onClick(View view) {
        int apply2;
        ValueHolder valueHolder = this.inputHolder;
        int i = this.maxPage;
        TextView textView = this.pageLabel;
        Dialog dialog = this.dialog;
        ResultCallback resultCallback = this.callback;
        // The text is read from the holder at click time, so it reflects the latest input.
        String str = (String) valueHolder.value;
        Intrinsics.checkNotNullParameter(str, "input");
        String string = StringUtils.trim(str).toString();
        // After trimming, matches() requires the whole string to be 1 to 6 ASCII digits, so signs,
        // inner spaces or longer input are rejected before parsing; e.g. " 12 " becomes "12" and
        // passes.
        Pattern patternCompile = Pattern.compile("[0-9]{1,6}");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        Intrinsics.checkNotNullParameter(string, "input");
        Integer numA = patternCompile.matcher(string).matches() ? NumberParsing.parseInt(string) : null;
        // Numbers outside 1..maxPage become null, and a valid one is made zero-based; e.g. with
        // maxPage 40, "12" yields 11 while "0" or "41" yields null.
        Integer numA2 = (numA == null || (apply2 = numA.intValue()) < 1 || apply2 > i) ? null : numA;
        Integer numValueOf = numA2 != null ? Integer.valueOf(numA2.intValue() - 1) : null;
        if (numValueOf == null) {
            Resources resources = LocalizedStrings.appResources;
            textView.setText(LocalizedStrings.getFormattedString(R.string.page_number_range, Integer.valueOf(i)));
        } else {
            // The dialog is dismissed before the callback runs, so the callback acts with the
            // dialog already gone.
            dialog.dismiss();
            resultCallback.apply(numValueOf);
        }
    }
}
