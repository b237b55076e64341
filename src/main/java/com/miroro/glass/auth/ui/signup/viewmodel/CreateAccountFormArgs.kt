/*
 * Carries the create-account form's entered values as a Parcelable data class that can travel in a
 * Bundle; every field has a default, so the no-argument instance is a blank form.
 */
package com.miroro.glass.auth.ui.signup.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateAccountFormArgs(
    val firstName: String = "", val lastName: String = "",
    val secondLastname: String = "", val countryCode: String? = null,
    val isoCountryCode: String? = null, val phoneNumber: String = "",
    val phoneLayoutVisible: Boolean = false, val emailId: String = "",
    val nationalId: String? = "", val password: String = "",
    val authCheckboxOptInChecked: Boolean = false,
) : Parcelable
