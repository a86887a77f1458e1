/* Stand-in for OMID's Partner under the name common.Partner: callers only pass it. */
package common;

public final class Partner {
}
