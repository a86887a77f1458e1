/* Stand-in for androidx.fragment's host of a FragmentManager that was never attached, under the code's name app.host.DetachedHost
   (TaskRunnable 13 throws for it, as FragmentManager does). */
package app.host;

public final class DetachedHost {
}
