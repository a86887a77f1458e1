/* Stand-in for kotlin.jvm.internal.ClassReference (a KClass backed by a Java class) under the renamed name app.runtime.ClassReference. */
package app.runtime;

public class ClassReference {
    private Class jClass;

    public Class getJavaClass() {
        return jClass;
    }
}
