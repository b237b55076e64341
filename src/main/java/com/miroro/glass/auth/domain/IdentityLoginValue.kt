package com.miroro.glass.auth.domain

/** The identifier as the user entered it: the email address, or the phone number after its country code. */
fun IdentityLoginIdentifier.getLoginValue(): String = when (this) {
    is IdentityLoginIdentifier.EmailAddress -> emailAsIdentity
    is IdentityLoginIdentifier.PhoneNumber -> phoneAsIdentity.countryCode.orEmpty() + phoneAsIdentity.phoneNumber
}
