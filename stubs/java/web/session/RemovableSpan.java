/* Stand-in for media3's DeleteTextSpan under the readable alias web.session.RemovableSpan: marks text that is cut out of a TTML cue
   before its spaces are collapsed. */
package web.session;

public final class RemovableSpan {
}
