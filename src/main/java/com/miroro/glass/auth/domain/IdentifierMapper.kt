package com.miroro.glass.auth.domain

import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail

/** Reads and converts the identifier (email address or phone number) that a user signs in with. */
object IdentifierMapper {

    /** The identifier as the service knows it: the email address, or the phone number's digits. */
    @JvmStatic
    fun rawValue(identifier: IdentityLoginIdentifier): String = when (identifier) {
        is IdentityLoginIdentifier.EmailAddress -> identifier.emailAsIdentity
        is IdentityLoginIdentifier.PhoneNumber -> identifier.phoneAsIdentity.phoneNumber
    }

    /** The identifier as a screen shows it: the email address, or the phone number with its country code. */
    @JvmStatic
    fun displayValue(identifier: IdentityLoginIdentifier): String = when (identifier) {
        is IdentityLoginIdentifier.EmailAddress -> identifier.emailAsIdentity
        is IdentityLoginIdentifier.PhoneNumber -> identifier.phoneAsIdentity.let { phone ->
            val code = phone.countryCode?.trimStart('+').orEmpty()
            if (code.isEmpty()) phone.phoneNumber else "+$code ${phone.phoneNumber}"
        }
    }

    /** The kind of identifier, as analytics and the credential store name it. */
    @JvmStatic
    fun toAnalyticsString(identifier: IdentityLoginIdentifier): String = when (identifier) {
        is IdentityLoginIdentifier.EmailAddress -> "email"
        is IdentityLoginIdentifier.PhoneNumber -> "phone"
    }

    @JvmStatic
    fun getEmailAddress(identifier: IdentityLoginIdentifier): String? =
        (identifier as? IdentityLoginIdentifier.EmailAddress)?.emailAsIdentity

    /** The country calling code of a phone identifier, or an empty string. */
    @JvmStatic
    fun phoneCountryCode(identifier: IdentityLoginIdentifier): String =
        (identifier as? IdentityLoginIdentifier.PhoneNumber)?.phoneAsIdentity?.countryCode.orEmpty()

    @JvmStatic
    fun toOtpAuthIdentifier(identifier: IdentityLoginIdentifier): OtpAuthIdentifier = when (identifier) {
        is IdentityLoginIdentifier.EmailAddress -> OtpAuthIdentifier.EmailAddress(identifier.emailAsIdentity)
        is IdentityLoginIdentifier.PhoneNumber -> identifier.phoneAsIdentity.let { phone ->
            OtpAuthIdentifier.PhoneNumber(
                PhoneDetail(phone.phoneNumber, phone.countryCode, phone.isoCountryCode, phone.phoneNumber.takeLast(4))
            )
        }
    }

    /** Whether the identifier has a value at all. */
    @JvmStatic
    fun validate(identifier: IdentityLoginIdentifier): Boolean = rawValue(identifier).isNotBlank()
}
