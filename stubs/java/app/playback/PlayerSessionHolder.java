/* Stand-in for media3's WakeLock/WifiLock manager under a readable alias: config.enabled and the engine it messages. */
package app.playback;

public final class PlayerSessionHolder {
    public final Config config = new Config();
    public final Player player = new Player();

    public static final class Config {
        public boolean enabled;
    }

    public static final class Player {
        public final Engine engine = new Engine();
    }

    public static final class Engine {
        public void sendMessage(int what, boolean value) {
        }
    }
}
