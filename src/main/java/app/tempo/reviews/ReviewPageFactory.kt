/*
 * Wraps a page number in a new CountHolder on each invoke.
 */
package app.tempo.reviews

class ReviewPageFactory(val controller: ReviewItemsController<CountSource>) : Function1<Int, CountSource> {

    override fun invoke(page: Int): CountSource {
        return CountHolder(page)
    }
}
