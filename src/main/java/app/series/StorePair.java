/*
 * Holds an AccountSession source and a Snapshot sink, set once in the constructor.
 */
package app.series;

public final class StorePair {
    public final AccountSession source;
    public final Snapshot sink;

    public StorePair(AccountSession account, Snapshot user) {
        this.source = account;
        this.sink = user;
    }
}
