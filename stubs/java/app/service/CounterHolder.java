/* Stand-in for a media3 reference count under the code's name app.service.CounterHolder (DispatchTask 23 releases one). */
package app.service;

public class CounterHolder {
    public int count;
}
