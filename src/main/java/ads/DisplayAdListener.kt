/*
 * Groups the callbacks an ad fires for impressions, clicks and video events; a video event may
 * pass a code or null.
 */
package ads

data class DisplayAdListener(
    val recordImpression: () -> Unit,
    val clickImpression: () -> Unit,
    val videoEventsImpression: (videoEventCode: Int? ) -> Unit
)
