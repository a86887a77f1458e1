/* Stand-in for the IMA SDK's signal-collection options under the readable alias app.series.SignalOptions: SeriesAdapter kind 17
   (the signal collector, launched on Play services tasks) only holds it. No app job reaches it. */
package app.series;

public final class SignalOptions {
}
