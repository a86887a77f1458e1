/*
 * Dispatches a two-argument callback by kind on the receiver the superclass binds. Kind 0 opens an
 * episode on the main activity, and kinds 1 to 3 load a URL into an ImageView. Any other kind
 * decides whether the player overlay should request a new danmaku window. The untyped arguments
 * are cast in each branch, so a wrong pairing of kind and argument types fails with a
 * ClassCastException.
 */
package app.ui;

import android.widget.ImageView;

import com.lordavio.tv.MainActivity;

import app.series.DanmakuMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BiActionHandler extends Y1.f_2 implements functions.Function2 {
    public final int kind;

    /**
     * The first seven arguments go unchanged to the superclass, which supplies getBoundReceiver.
     * The value in kind only selects the branch in invoke.
     */
    public BiActionHandler(int i, Object receiver, Class owner, String name, String signature, int flags, int i1, int kind) {
        super(i, receiver, owner, name, signature, flags, i1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = getBoundReceiver();
        switch (i) {
            case 0: {
                // Any Number subclass is accepted here, and each is narrowed to int before
                // openEpisode receives it.
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                MainActivity mainActivity = (MainActivity) receiver;
                mainActivity.openEpisode(intValue, intValue2);
                return unit;
            }
            case 1: {
                ImageView imageView = (ImageView) obj;
                String url = (String) obj2;
                // The null checks run before the receiver cast, so a null view or URL fails with
                // the parameter names p0 and p1.
                Intrinsics.checkNotNullParameter(imageView, "p0");
                Intrinsics.checkNotNullParameter(url, "p1");
                MainActivity mainActivity = (MainActivity) receiver;
                mainActivity.loadImage(imageView, url);
                return unit;
            }
            case 2: {
                ImageView imageView = (ImageView) obj;
                String url = (String) obj2;
                Intrinsics.checkNotNullParameter(imageView, "p0");
                Intrinsics.checkNotNullParameter(url, "p1");
                MainActivity mainActivity = (MainActivity) receiver;
                mainActivity.loadImage(imageView, url);
                return unit;
            }
            case 3: {
                ImageView imageView = (ImageView) obj;
                String url = (String) obj2;
                Intrinsics.checkNotNullParameter(imageView, "p0");
                Intrinsics.checkNotNullParameter(url, "p1");
                MainActivity mainActivity = (MainActivity) receiver;
                mainActivity.loadImage(imageView, url);
                return unit;
            }
            default: {
                long longValue = ((Number) obj).longValue();
                long longValue2 = ((Number) obj2).longValue();
                PlayerOverlayController controller = (PlayerOverlayController) receiver;
                DanmakuView danmakuView = controller.danmakuView;
                // A request starts only when all of these hold: the overlay is not disposed, the
                // danmaku view is active and not OFF, no request is in flight according to active,
                // and the clock has reached lastUpdateTime.
                if (!controller.disposed && danmakuView.getActive() && danmakuView.getMode() != DanmakuMode.OFF
                        && !controller.active && System.currentTimeMillis() >= controller.lastUpdateTime) {
                    long loadedEnd = controller.lastSeekTime;
                    // A loadedEnd of 0 or less means no window is recorded, so the in-window check
                    // is skipped and the request goes ahead.
                    if (loadedEnd > 0L) {
                        long loadedStart = controller.durationMs;
                        // Position is still inside the loaded window
                        if (longValue < loadedEnd && loadedStart <= longValue) {
                            return unit;
                        }
                    }
                    // Setting active before the launch makes the guard above reject further calls
                    // until the flag is cleared again.
                    controller.active = true;
                    // The request window starts 8000 ms before the position and is clamped at
                    // zero. Position 20000 gives start 12000, and position 5000 gives start 0.
                    long start = longValue - 8000;
                    if (start < 0L) {
                        start = 0L;
                    }
                    controller.launchRequest(new DanmakuFetchTask(controller, start, longValue2, 2),
                            new PageLoadHandler(controller, start), new PageActions(controller, 2));
                }
                return unit;
            }
        }
    }
}
