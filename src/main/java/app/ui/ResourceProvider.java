/*
 * Returns a fixed value chosen by index each time it is invoked. The values are tab and title
 * labels from LocalizedStrings, elapsedRealtime readings, a random double, logged commit warnings,
 * Unit, false, or a new RecommendationQueue. An instance holds no state besides index, so each
 * index always yields the same kind of value.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;
import com.lordavio.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceProvider implements X1.a_2 {
    public final int index;

    /**
     * index is not range-checked, and unlisted values fall through to default.
     */
    public ResourceProvider(int i) {
        this.index = i;
    }

    // The ad scheduler reads its clock under this name.
    public final Object get() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            // Indices 0, 12 and 24 do nothing and serve as Unit-returning no-ops.
            case 0:
            case 12:
            case 24:
                return Unit.INSTANCE;
            case 1:
                // Labels are looked up on each call rather than held, so every call reads
                // LocalizedStrings afresh.
                return LocalizedStrings.getString(R.string.tab_home);
            case 2:
                return LocalizedStrings.getString(R.string.tab_search);
            case 3:
                return LocalizedStrings.getString(R.string.tab_favorites);
            case 4:
                return LocalizedStrings.getString(R.string.tab_later);
            case 5:
                return LocalizedStrings.getString(R.string.tab_settings);
            case 6:
                return LocalizedStrings.getString(R.string.tab_history);
            case 7:
                return LocalizedStrings.getString(R.string.account_sync_title);
            case 8:
                return LocalizedStrings.getString(R.string.tab_likes);
            case 9:
                return LocalizedStrings.getString(R.string.tab_account);
            case 10:
                return LocalizedStrings.getString(R.string.account_title);
            case 11:
                return LocalizedStrings.getString(R.string.tab_about);
            case 13:
                // Indices 13, 14 and 26 only log a warning and return Unit. They retry nothing
                // themselves.
                Log.w("LordavioTV", "Local library commit failed; pending changes retained for retry");
                return Unit.INSTANCE;
            case 14:
                Log.w("LordavioTV", "Home cache commit failed");
                return Unit.INSTANCE;
            case 15:
                // elapsedRealtime is monotonic and keeps counting through sleep, so differences
                // between two readings are unaffected by wall-clock changes.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 16:
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 17:
                return LocalizedStrings.getString(R.string.tab_home);
            case 18:
                return LocalizedStrings.getString(R.string.tab_discover);
            case 19:
                return LocalizedStrings.getString(R.string.tab_rank);
            case 20:
                return LocalizedStrings.getString(R.string.tab_search);
            case 21:
                return LocalizedStrings.getString(R.string.tab_favorites);
            case 22:
            case 27:
                // Indices 22 and 27 return a new double on each call, from nextDouble on what
                // Z1.e_2.g.a() returns.
                return Double.valueOf(Z1.e_2.g.a().nextDouble());
            case 23:
            // Index 23 and every unlisted index build a new RecommendationQueue on each call.
            default:
                return new app.series.RecommendationQueue();
            case 25:
                // Index 25 is a constant false supplier.
                return Boolean.FALSE;
            case 26:
                Log.w("LordavioTV", "推荐浏览检查点保存失败，将重试");
                return Unit.INSTANCE;
        }
    }
}
