/*
 * Runs one of five submit or refresh actions against a DetailHost, picked by the kind fixed at
 * construction, each time a() is called. Kinds 0 and 1 read the trimmed text of inputField into
 * the shared formState.requestTag before any check, so that value is stored even when the action
 * then stops. Each failed check shows a status message, may move focus and returns without
 * starting work. A passing check hides the keyboard and hands the value to owner.startTask with a
 * task and a result handler. Kinds 2 and 3 both request a sync with the value 2. Any other kind
 * forwards null to owner.listener unless the owner is frozen.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import com.lordavio.tv.R;

import java.util.regex.Pattern;

public final class FormSubmitAction implements X1.a_2 {

    public final int kind ;
    public final DetailHost owner ;

    public FormSubmitAction ( DetailHost owner , int kind ) { this.kind = kind ; this . owner = owner ; }


    @Override
    public final Object a (  ) {
        switch ( this . kind ){
        case 0:{
        HttpResponseCallback form = this.owner.formState;
        EditText editText = this.owner.inputField;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editText);
        String string = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
        form.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "<set-?>");
        form.requestTag = string;
        // elapsedRealtime counts from boot and does not follow the wall clock, so changing the
        // device time cannot shorten this wait.
        if (SystemClock.elapsedRealtime() < form.minRevision) {
            DetailHost detailHost = this.owner;
            detailHost.showStatus(detailHost.resString(R.string.account_code_wait));
            return kotlin.Unit.INSTANCE;
        }
        String str = (String) form.requestTag;
        // matches() must cover the whole string: a 1, then a digit from 3 to 9, then nine more
        // digits, eleven in all. So 13812345678 passes, while 12812345678 fails on its second
        // digit.
        Pattern compile = Pattern.compile("1[3-9][0-9]{9}");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "input");
        if (!compile.matcher(str).matches()) {
            DetailHost detailHost2 = this.owner;
            detailHost2.showStatus(detailHost2.resString(R.string.account_check_input));
            // Focus goes back to the rejected field so the user can correct it at once.
            editText.requestFocus();
            return kotlin.Unit.INSTANCE;
        }
        this.owner.hideKeyboard();
        DetailHost detailHost3 = this.owner;
        // The task and its handler both get the same validated string.
        detailHost3.startTask(new ActionTask(0, detailHost3, str), new MultiActionHandler(0, detailHost3, str));
        return kotlin.Unit.INSTANCE;
    }

        case 1:{
        HttpResponseCallback form = this.owner.formState ;
        EditText editText = this.owner.inputField;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editText);
        String string = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
        form.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "<set-?>");
        form.requestTag = string;
        EditText editText2 = this.owner.secondaryField;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editText2);
        String string4 = kotlin.text.StringsKt.trim(editText2.getText().toString()).toString();
        // The stored target must equal the value just read from inputField; any difference stops
        // here, before the second field is checked.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) form.target, (String) form.requestTag)) {
            DetailHost detailHost = this.owner;
            detailHost.showStatus(detailHost.resString(R.string.account_phone_changed));
            View view = this.owner.actionButton;
            if (view != null) {
                view.requestFocus();
            }
            return kotlin.Unit.INSTANCE;
        }
        // Four to eight digits only: 1234 and 12345678 pass, while 123 and 123456789 fail.
        Pattern compile2 = Pattern.compile("[0-9]{4,8}");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string4, "input");
        if (!compile2.matcher(string4).matches()) {
            DetailHost detailHost2 = this.owner;
            detailHost2.showStatus(detailHost2.resString(R.string.account_check_input));
            editText2.requestFocus();
            return kotlin.Unit.INSTANCE;
        }
        String str2 = (String) form.requestTag;
        this.owner.hideKeyboard();
        // The second field is cleared before the task starts, so the entered digits reach the task
        // only through string4.
        editText2.setText("");
        DetailHost detailHost3 = this.owner;
        detailHost3.startTask(new ReaderTask(detailHost3, str2, string4, 0), new ResponseTransformer(0, detailHost3));
        return kotlin.Unit.INSTANCE;
    }

    case 2 : {
        // Kinds 2 and 3 do the same thing; both fall through to the final return.
        AccountSync.requestSync(this . owner . syncState , 2);
        break;
    }
        case 3 : {
        AccountSync.requestSync(this . owner . syncState , 2);
        break;
    }
        default:{
        // While the owner is frozen this kind does nothing.
        if (!this . owner . frozen) {
            this . owner . listener . b ( null ) ;
        }
        return kotlin.Unit.INSTANCE;
    }
        }
        return kotlin.Unit.INSTANCE;
    }
}
