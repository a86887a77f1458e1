/*
 * Deferred check that reports, as a Boolean, whether AccountSync.isSameRequest still holds for the
 * captured user, account and library.
 */
package app.ui;

import app.series.AccountSession;

public final class SyncValidityCheck extends Y1.f_2 implements X1.a_2 {
    public final int variant;

    public final AccountSync controller;
    public final int userId;
    public final AccountSession account;
    public final BookLibrary library;

    public SyncValidityCheck(AccountSync controller, int userId, AccountSession account, BookLibrary library, int variant) {
        super(0, Y1.g_2.class, "valid", "sync$valid(Lcom/lordavio/tv/AccountSync;ILcom/lordavio/tv/core/AccountSession;Lcom/lordavio/tv/Library;)Z", 0);
        this.variant = variant;
        this.controller = controller;
        this.userId = userId;
        this.account = account;
        this.library = library;
    }

    @Override
    public final Object a() {
        boolean sameRequest;
        // Variant 0 and every other variant take the same path, so the variant never changes the
        // result.
        switch (variant){
            case 0 :
            default :
            AccountSession account = this.account;
            BookLibrary library = this.library;
            sameRequest = AccountSync.isSameRequest(controller, this.userId, account, library);

            return Boolean.valueOf(sameRequest);
        }
    }
}
