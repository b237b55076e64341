package types

/** The program of CashBackDetails, read from JSON and parcels by constant name. */
enum class CashBackProgram {
    UNKNOWN
}
