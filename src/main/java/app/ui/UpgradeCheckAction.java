package app.ui;

import android.util.Log;

import app.series.LibraryStore;

/**
 * Continuation that posts a boolean to next through the DAO's handler. Mode 0 first gates the
 * value through store verification.
 */
public final class UpgradeCheckAction implements X1.l_2, Runnable {
    public final int mode;
    public final BookLibrary owner;
    public final X1.l_2 next;
    @Override
    public final Object b(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.mode) {
            case 0:
                final BookLibrary libraryDao = owner;
                boolean z = false;
                // The store is verified only when the incoming flag is true. A false input, a
                // thrown error, or a failed result all yield false.
                if (booleanValue) {
                    Object a;
                    try {
                        a = ((LibraryStore) libraryDao.store.a()).isCurrent();
                    } catch (Throwable th) {
                        a = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                    }
                    Throwable error = K1.c_2.a(a);
                    if (error != null) {
                        Log.e("LordavioTV", "\u5347\u7ea7\u524d\u7247\u5355\u6821\u9a8c\u5931\u8d25\uff0c\u6682\u505c\u5b89\u88c5", error);
                    }
                    if (((Boolean) (a instanceof K1.b_2 ? Boolean.FALSE : a)).booleanValue()) {
                        z = true;
                    }
                }
                // The callback is posted even after a failure, so next always receives an answer
                // on the handler's thread.
                libraryDao.handler.post(new NotifyRunnable(libraryDao, next, z, 0));
                break;
            default:
                final BookLibrary libraryDao2 = owner;
                libraryDao2.handler.post(new NotifyRunnable(libraryDao2, next, booleanValue, 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    // Run on the library's executor (MainCallback 5), it is the check for a true flag.
    @Override
    public final void run() {
        b(Boolean.TRUE);
    }

    public UpgradeCheckAction(BookLibrary libraryDao, X1.l_2 resultCallback, int mode) {
        this.mode = mode;
        this.owner = libraryDao;
        this.next = resultCallback;
    }
}
