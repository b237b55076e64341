/*
 * Converts parsed deep-link filter input into AppliedFilters and maps raw fulfillment-type and
 * status codes to localized labels through StringsHelper. toAppliedFilters splits the input in
 * two: multi-valued attribute filters go into a list of name-to-values pairs, single-valued fields
 * go into a query map, and the quick filter becomes the top filter. The two label lookups are
 * independent and treat unknown codes differently: the fulfillment-type lookup returns the code
 * itself, while the status lookup returns an empty string.
 */
package app.seller.analytics

import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.TopFilter
import seller.filter.uri.DorleRelInput

/**
 * Each field is added only when it is non-empty, so an absent filter leaves no key at all rather
 * than an empty entry.
 */
internal fun DorleRelInput.toAppliedFilters(): AppliedFilters {
    // The list keeps insertion order, so entries that are present always appear as inventory,
    // pmin, pmax, fulfillmenttype; each single-valued field is wrapped in a one-element list so
    // every entry has the same value type.
    val filterList = arrayListOf<Pair<String, ArrayList<String>>>()
    val filterMap = mutableMapOf<String, String>()

    if (inventory.isNotEmpty())
        filterList.add("inventory" to arrayListOf(inventory))

    if (priceMin.isNotEmpty())
        filterList.add("pmin" to arrayListOf(priceMin))

    if (priceMax.isNotEmpty())
        filterList.add("pmax" to arrayListOf(priceMax))

    // fulfillmentTypes is already a list and goes in whole, for example [MP_ITEM, OMNI_WFS]
    // becomes fulfillmenttype to [MP_ITEM, OMNI_WFS].
    if (fulfillmentTypes.isNotEmpty())
        filterList.add("fulfillmenttype" to fulfillmentTypes)

    // sku, id and add go to the query map, not the attribute list; for example inventory
    // "instock", empty sku and id "123" give attributes [inventory to [instock]] and
    // queryAttributes {id=123}.
    if (sku.isNotEmpty())
        filterMap["sku"] = this.sku

    if (id.isNotEmpty())
        filterMap["id"] = this.id

    if (add.isNotEmpty())
        filterMap["add"] = this.add

    // The top filter always takes the quick filter, even when every other field is empty.
    return AppliedFilters(
        attributes = SellerDeepLinkAttributes(
            topFilter = TopFilter(name = quickFilter),
            attributes = filterList,
            queryAttributes = filterMap,
        )
    )
}

/**
 * Maps a fulfillment-type code to its localized label. An unlisted code comes back unchanged, so
 * "FOO" returns "FOO", while null or empty gives the all-types label, which comes from the fully
 * qualified common filter R class rather than the unqualified R used by the other branches.
 */
internal fun getFulfillmentTypeLabel(filterName: String?): String {
    // Matching is exact and case-sensitive, so "mp_item" falls through to the else branch and is
    // returned unchanged.
    return when (filterName) {
        "MP_ITEM" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_item)
        "MP_INVENTORY" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_inventory)
        "MP_WFS_ITEM" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_wfs_item)
        "MP_MAINTENANCE" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_maintenance)
        // OMNI_WFSCONVERT shares the OMNI_WFS label
        "OMNI_WFSCONVERT" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_omni_wfs)
        "OMNI_WFS" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_omni_wfs)
        "PROGRAM_ACTIONS" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_program_actions)
        "RETIRE_ITEM" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_retire_item)
        "REPRICER_ELIGIBILITY" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_repricer_eligibility)
        "PRICE_AND_DISCOUNT" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_price_and_discount)
        "LAGTIME" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_lagtime)
        "MP_ITEM_MATCH" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_item_match)
        "MULTIBOX_BUNDLE_WFS" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_multibox_bundle_wfs)
        "INCENTIVE_ENROLLMENT" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_incentive_enrollment)
        "MP_ITEM_IMPORT" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_item_import)
        "MP_VIRTUAL_PACK_BUNDLE" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_virtual_pack_bundle)
        "SKU_TEMPLATE_MAP" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_sku_template_map)
        "PRICE_AND_PROMOTION" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_price_and_promotion)
        "MP_ITEM_MATCH_WFS" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_item_match_wfs)
        "MP_ITEM_PRICE_UPDATE" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_item_price_update)
        "DELETE_ITEM" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_delete_item)
        "FITMENT_PIES" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_fitment_pies)
        "FITMENT_ACES" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_fitment_aces)
        "CPT_SELLER_ELIGIBILITY" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_cpt_seller_eligibility)
        // Inventory value is the same as MP_INVENTORY
        "INVENTORY" -> StringsHelper.getString(R.string.sellercommon_fltr_fulfillmenttype_mp_inventory)
        else -> if (filterName.isNullOrEmpty()) StringsHelper.getString(com.miroro.glass.seller.common.filter.R.string.sellercommon_fltr_fulfillmenttype_all) else filterName
    }
}

/**
 * Maps a lowercase status code to its localized label; matching is exact, and any other code,
 * mixed case included, gives an empty string rather than the code.
 */
internal fun getStatusLabel(label: String): String {
    return when (label) {
        "available" -> StringsHelper.getString(R.string.catalog_list_item_status_available)
        "outofstocklast7days" -> StringsHelper.getString(R.string.catalog_list_item_status_outofstocklast7days)
        "walmartfulfilled" -> StringsHelper.getString(R.string.catalog_list_item_status_walmartfulfilled)
        "published" -> StringsHelper.getString(R.string.catalog_list_item_status_published)
        "unpublished" -> StringsHelper.getString(R.string.catalog_list_item_status_unpublished)
        "sellerfulfilled" -> StringsHelper.getString(R.string.catalog_list_item_status_sellerfulfilled)
        else -> ""
    }
}
