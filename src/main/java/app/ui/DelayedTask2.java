/*
 * Deferred ad-load step for an AdManager: when run, it asks AdManager.matchesSession whether the
 * captured time and deadline still fit the owner, and only then calls loadAd with that time. Mode
 * 0 also skips the load once the owner is readyToShow, while any other mode loads whenever the
 * session matches.
 */
package app.ui;

public final class DelayedTask2 implements Runnable {
    public final int mode;
    public final AdManager owner;
    public final long time;
    public final long deadline;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                if (AdManager.matchesSession(this.time, this.owner, this.deadline) && !this.owner.readyToShow) {
                    this.owner.loadAd(this.time);
                    break;
                }
                break;
            default:
                if (AdManager.matchesSession(this.time, this.owner, this.deadline)) {
                    this.owner.loadAd(this.time);
                    break;
                }
                break;
        }
    }

    public DelayedTask2(AdManager interstitialAdController, long j, long j2, int i) {
        this.mode = i;
        this.owner = interstitialAdController;
        this.time = j;
        this.deadline = j2;
    }
}
