/*
 * Immutable pair of integers, card width and image height, compared and hashed by value.
 */
package app.series;

public final class PosterGeometry {
    public final int cardWidth;
    public final int imageHeight;

    public PosterGeometry(int cardWidth, int imageHeight) {
        this.cardWidth = cardWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterGeometry)) {
            return false;
        }
        PosterGeometry posterGeometry = (PosterGeometry) obj;
        if (this.cardWidth != posterGeometry.cardWidth || this.imageHeight != posterGeometry.imageHeight) {
            return false;
        }
        return true;
    }

    /**
     * Example: cardWidth 100 and imageHeight 150 give 100*31+150 = 3250, since Integer.hashCode
     * returns the value itself; swapping the two numbers gives 4750.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.imageHeight) + (Integer.hashCode(this.cardWidth) * 31);
    }

    @Override
    public final String toString() {
        return "PosterGeometry(cardWidth=" + this.cardWidth + ", imageHeight=" + this.imageHeight + ")";
    }
}
