/*
 * Steps an EpisodePickerDialog: direction 0 dismisses it, 1 moves back a page, and any other value
 * moves forward. Each page move selects the first episode of the new page and re-shows the dialog
 * with the matching Direction.
 */
package app.ui;

public final class PageStepAction implements X1.a_2 {
    public final int direction;
    public final EpisodePickerDialog owner;

    public PageStepAction(EpisodePickerDialog episodePickerDialog, int i) {
        this.direction = i;
        this.owner = episodePickerDialog;
    }

    @Override
    public final Object a() {
        switch (this.direction) {
            case 0:
                this.owner.dismiss();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Page 0 stays put. From page 2 it moves to page 1 and selects episode 20.
                if (this.owner.pageIndex > 0) {
                    EpisodePickerDialog episodePickerDialog = this.owner;
                    episodePickerDialog.pageIndex -= 1;
                    this.owner.selectedEpisode = this.owner.pageIndex * 20;
                    this.owner.show(Direction.PREVIOUS);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Pages hold 20 episodes each.
                if ((this.owner.pageIndex + 1) * 20 < this.owner.episodeCount) {
                    EpisodePickerDialog episodePickerDialog2 = this.owner;
                    episodePickerDialog2.pageIndex += 1;
                    this.owner.selectedEpisode = this.owner.pageIndex * 20;
                    this.owner.show(Direction.NEXT);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
