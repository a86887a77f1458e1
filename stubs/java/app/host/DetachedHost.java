/* Stand-in for the androidx.fragment host a FragmentManager has before it is attached, under the readable alias app.host.DetachedHost:
   TaskRunnable kind 13 only touches it before failing. */
package app.host;

public final class DetachedHost {
}
