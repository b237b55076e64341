/*
 * Bundles a profile, account info, status tag and shimmer flag as one Candidate.
 */
package account.model

import com.miroro.glass.seller.account.ui.account.model.Profile
import candidate.Candidate

data class ProfileAllInfo (
    val showShimmer:Boolean,
    val profile: Profile,
    val accountInfo: AccountInfo,
    val statusTag: StatusTag
): Candidate
