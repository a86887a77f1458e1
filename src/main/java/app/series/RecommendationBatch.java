/*
 * Immutable result of one recommendation load: a page, an optional IOException and a source label.
 * A bit-mask constructor and a static copy fill in defaults in the style of Kotlin default
 * arguments, and equality and hashing cover all three fields.
 */
package app.series;

import java.io.IOException;

import app.util.RegexUtils;

public final class RecommendationBatch {
    public final RecommendationPage page;
    public final IOException problem;
    public final String source;

    public RecommendationBatch(RecommendationPage recommendationPage, IOException iOException, String str) {
        page = recommendationPage;
        problem = iOException;
        source = str;
    }

    /**
     * Bit 2 drops the exception. Bit 4 takes the source from page.next, or null when there is no
     * next page; without bit 4 the source is "home_v2". For example, i = 6 gives a null problem
     * and page.next's source.
     */
    public RecommendationBatch(RecommendationPage recommendationPage, IOException iOException, int i) {
        this(recommendationPage, 
            (i & 2) != 0 ? null : iOException, 
            (i & 4) != 0 ? (recommendationPage.next != null ? recommendationPage.next.source : null) 
                    : "home_v2");
    }

    /**
     * Bit 1 keeps the old page. The problem is always carried over. Bit 4 keeps the old source,
     * and without it the source becomes "category". A null page here throws.
     */
    public static RecommendationBatch copy(RecommendationBatch batch, RecommendationPage newPage, int i) {
        if ((i & 1) != 0) {
            newPage = batch.page;
        }
        IOException problem = batch.problem;
        String source = (i & 4) != 0 ? batch.source : "category";
        batch.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPage, "page");
        return new RecommendationBatch(newPage, problem, source);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RecommendationBatch)) {
            return false;
        }
        RecommendationBatch batch = (RecommendationBatch) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(page, batch.page)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(problem, batch.problem)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(source, batch.source);
    }

    public final int hashCode() {
        // A null problem or source hashes as 0, while the page is assumed non-null. The result is
        // (p·31 + e)·31 + s.
        int result = (page.hashCode() * 31) + (problem == null ? 0 : problem.hashCode());
        String sourceString = source;
        return (result * 31) + (sourceString != null ? sourceString.hashCode() : 0);
    }

    public final String toString() {
        // The source is appended last through RegexUtils before the closing ")".
        return RegexUtils.appendAndToString(new StringBuilder("RecommendationBatch(page=").append(page)
                .append(", problem=").append(problem).append(", source="), source, ")");
    }
}
