/* Stand-in for Play services' common.Feature under a readable alias: a named API feature. */
package app.feature;

public final class ApiFeature {
    public ApiFeature(String name) {
    }
}
