/* Stand-in for the IMA SDK's signal-collection options under the code's name app.series.SignalOptions: what SeriesAdapter's
   launch keeps with the collection it starts; nothing reads it here. */
package app.series;

public final class SignalOptions {
}
