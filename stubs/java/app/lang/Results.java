/* Stand-in for kotlin.Result's exceptionOrNull under the renamed name app.lang.Results: an app.core.Results. */
package app.lang;

public final class Results extends app.core.Results {
}
