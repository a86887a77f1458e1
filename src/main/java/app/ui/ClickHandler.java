/*
 * Click listener that routes each click by kind: kind 0 makes the owning PreviewView load its
 * page, and every other kind calls a() on the owner's listener.
 */
package app.ui;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final PreviewView owner;

    public ClickHandler(PreviewView previewView, int kind) {
        this.owner = previewView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.owner.loadPage();
                break;
            default:
                this.owner.listener.a();
                break;
        }
    }
}
