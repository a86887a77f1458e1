/* Stand-in for a media3 player component holder under the code's name app.service.ServiceHolder: the player component it
   belongs to and the service DispatchTask 22 releases. */
package app.service;

public class ServiceHolder {
    public app.player.AppComponent component;
    public Service service;

    public interface Service {
        void release();
    }
}
