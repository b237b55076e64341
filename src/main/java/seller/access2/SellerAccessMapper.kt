/*
 * Converts resource-level access records into a per-section, per-market map of allowed actions;
 * resources with no matching NavigationSection key, and markets with no exactly matching
 * CountryCode2 name, are dropped.
 */
package seller.access2

import accessmodel.CountryCode as CountryCode2
import app.model.NavigationSection
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.access.model.FeatureLevelAccess
import com.miroro.glass.seller.access.model.SellerAccessData

internal object SellerAccessMapper {

	fun toSellerAccessData(
		resourceLevelAccesses: List<ResourceLevelAccess>
	): SellerAccessData {
		val featureAccessMap = mutableMapOf<NavigationSection, FeatureLevelAccess>()

		resourceLevelAccesses.map {
			NavigationSection.entries
				.find { feature -> feature.key == it.resource }
				?.let { enum ->
					val policyMap = mutableMapOf<CountryCode2, List<String>>()
					it.policies?.forEach { policy ->
						val code = CountryCode2.entries.find { c -> c.name == policy.market } ?: return@forEach
						/**
						 * A null action list becomes empty, and a repeated market, like a repeated
						 * section at the put below, overwrites the earlier entry.
						 */
						policyMap.put(key = code, policy.action ?: emptyList())
					}
					featureAccessMap.put(enum, FeatureLevelAccess(policyMap))
				}
		}

		return SellerAccessData(featureAccessMap)
	}
}
