/* Stand-in for ExoPlayerImpl's internal listener holder under the readable alias app.service.ServiceHolder: the player component the
   merged event tasks (DeviceRegisterTask, DeferredAction, DispatchTask2) report through, and a releasable service (DispatchTask
   kind 22). No app job reaches it. */
package app.service;

public final class ServiceHolder {
    public app.player.AppComponent component;
    public Service service;

    /** Something the holder releases. */
    public interface Service {
        void release();
    }
}
