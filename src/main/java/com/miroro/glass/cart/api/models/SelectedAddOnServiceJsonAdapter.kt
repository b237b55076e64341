/*
 * Converts SelectedAddOnService to and from JSON with Moshi. fromJson collects each known key into
 * a local, throws on JSON null for non-nullable fields, and records in a bitmask which defaulted
 * fields were present. When all six defaulted fields were seen it calls the primary constructor;
 * otherwise it reflectively calls Kotlin's default-argument constructor, passing the mask so
 * missing fields take their declared defaults. toJson writes all nine keys in a fixed order.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.miroro.glass.cxocommon.domain.BundleComponent
import java.lang.reflect.Constructor

class SelectedAddOnServiceJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedAddOnService>() {

  /**
   * Key order here fixes the indices that selectName returns in fromJson, so reordering it
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "offerId", "quantity", "groupType",
    "bundleComponent", "offerIdList", "linePrice",
    "description", "serviceType", "lineItemId"
  )

  /**
   * One String adapter serves offerId, groupType, description, serviceType and lineItemId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "quantity")

  private val bundleComponentListAdapter: JsonAdapter<List<BundleComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, BundleComponent::class.java), emptySet(), "bundleComponent")

  private val offerIdListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "offerIdList")

  /**
   * The boxed Double type is used so a JSON null for linePrice is read as null rather than failing
   * like quantity does.
   */
  private val linePriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "linePrice")

  /**
   * Caches the reflective constructor lookup; if two threads race, both find the same constructor,
   * so writing it twice is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<SelectedAddOnService>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SelectedAddOnService)"
  }

  override fun fromJson(reader: JsonReader): SelectedAddOnService? {
    reader.beginObject()
    var offerId: String? = null
    var quantity: Double? = null
    var groupType: String? = null
    var bundleComponent: List<BundleComponent>? = null
    var offerIdList: List<String>? = null
    var linePrice: Double? = null
    var description: String? = null
    var serviceType: String? = null
    var lineItemId: String? = null
    // Starts with every bit set; bits 3 to 8 match the six defaulted parameters and are cleared
    // when their key is read, while a set bit tells the default constructor to use the declared
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offerId", reader)
        }
        1 -> {
          quantity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity", reader)
        }
        2 -> {
          groupType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupType", "groupType", reader)
        }
        3 -> {
          // Unlike the other fields, bundleComponent accepts JSON null, which matches its nullable
          // type and null default.
          bundleComponent = bundleComponentListAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          offerIdList = offerIdListAdapter.fromJson(reader) ?: throw unexpectedNull("offerIdList", "offerIdList", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          linePrice = linePriceAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          serviceType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceType", "serviceType", reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          lineItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lineItemId", "lineItemId", reader)
          mask0 = mask0 and (256.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffe07 is -1 with bits 3 to 8 (8+16+32+64+128+256 = 504) cleared, so it matches only
    // when all six optional keys were present, which makes the !! calls below hold. For example, a
    // JSON with only offerId, quantity, groupType and description gives mask0 = -1 and not 64 =
    // 0xffffffbf, so it takes the else branch.
    return if (mask0 == 0xfffffe07.toInt()) {
      @Suppress("UNCHECKED_CAST")
      SelectedAddOnService(
        offerId = offerId ?: throw missingProperty("offerId", "offerId", reader),
        quantity = quantity?.toDouble() ?: throw missingProperty("quantity", "quantity", reader),
        groupType = groupType ?: throw missingProperty("groupType", "groupType", reader),
        bundleComponent = bundleComponent,
        offerIdList = offerIdList!!,
        linePrice = linePrice,
        description = description!!,
        serviceType = serviceType!!,
        lineItemId = lineItemId!!
      )
    } else {
      // The signature is the nine properties, then the Int mask and the DefaultConstructorMarker
      // that Kotlin adds for default arguments; bits 0 to 2 stay set, but the required parameters
      // have no defaults, so those bits have no effect.
      val localConstructor: Constructor<SelectedAddOnService> = constructorRef ?: SelectedAddOnService::class.java.getDeclaredConstructor(String::class.java, Double::class.java, String::class.java, List::class.java, List::class.java, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
        offerId ?: throw missingProperty("offerId", "offerId", reader),
        quantity ?: throw missingProperty("quantity", "quantity", reader),
        groupType ?: throw missingProperty("groupType", "groupType", reader),
        bundleComponent,
        offerIdList,
        linePrice,
        description,
        serviceType,
        lineItemId,
        mask0,
        null
      )
    }
  }

  /**
   * The adapter is non-null, so callers must wrap it with nullSafe() to write a null
   * SelectedAddOnService.
   */
  override fun toJson(writer: JsonWriter, value: SelectedAddOnService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("groupType")
    stringAdapter.toJson(writer, value.groupType)
    writer.name("bundleComponent")
    bundleComponentListAdapter.toJson(writer, value.bundleComponent)
    writer.name("offerIdList")
    offerIdListAdapter.toJson(writer, value.offerIdList)
    writer.name("linePrice")
    linePriceAdapter.toJson(writer, value.linePrice)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value.serviceType)
    writer.name("lineItemId")
    stringAdapter.toJson(writer, value.lineItemId)
    writer.endObject()
  }
}
