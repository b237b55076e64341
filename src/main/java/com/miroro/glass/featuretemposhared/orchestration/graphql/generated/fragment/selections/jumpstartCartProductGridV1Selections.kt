/*
 * Describes, as Apollo compiled selections, which fields a product grid module reads: a display
 * mode, two call-to-action links, a list of grid responses holding products, a title and a type.
 * Each private list supplies the `selections` of the field one level up, and `__root` joins them
 * into one tree. Product fields are not listed here; they come from another object's `__root`,
 * pulled in through a fragment limited to the Product type. An object's properties initialize top
 * to bottom, so every list must stay declared above the list that reads it.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.Product
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductList
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileProductGridConfigsDisplayMode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object jumpstartCartProductGridV1Selections {
  /**
   * Link target of the primary CTA; both type and value are marked non-null, unlike the CTA fields
   * in `__root`, which may be null.
   */
  private val clickThrough: List<CompiledSelection> = listOf(
      CompiledField.Builder("type",
          TempoCommonLinkType.type.notNull()).build(),
      CompiledField.Builder("value",
          GraphQLString.type.notNull()).build()
  )

  /**
   * Shape of the moduleCta field: a non-null title plus a non-null clickThrough object whose
   * fields come from clickThrough above.
   */
  private val moduleCta: List<CompiledSelection> = listOf(
      CompiledField.Builder("title",
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder("clickThrough",
          TempoCommonClickThrough.type.notNull()).selections(clickThrough).build()
  )

  /**
   * Same fields as clickThrough but a separate list, so a change to one CTA's link shape leaves
   * the other unchanged.
   */
  private val secondaryClickThrough: List<CompiledSelection> = listOf(
      CompiledField.Builder("type",
          TempoCommonLinkType.type.notNull()).build(),
      CompiledField.Builder("value",
          GraphQLString.type.notNull()).build()
  )

  /**
   * Feeds the field whose response key is secondaryCTA, with a capital CTA, although this list is
   * named secondaryCta.
   */
  private val secondaryCta: List<CompiledSelection> = listOf(
      CompiledField.Builder("title",
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder("clickThrough",
          TempoCommonClickThrough.type.notNull()).selections(secondaryClickThrough).build()
  )

  /**
   * Spreads another object's `__root` through an inline fragment that applies only to objects of
   * type Product, the one entry in possibleTypes.
   */
  private val products: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
      ).selections(productV1Selections.__root).build()
  )

  /**
   * Same fragment as products, kept as its own list for the products field inside productsConfig.
   */
  private val productsConfigProducts: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
      ).selections(productV1Selections.__root).build()
  )

  private val productsConfig: List<CompiledSelection> = listOf(
      CompiledField.Builder("products",
          Product.type.list()).selections(productsConfigProducts).build()
  )

  /**
   * products is a nullable list whose entries may also be null (`list()` with no `notNull()`),
   * while productsConfig is a single nullable ProductList.
   */
  private val productGridResponseV1: List<CompiledSelection> = listOf(
      CompiledField.Builder("products",
          Product.type.list()).selections(products).build(),
      CompiledField.Builder("productsConfig",
          ProductList.type).selections(productsConfig).build()
  )

  /**
   * Every top-level field is nullable; productGridResponseV1 is the only list, and displayMode,
   * title and type are leaves with no sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("displayMode",
          TempoWM_GLASSMobileProductGridConfigsDisplayMode.type).build(),
      CompiledField.Builder("moduleCta",
          TempoCommonStringLink.type).selections(moduleCta).build(),
      CompiledField.Builder("secondaryCTA",
          TempoCommonStringLink.type).selections(secondaryCta).build(),
      CompiledField.Builder("productGridResponseV1",
          TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1.type.list()).selections(productGridResponseV1).build(),
      CompiledField.Builder("title",
          GraphQLString.type).build(),
      CompiledField.Builder("type",
          GraphQLString.type).build()
  )
}
