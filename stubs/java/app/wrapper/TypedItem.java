/* Stand-in for a media3 typed entry (a box or metadata entry with a four-character type) under the readable alias app.wrapper.TypedItem. */
package app.wrapper;

public interface TypedItem {
    int getType();
}
