/*
 * Carries a list of returns entries together with a separate total count.
 */
package seller.returns.response

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo

data class SellerReturnsListResponse(
    val returnsList: List<FenbeNexInfo>,
    val totalCount: Int
)
