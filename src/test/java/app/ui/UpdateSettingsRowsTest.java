package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.series.AppUpdate;
import app.series.UpdatePolicy;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Me tab's beta row follows each policy the updater gets, and a hidden beta row starts no check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdateSettingsRowsTest {
    @Test
    public void theBetaRowHidesForAnIneligibleDeviceAndComesBack() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        ConnectionHolder updater = activity.updater;
        TextView beta = find(activity.getWindow().getDecorView(), "Beta builds");
        TextView updates = find(activity.getWindow().getDecorView(), "Check for updates");
        // The start's policy lets this device have beta builds.
        assertEquals(View.VISIBLE, beta.getVisibility());
        beta.requestFocus();

        // A policy for a device outside the beta programme: the row goes, and its focus moves to the check row.
        AppUpdate offered = updater.currentUpdate;
        new ResultHandler2(updater, false, 0).b(new UpdatePolicy(offered, "none", 120, false));
        assertEquals(View.GONE, beta.getVisibility());
        assertTrue(updates.hasFocus());
        Y1.n_2 holder = new Y1.n_2();
        holder.g = beta;
        String status = updater.statusText;
        new MenuAction2(activity, holder, 2).a();
        assertEquals(0L, updater.checkStartedAt);
        assertEquals(status, updater.statusText);

        new ResultHandler2(updater, false, 0).b(new UpdatePolicy(offered, "none", 120, true));
        assertEquals(View.VISIBLE, beta.getVisibility());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
