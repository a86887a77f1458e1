/* Stand-in for media3's Consumer under a readable alias. */
package common;

public interface ValueSink {
    void accept(Object value);
}
