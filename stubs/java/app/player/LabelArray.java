/* Stand-in for PlayerControlView's settings labels under a readable alias: the texts shown under each settings entry. */
package app.player;

public final class LabelArray {
    public final String[] values;

    public LabelArray(int size) {
        values = new String[size];
    }
}
