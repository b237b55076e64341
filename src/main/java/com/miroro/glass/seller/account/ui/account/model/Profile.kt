/*
 * Holds a seller account's profile as an immutable parcelable value, so it can be passed in Intent
 * extras and argument Bundles.
 */
package com.miroro.glass.seller.account.ui.account.model

import android.os.Parcelable
import com.miroro.glass.seller.account.R
import kotlinx.parcelize.Parcelize
import app.styledtext.StringsHelper

@Parcelize
data class Profile @JvmOverloads constructor(
    val fullName: String = StringsHelper.getString(R.string.empty),
    val firstName: String = StringsHelper.getString(R.string.empty),
    val lastName: String = StringsHelper.getString(R.string.empty),
    val password: String = StringsHelper.getString(R.string.empty),
    val loginId: String = StringsHelper.getString(R.string.empty),
    val phoneNo: String = StringsHelper.getString(R.string.empty),
    val url: String = StringsHelper.getString(R.string.empty),
    val partnerId: String = StringsHelper.getString(R.string.empty),
    val role: String = StringsHelper.getString(R.string.empty),
    val orgName: String = StringsHelper.getString(R.string.empty),
    val isAssociate: Boolean = false,
    val status: String = StringsHelper.getString(R.string.empty)
) : Parcelable
