/* Stand-in for kotlin.reflect.KClass under a renamed name; app.runtime.ClassReference is the implementation
   callers cast it to (getJavaClass). */
package app.reflect;

public interface ClassType {
}
