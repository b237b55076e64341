/*
 * Returns a new WriteAReviewModelImpl on every call, whatever index is passed.
 */
package review.writeareview

class TileFactoryLambda(val provider: WriteAReviewBannerController<RewardModel>) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return WriteAReviewModelImpl()
    }
}
