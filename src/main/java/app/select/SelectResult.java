package app.select;

public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    /**
     * Built once from values(); getEntries returns this same object on every call.
     */
    private static final d9.a_2<SelectResult> $ENTRIES = t3.d_2.k(values());

    public static d9.a_2<SelectResult> getEntries() {
        return $ENTRIES;
    }
}
