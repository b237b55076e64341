package app.validation

/**
 * The input rules that the validation module hands out through ValidationApi: an address's postal
 * code must be a five-digit ZIP code, with an optional four-digit extension (12345 or 12345-6789).
 */
class ValidationRegistry {
    val zipCodeRule: Regex = Regex("^\\d{5}(-\\d{4})?$")
}
