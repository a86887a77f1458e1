/*
 * Stand-in for OMID's AdSession under the name adsession.AdSession: a session only records its ad view and
 * obstructions between start and finish; this host measures nothing.
 */
package adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    /** The friendly obstructions registered on a session. */
    public static final class Obstructions {
        private final List<Object[]> entries = new ArrayList<>();

        public void add(View view, ObstructionPurpose purpose, String reason) {
            entries.add(new Object[]{new WeakReference<>(view), purpose, reason});
        }
    }

    public final Obstructions obstructionRegistry = new Obstructions();
    public boolean finished;
    private WeakReference<View> adView = new WeakReference<>(null);

    public AdSession(Object configuration, Object context, String id) {
    }

    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    public void start() {
        if (!finished) {
        }
    }

    public void finish() {
        finished = true;
        adView.clear();
    }
}
