/* Stand-in for Play services' OnSuccessListener under the readable name app.tasks.SuccessListener. */
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
