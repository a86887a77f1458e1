/* Stand-in for an audio event lambda under a readable alias (kind 9: audio track initialized); no app listener hears audio events. */
package audio;

public final class AudioEventTask implements Runnable {
    public AudioEventTask(AudioEvents events, AudioTrackInfo trackInfo, int kind) {
    }

    @Override
    public void run() {
    }
}
