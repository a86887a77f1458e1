/* Stand-in for MediaSource.MediaPeriodId under a readable alias: the period uid and, for ads, the ad group. */
package source;

public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId && java.util.Objects.equals(((PeriodId) other).uid, uid)
                && ((PeriodId) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(uid) * 31 + adGroupIndex;
    }
}
