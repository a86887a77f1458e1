/*
 * Gives a view an oval outline spanning its current width and height, so a square view gets a
 * circle outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(outline, "o");
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
