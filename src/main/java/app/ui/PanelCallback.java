package app.ui;

/**
 * Kind 1 runs when the comment panel's layer closes (PageActions 5 pushes it): the panel is marked
 * dismissed so late pages are dropped, its running load is cancelled, and the panel's own close
 * listener (PageActions 3) runs.
 */
public final class PanelCallback implements X1.a_2 {
    public final int kind;
    public final PanelController panel;

    public PanelCallback(int kind, PanelController panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        panel.dismissed = true;
        panel.cache.cancel();
        panel.executor.shutdown();
        panel.listener.a();
        return kotlin.Unit.INSTANCE;
    }
}
