package app.results

/** What an item entry ends with, as its controller hands it to the screen. */
sealed class EntryResult {
    /** The entry failed; [link] opens the page where the seller sees why (the feed's page). */
    class Error(val link: String) : EntryResult()
}
