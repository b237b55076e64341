package seller.common.state;

/**
 * Value type: two events with the same show flag are equal.
 */
public final class ProgressEvent {

    public final boolean show;

    /**
     * {@link ProgressEvent} tells a progress-based view, for example a loading spinner, whether to show.
     * */
    public ProgressEvent(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressEvent)) return false;
        ProgressEvent that = (ProgressEvent) o;
        // Equality depends only on show, so repeated identical events compare equal.
        return show == that.show;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(show);
    }

    @Override
    public String toString() {
        return "ProgressEvent(show=" + show + ")";
    }
}
