/*
 * Adds each entry of the given map to the presenter's extras.
 */
package app.seller.menu

internal class ExtrasMerger(private val viewModel: StatusPresenter) : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        viewModel.extras.putAll(map)
    }
}
