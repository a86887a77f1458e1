/* Stand-in for androidx.media3.common.TrackSelectionParameters.Builder under a readable alias, as the player controls' track menu uses it. */
package app.media;

import java.util.HashSet;
import java.util.Set;

public final class TrackSelectionParametersBuilder {
    private int preset;
    private final Set<Integer> disabled;

    public TrackSelectionParametersBuilder(U.j_2 parameters) {
        preset = parameters.preset;
        disabled = new HashSet<>(parameters.disabledTrackTypes);
    }

    public TrackSelectionParametersBuilder setPreset(int preset) {
        this.preset = preset;
        return this;
    }

    public TrackSelectionParametersBuilder setTrackDisabled(int trackType, boolean disabled) {
        if (disabled) {
            this.disabled.add(trackType);
        } else {
            this.disabled.remove(trackType);
        }
        return this;
    }

    // The stand-in player has no per-track overrides to clear.
    public TrackSelectionParametersBuilder clearVideoOverrides() {
        return this;
    }

    public TrackSelectionParametersBuilder clearAudioOverrides() {
        return this;
    }

    public TrackSelectionParametersBuilder clearTextOverrides() {
        return this;
    }

    public TrackParameters build() {
        return new U.j_2(preset, disabled);
    }
}
