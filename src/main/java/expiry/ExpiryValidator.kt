package expiry

/** Checks a payment card's expiry as the card is built. */
object ExpiryValidator {
    /** Throws [IllegalArgumentException] unless [month] is 1 to 12 and [year] is not negative. */
    @JvmStatic
    fun validate(month: Int, year: Int) {
        require(month in 1..12) { "Expiry month $month is not 1 to 12" }
        require(year >= 0) { "Expiry year $year is negative" }
    }
}
