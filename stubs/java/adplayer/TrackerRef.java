/* Stand-in for IMA's player callback under the name adplayer.TrackerRef: callers only cast the SDK's callback to it. */
package adplayer;

public interface TrackerRef {
}
