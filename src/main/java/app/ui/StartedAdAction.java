/*
 * Packs one static AdManager.startCountdown call into a no-argument callback. Because every field
 * is final, each a() call repeats the same call with the same three arguments and then returns
 * Kotlin's Unit.
 */
package app.ui;

import app.series.AdCreative;

/**
 * Deferred call that forwards the start time, manager and creative, all captured at construction,
 * to AdManager.startCountdown.
 */
public final class StartedAdAction extends Y1.f_2 implements X1.a_2 {
    public final long $startedAt;
    public final AdManager this$0;
    public final AdCreative $vast;

    public StartedAdAction(long j, AdManager adManager, AdCreative adCreative) {
        super(0, Y1.g_2.class, "started", "show$started(JLcom/lordavio/tv/MultiSourceAds;Lcom/lordavio/tv/core/AdCreative;)V", 0);
        this.$startedAt = j;
        this.this$0 = adManager;
        this.$vast = adCreative;
    }

    @Override
    public final Object a() {
        AdManager adManager = this.this$0;
        AdCreative adCreative = this.$vast;
        AdManager.startCountdown(this.$startedAt, adManager, adCreative);
        return kotlin.Unit.INSTANCE;
    }
}
