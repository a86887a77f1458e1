package app.ui

import app.series.AccountSession
import com.lordavio.tv.MainActivity

/**
 * Runs on the main thread once DispatchRunnable kind 15 has stored (or deleted) the session: the
 * account switch of DispatchTask kind 4, which takes the save's outcome as R8 hands a Result on
 * (the failure, or the saved value).
 */
class SessionSavedTask(
    @JvmField val activity: MainActivity,
    @JvmField val result: Result<Unit>,
    @JvmField val session: AccountSession?
) : Runnable {
    override fun run() {
        DispatchTask(activity, result.exceptionOrNull()?.let { K1.b_2(it) } ?: Unit, session).run()
    }
}
