/*
 * Moshi-serialisable value holding ad content, an untyped context object and page identifiers, all
 * optional and defaulting to null. Its toString, hashCode and equals are written out by hand and
 * each walks the same four properties in declaration order.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    val adContent: AdContentData? = null,
    val adsContext: Any? = null,
    val pageId: String? = null,
    val pageType: String? = null
) {
    override fun toString(): String {
        val result = StringBuilder()
        result.append("Ad(adContent=");
        result.append(this.adContent);
        result.append(", adsContext=");
        result.append(this.adsContext);
        result.append(", pageId=");
        result.append(this.pageId);
        result.append(", pageType=");
        result.append(this.pageType);
        result.append(')');
        return result.toString()
    }

    /**
     * Kotlin's nullable hashCode gives 0 for null, so an Ad with every field null hashes to 0, and
     * one with only pageType set hashes to pageType's own hash.
     */
    override fun hashCode(): Int {
        val adContent = this.adContent.hashCode()
        val adsContext = this.adsContext.hashCode()
        val pageId = this.pageId.hashCode()
        val pageType = this.pageType.hashCode()
        return ((adContent * 31 + adsContext) * 31 + pageId) * 31 + pageType
    }

    /**
     * Checks identity, then each property with null-safe ==, stopping at the first difference; it
     * uses the same fields as hashCode, so equal ads hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Ad) {
            return false
        } else if (this.adContent != other.adContent) {
            return false
        } else if (this.adsContext != other.adsContext) {
            return false
        } else if (this.pageId != other.pageId) {
            return false
        } else {
            return this.pageType == other.pageType
        }
    }
}
