/*
 * Holds one secondary call to action: a link, a text color and a raw variant name, read from the
 * JSON keys secondaryCta, textColor and variant. As a TreeNode it exposes the link's asset through
 * a wrapper built at construction. It turns the raw variant into a ButtonVariant lazily, on first
 * read. Equality, hashing and toString use only the three constructor values.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.model.support.CallToAction
import subscription.analytics.ButtonVariant

@JsonClass(
  generateAdapter = true,
)
public data class WalmartPlusBannerV1SecondaryCta(
  @Json(
    name = "secondaryCta",
  )
  public final val link: CallToAction? = null,
  public final val textColor: String? = null,
  @Json(
    name = "variant",
  )
  public final val _variant: String? = null,
) : TreeNode {
  private final val linkWrapper: FallbackAssetProvider

  private final val resolvedVariant: Lazy<ButtonVariant>

  public final val variant: ButtonVariant
    get() {
      return this.resolvedVariant.value
    }


  init {
    this.linkWrapper = FallbackAssetProvider(this.link)
    // Unknown or missing variant names fall back to TERTIARY.
    this.resolvedVariant = lazy {
      // The match is by enum name, ignoring case, and is computed once on the first access to
      // variant and then kept; a null _variant matches no name.
      ButtonVariant.values().firstOrNull { it.name.equals(this._variant, ignoreCase = true) }
        ?: ButtonVariant.TERTIARY
    }
  }

  public override fun getChildren(): AthenaAsset {
    return this.linkWrapper.resolveAsset()
  }

  public override fun hashCode(): Int {
    // A null link hashes to 0 through Kotlin's nullable hashCode, which matches the null handling
    // of the other two fields.
    var result: Int = this.link.hashCode()
    result = (31 * result) + (this.textColor?.hashCode() ?: 0)
    result = (31 * result) + (this._variant?.hashCode() ?: 0)
    return result
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WalmartPlusBannerV1SecondaryCta) {
      return false
    }
    if ((this.link == other.link)) {
      if ((this.textColor == other.textColor)) {
        if ((this._variant == other._variant)) {
          return true
        }
        return false
      }
      return false
    }
    return false
  }

  public override fun toString(): String {
    return "WalmartPlusBannerV1SecondaryCta(link=" + this.link + ", textColor=" + this.textColor +
      ", _variant=" + this._variant + ")"
  }
}
