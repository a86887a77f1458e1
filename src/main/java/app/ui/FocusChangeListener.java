/*
 * Keeps an episode picker's selected episode in step with focus. Gaining focus makes this button's
 * index the selection, and both gaining and losing focus restyle the button's label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final TextView label;
    public final EpisodePickerDialog owner;

    public FocusChangeListener(EpisodePickerDialog episodePickerDialog, int i, TextView textView) {
        this.owner = episodePickerDialog;
        this.index = i;
        this.label = textView;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        EpisodePickerDialog episodePickerDialog = this.owner;
        if (z) {
            episodePickerDialog.selectedEpisode = this.index;
        }
        episodePickerDialog.styleEpisodeButton(this.label, this.index, z);
    }
}
