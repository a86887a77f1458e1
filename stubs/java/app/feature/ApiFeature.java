/* Stand-in for Play services' common.Feature under a readable alias: a named API feature. */
package app.feature;

public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
