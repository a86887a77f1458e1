/* Stand-in for an audio event lambda under a readable alias (kind 9: audio track initialized); no app listener hears audio events. */
package audio;

public final class AudioEventTask implements Runnable {
    public final AudioEvents events;
    public final AudioTrackInfo trackInfo;
    public final int kind;

    public AudioEventTask(AudioEvents events, AudioTrackInfo trackInfo, int kind) {
        this.events = events;
        this.trackInfo = trackInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
