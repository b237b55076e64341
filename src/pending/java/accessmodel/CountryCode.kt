package accessmodel

/**
 * A marketplace country that the access rules name features for.
 */
enum class CountryCode {
    US,
    MX,
    CA,
    CL,
}
