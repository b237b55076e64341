/*
 * Converts CartCustomerContext to and from a JSON object with Moshi, using per-type adapters
 * fetched once from the Moshi instance at construction. fromJson matches each name to an index in
 * options, reads the value, and clears a bit in an int mask for every property that has a default.
 * After the object ends, it calls the Kotlin constructor directly if every defaulted property was
 * read. Otherwise it calls the synthetic defaults constructor through reflection, cached in
 * constructorRef, so unread properties get their declared defaults. paymentData is the one
 * property the parser requires, and it has no mask bit.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.MembershipPlanType
import cxo.fulfillment.SplashDataType
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class CartCustomerContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartCustomerContext>() {
  /**
   * Each name's index here is what selectName returns, and it is also the constructor parameter
   * position whose bit that branch clears, so reordering names means changing the when branches,
   * the hex constants and the reflective parameter list together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentData", "membershipData",
      "isMembershipOptedIn", "isEligibleForFreeTrial", "splashData", "membershipPlanType",
      "showSplash", "programId", "discountGroup", "isStoreChanged", "deliveryTier",
      "isPhoneNumberRecycled", "preferredStore")

  private val paymentDataAdapter: JsonAdapter<PaymentData> = moshi.adapter(PaymentData::class.java,
      emptySet(), "paymentData")

  private val membershipDataAdapter: JsonAdapter<MembershipData?> =
      moshi.adapter(MembershipData::class.java, emptySet(), "membershipData")

  /**
   * One Boolean adapter is shared by all six Boolean properties; the name passed is that of the
   * first one.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMembershipOptedIn")

  private val splashDataAdapter: JsonAdapter<SplashDataType?> = moshi.adapter(SplashDataType::class.java,
      emptySet(), "splashData")

  private val membershipPlanTypeAdapter: JsonAdapter<MembershipPlanType?> =
      moshi.adapter(MembershipPlanType::class.java, emptySet(), "membershipPlanType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "programId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deliveryTier")

  private val preferredStoreAdapter: JsonAdapter<PreferredStore?> =
      moshi.adapter(PreferredStore::class.java, emptySet(), "preferredStore")

  /**
   * The capacity 41 is exactly the length of GeneratedJsonAdapter(CartCustomerContext).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CartCustomerContext").append(')')
    }

  public override fun fromJson(reader: JsonReader): CartCustomerContext {
    var paymentData: PaymentData? = null
    var membershipData: MembershipData? = null
    var isMembershipOptedIn: Boolean? = false
    var isEligibleForFreeTrial: Boolean? = false
    var splashData: SplashDataType? = null
    var membershipPlanType: MembershipPlanType? = null
    var showSplash: Boolean? = false
    var programId: String? = null
    var discountGroup: String? = null
    var isStoreChanged: Boolean? = false
    var deliveryTier: Int? = 0
    var isPhoneNumberRecycled: Boolean? = false
    var preferredStore: PreferredStore? = null

    // Starts with all 32 bits set; reading the property at parameter position i clears bit i, so
    // after the loop a set bit among bits 1 to 12 means that property never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null throws here; an absent paymentData is caught only when the constructor is
        // called.
        0 -> paymentData = this.paymentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentData", "paymentData", reader)
        1 -> {
          // Nullable properties accept JSON null and still clear their bit, so an explicit null
          // replaces the default.
          membershipData = this.membershipDataAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // Non-null properties throw on an explicit JSON null instead of falling back to their
          // default; a repeated name overwrites the earlier value, and its bit stays clear.
          isMembershipOptedIn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isMembershipOptedIn", "isMembershipOptedIn", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isEligibleForFreeTrial = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isEligibleForFreeTrial", "isEligibleForFreeTrial", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          splashData = this.splashDataAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          membershipPlanType = this.membershipPlanTypeAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          showSplash = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSplash",
              "showSplash", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          programId = this.stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          discountGroup = this.stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          isStoreChanged = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isStoreChanged", "isStoreChanged", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          deliveryTier = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTier",
              "deliveryTier", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          isPhoneNumberRecycled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isPhoneNumberRecycled", "isPhoneNumberRecycled", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          preferredStore = this.preferredStoreAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe001 has bits 1 to 12 clear and bits 0 and 13 to 31 set, the mask left after all
    // twelve defaulted properties were read; on this path the !! calls see only assigned non-null
    // values.
    if (mask == 0xffffe001.toInt()) {
      // All parameters with reflection defaults are both present and non-null.
      @Suppress("UNCHECKED_CAST")
      return CartCustomerContext(
        paymentData = paymentData ?: throw Util.missingProperty("paymentData", "paymentData", reader), 
        membershipData = membershipData,
        isMembershipOptedIn = isMembershipOptedIn!!,
        isEligibleForFreeTrial = isEligibleForFreeTrial!!,
        splashData = splashData,
        membershipPlanType = membershipPlanType,
        showSplash = showSplash!!,
        programId = programId,
        discountGroup = discountGroup,
        isStoreChanged = isStoreChanged!!,
        deliveryTier = deliveryTier!!,
        isPhoneNumberRecycled = isPhoneNumberRecycled!!,
        preferredStore = preferredStore
      )
    } else {
      // Looks up the synthetic constructor that takes the thirteen properties, an int mask and the
      // default-constructor marker, and stores it so later partial objects skip the reflection
      // lookup.
      val localConstructor: Constructor<CartCustomerContext> = this.constructorRef ?: 
          CartCustomerContext::class.java.getDeclaredConstructor(
          PaymentData::class.java, MembershipData::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, SplashDataType::class.java,
          MembershipPlanType::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.java,
          Boolean::class.javaPrimitiveType, PreferredStore::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask make the constructor ignore the passed value and use the declared
      // default; reading only paymentData and deliveryTier leaves mask at 0xfffffbff, so
      // deliveryTier is kept and the other eleven take their defaults.
      return localConstructor.newInstance(
          paymentData ?: throw Util.missingProperty("paymentData", "paymentData", reader),
          membershipData,
          isMembershipOptedIn,
          isEligibleForFreeTrial,
          splashData,
          membershipPlanType,
          showSplash,
          programId,
          discountGroup,
          isStoreChanged,
          deliveryTier,
          isPhoneNumberRecycled,
          preferredStore,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CartCustomerContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties that are null still go through their adapters; whether the name and null
    // appear in the output follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("paymentData")
    this.paymentDataAdapter.toJson(writer, value_.paymentData)
    writer.name("membershipData")
    this.membershipDataAdapter.toJson(writer, value_.membershipData)
    writer.name("isMembershipOptedIn")
    this.booleanAdapter.toJson(writer, value_.isMembershipOptedIn)
    writer.name("isEligibleForFreeTrial")
    this.booleanAdapter.toJson(writer, value_.isEligibleForFreeTrial)
    writer.name("splashData")
    this.splashDataAdapter.toJson(writer, value_.splashData)
    writer.name("membershipPlanType")
    this.membershipPlanTypeAdapter.toJson(writer, value_.membershipPlanType)
    writer.name("showSplash")
    this.booleanAdapter.toJson(writer, value_.showSplash)
    writer.name("programId")
    this.stringAdapter.toJson(writer, value_.programId)
    writer.name("discountGroup")
    this.stringAdapter.toJson(writer, value_.discountGroup)
    writer.name("isStoreChanged")
    this.booleanAdapter.toJson(writer, value_.isStoreChanged)
    writer.name("deliveryTier")
    this.intAdapter.toJson(writer, value_.deliveryTier)
    writer.name("isPhoneNumberRecycled")
    this.booleanAdapter.toJson(writer, value_.isPhoneNumberRecycled)
    writer.name("preferredStore")
    this.preferredStoreAdapter.toJson(writer, value_.preferredStore)
    writer.endObject()
  }

  /**
   * Volatile lets a constructor cached by one thread be seen by others; concurrent first partial
   * parses may each run the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CartCustomerContext>? = null

}
