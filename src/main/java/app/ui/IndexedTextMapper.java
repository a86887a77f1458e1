/*
 * Maps a string through LocalizedStrings.resolveText with the one-based position index + 1, so
 * index 0 passes 1.
 */
package app.ui;

public final class IndexedTextMapper implements X1.l_2 {
    public final int index;

    public IndexedTextMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return LocalizedStrings.resolveText(index + 1, it);
    }
}
