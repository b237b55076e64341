/*
 * Maps the candidate equal to the view model's statusHeaderItem to the given key status item and
 * returns every other candidate unchanged.
 */
package app.messages3

import candidate.Candidate
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import java.util.function.UnaryOperator

class ReplaceIfEqualOperator(
    private val viewModel: MessageDetailViewModel,
    private val keyStatusItem: KeyStatusItem,
) :
    UnaryOperator<Candidate> {
    override fun apply(t: Candidate): Candidate {
        // The comparison uses equals, so any equal candidate is replaced, not only the same
        // instance.
        return if (t == viewModel.statusHeaderItem) keyStatusItem else t
    }
}
