/*
 * Immutable row describing one DanmakuEntry as placed on the timeline, with its cy, width,
 * velocity, measured text and color, compared by value.
 */
package app.ui;

import app.series.DanmakuEntry;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineRow {
    public final DanmakuEntry item;
    public final float cy;
    public final float width;
    public final float velocity;
    public final MeasuredText measured;
    public final int color;

    public TimelineRow(DanmakuEntry danmakuEntry, float f3, float f4, float f5, MeasuredText measuredText, int i3) {
        this.item = danmakuEntry;
        this.cy = f3;
        this.width = f4;
        this.velocity = f5;
        this.measured = measuredText;
        this.color = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineRow)) {
            return false;
        }
        TimelineRow timelineRow = (TimelineRow) obj;
        // Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ; hashCode
        // follows the same rule through Float.hashCode.
        return Intrinsics.areEqual(this.item, timelineRow.item) && Float.compare(this.cy, timelineRow.cy) == 0 && Float.compare(this.width, timelineRow.width) == 0 && Float.compare(this.velocity, timelineRow.velocity) == 0 && Intrinsics.areEqual(this.measured, timelineRow.measured) && this.color == timelineRow.color;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, each step multiplied by 31, so rows equal under
        // equals hash the same.
        return Integer.hashCode(this.color) + (this.measured.hashCode() + (Float.hashCode(this.velocity) + (Float.hashCode(this.width) + (Float.hashCode(this.cy) + this.item.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        DanmakuEntry danmakuEntry = this.item;
        float f3 = this.cy;
        float f4 = this.width;
        float f5 = this.velocity;
        MeasuredText measuredText = this.measured;
        int i3 = this.color;
        // Output reads Row(item=..., cy=..., width=..., velocity=..., measured=..., color=...),
        // with color shown as a plain int.
        StringBuilder sb = new StringBuilder("Row(item=");
        sb.append(danmakuEntry);
        sb.append(", cy=");
        sb.append(f3);
        sb.append(", width=");
        sb.append(f4);
        sb.append(", velocity=");
        sb.append(f5);
        sb.append(", measured=");
        sb.append(measuredText);
        sb.append(", color=");
        sb.append(i3);
        sb.append(")");
        return sb.toString();
    }
}
