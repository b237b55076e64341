/*
 * On invoke, sends an error result carrying this feed's link to the owner's results.
 */
package itementry

import app.results.EntryResult

class FeedNavigator(
  private val owner: ItemEntryController,
  private val feedId: String
) : () -> Unit {
  override operator fun invoke() {
    owner.results.send(EntryResult.Error("sellercenter://seller/feed?feedId=" + feedId))
  }
}
