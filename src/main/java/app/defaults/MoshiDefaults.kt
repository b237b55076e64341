package app.defaults

import com.squareup.moshi.Moshi

/**
 * The Moshi instance that services share when their caller brings none; the generated adapters of
 * the response classes are found through their @JsonClass annotations.
 */
object MoshiDefaults {
    val moshi: Moshi = Moshi.Builder().build()
}
