package app.series;

/**
 * Mutable flags, both false until set. Nothing here synchronizes access.
 */
public final class StatusFlags {
    public boolean enabled;
    public boolean visible;
}
