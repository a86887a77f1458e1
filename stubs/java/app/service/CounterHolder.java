/* Stand-in for a library reference count under the readable alias app.service.CounterHolder: DispatchTask kind 23 decrements it. */
package app.service;

public final class CounterHolder {
    public int count;
}
