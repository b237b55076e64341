package auth.mapper

data class UserAddress(
    val addressLineOne: String,
    val addressLineTwo: String,
    val apartment: String,
    val state: String,
    val city: String,
    val postalCode: String,
    val isDefault: Boolean
) {
    // Address without second line or apartment, never the default one
    constructor(
        addressLineOne: String,
        state: String,
        city: String,
        postalCode: String
    ) : this(addressLineOne, "", "", state, city, postalCode, false)
}
