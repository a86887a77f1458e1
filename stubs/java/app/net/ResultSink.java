/* Stand-in for media3's MediaSourceEventListener under a readable alias: load events are delivered to it. */
package app.net;

public interface ResultSink {
    void deliver(Object loadInfo, Object mediaLoadData, Outcome outcome);
}
