/*
 * Immutable value holding whether search mode is on. Its equality, hash and text are based only on
 * that flag.
 */
package seller.common.state;

public final class SearchModeEnabledEvent {

    public final boolean isSearchMode;

    /**
     * The no-argument form means search mode is off.
     */
    public SearchModeEnabledEvent() {
        this(false);
    }

    /**
     * Mainly used to indicate the state of search mode.
     * */
    public SearchModeEnabledEvent(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchModeEnabledEvent)) return false;
        SearchModeEnabledEvent that = (SearchModeEnabledEvent) o;
        // Two events with the same flag are equal, so a consumer that skips equal values also
        // skips a repeat.
        return isSearchMode == that.isSearchMode;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isSearchMode);
    }

    @Override
    public String toString() {
        return "SearchModeEnabledEvent(isSearchMode=" + isSearchMode + ")";
    }
}
