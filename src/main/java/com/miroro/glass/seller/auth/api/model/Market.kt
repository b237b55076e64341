/*
 * Maps a market code to its entry by exact match, returning US for any unmatched string.
 */
package com.miroro.glass.seller.auth.api.model

enum class Market(val value: String) {
    US("US"), MX("MX"), CA("CA"), CL("CL");

    companion object {
        fun from(findValue: String): Market {
            return Market.values().firstOrNull { it.value == findValue } ?: US
        }
    }
}
