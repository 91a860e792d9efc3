package app.select;

/**
 * Outcomes of trying to select a clause.
 */
public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final kotlin.enums.EnumEntries<SelectResult> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SelectResult> getEntries() {
        return $ENTRIES;
    }
}
