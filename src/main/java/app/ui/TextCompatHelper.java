/*
 * Static wrappers around platform builder calls for PrecomputedText parameters, WebView tracing
 * config and notification action semantics. Semantic action 0 is
 * Notification.Action.SEMANTIC_ACTION_NONE.
 */
package app.ui;

import android.app.Notification;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class TextCompatHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void newTracingConfigBuilder() {
        new TracingConfig.Builder();
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
