/*
 * Applies a picked list index to one danmaku setting and then calls onDone. caseId chooses the
 * setting. With 0, the mode's enum name is written to SharedPreferences under danmaku_mode. With 1
 * to 3, or any other value, the current style from settings.s() is copied with one value taken
 * from a step or color list, and the copy is stored through settings.z().
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.ads.interactivemedia.v3.internal.S4;

import app.series.DanmakuMode;
import app.series.DanmakuStyle;

public final class OptionSelectListener implements X1.l_2 {
    public final int caseId;

    public final S4 settings;

    public final kotlin.jvm.functions.Function0 onDone;

    public OptionSelectListener(S4 s4, kotlin.jvm.functions.Function0 callback, int i2) {
        this.caseId = i2;
        this.settings = s4;
        this.onDone = callback;
    }

    @Override
    public final Object b(Object obj) {
        // A null argument fails at unboxing, and an index outside the chosen list throws from
        // get() before anything is saved.
        int iIntValue = (Integer) obj;
        switch (this.caseId) {
            case 0: {
                DanmakuMode mode = (DanmakuMode) DanmakuMode.OPTIONS.get(iIntValue);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                S4 s4 = this.settings;
                SharedPreferences.Editor editorEdit = ((SharedPreferences) s4.h).edit();
                String strName = mode.name();
                // apply() queues the write without waiting for it to reach disk.
                editorEdit.putString("danmaku_mode", strName).apply();
                break;
            }
            case 1: {
                S4 settings = this.settings;
                settings.z(DanmakuStyle.copy(settings.s(), ((Number) DanmakuStyle.TRANSPARENCY_STEPS.get(iIntValue)).intValue(), 0.0f, null, 0, 14));
                break;
            }
            case 2: {
                S4 settings = this.settings;
                settings.z(DanmakuStyle.copy(settings.s(), 0, ((Number) DanmakuStyle.SPEED_STEPS.get(iIntValue)).floatValue(), null, 0, 13));
                break;
            }
            case 3: {
                S4 settings = this.settings;
                settings.z(DanmakuStyle.copy(settings.s(), 0, 0.0f, DanmakuStyle.COLOR_NAMES.get(iIntValue), 0, 11));
                break;
            }
            // Any caseId above 3, or below 0, takes this density branch.
            default: {
                S4 settings = this.settings;
                settings.z(DanmakuStyle.copy(settings.s(), 0, 0.0f, null, ((Number) DanmakuStyle.DENSITY_STEPS.get(iIntValue)).intValue(), 7));
                break;
            }
        }
        this.onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
