/* Stand-in for a media3 seeker's pending seek holder under a readable alias. */
package app.media;

public final class WebpDecoder {
}
