/* Stand-in for Play services' OnCanceledListener under the readable name app.tasks.CanceledListener. */
package app.tasks;

public interface CanceledListener {
    void onCanceled();
}
