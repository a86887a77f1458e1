/* Stand-in for androidx.media3.common.Player under a readable alias: isCommandAvailable. */
package app.media;

public interface Commands {
    boolean isCommandAvailable(int command);
}
