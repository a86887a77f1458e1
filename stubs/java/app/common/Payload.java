/* Stand-in for the media3 data a TypedPayload wraps, under the readable alias app.common.Payload; callers only hold it. */
package app.common;

public final class Payload {
}
