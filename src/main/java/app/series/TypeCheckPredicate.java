package app.series;

/**
 * The type tests AccountSyncException filters its cause chain with (Kotlin's filterIsInstance):
 * true for a SyncStepException, or for an AccountServiceException.
 */
public final class TypeCheckPredicate implements X1.l_2 {
    public static final TypeCheckPredicate SYNC_STEP_FILTER = new TypeCheckPredicate(SyncStepException.class);
    public static final TypeCheckPredicate ACCOUNT_ERROR_FILTER = new TypeCheckPredicate(AccountServiceException.class);

    public final Class type;

    public TypeCheckPredicate(Class type) {
        this.type = type;
    }

    @Override
    public final Object b(Object value) {
        return Boolean.valueOf(type.isInstance(value));
    }
}
