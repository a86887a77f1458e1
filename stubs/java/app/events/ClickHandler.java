/* Stand-in for kotlin.jvm.functions.Function2 under the renamed name app.events.ClickHandler (FocusGridView's eventSink, called
   onItemSelected or d with the position and the item): an X1.p_2. */
package app.events;

public interface ClickHandler extends X1.p_2 {
    default Object onItemSelected(Object position, Object item) {
        return d(position, item);
    }
}
