/* Stand-in for media3's AnalyticsListener under a readable alias, as the merged event lambdas call it. */
package app.events;

public interface EventListener {
    void dispatch(EventBatch eventTime, String event);

    void notifyBatch(EventBatch eventTime, Object outcome);

    void subscribe(app.media.Subscription subscription, Object callback);
}
