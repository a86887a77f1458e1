/* Stand-in for media3's DeleteTextSpan under the code's name web.session.RemovableSpan: marks text a TTML cue drops. */
package web.session;

public final class RemovableSpan {
}
