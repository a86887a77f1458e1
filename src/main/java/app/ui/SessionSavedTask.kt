package app.ui

import app.dispatch.DispatchRunnable
import app.series.AccountSession
import com.lordavio.tv.MainActivity

/**
 * Runs on the main thread once DispatchRunnable kind 15 has stored (or deleted) the session: the
 * activity then switches to it through kind 12, or, when storing failed, to no session at all, so
 * it never runs on a session that would be gone after a restart.
 */
class SessionSavedTask(
    @JvmField val activity: MainActivity,
    @JvmField val result: Result<Unit>,
    @JvmField val session: AccountSession?
) : Runnable {
    override fun run() {
        // The save ActionCallback 6 started is over: the next sign-in or sign-out may save again.
        activity.initializedFlag = false
        DispatchRunnable(12, activity, result.map { session }).run()
    }
}
