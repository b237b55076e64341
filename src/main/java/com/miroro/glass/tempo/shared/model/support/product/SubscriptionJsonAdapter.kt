/*
 * Converts Subscription to and from a JSON object with subscriptionEligible and
 * enrollmentFrequency keys, each decoded by its own Moshi adapter. fromJson records the keys it
 * finds in mask0. Unless both appeared, it builds the object through Kotlin's defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes both names in a
 * fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Subscription>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("subscriptionEligible", "enrollmentFrequency")

  /**
   * Uses the boxed Boolean type, so a JSON null decodes to null without error; the reflective
   * lookup below uses the same boxed type to match the constructor's nullable parameter.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "subscriptionEligible")

  private val enrollmentFrequencyAdapter: JsonAdapter<EnrollmentFrequency?> =
      moshi.adapter(EnrollmentFrequency::class.java, emptySet(), "enrollmentFrequency")

  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  public override fun fromJson(reader: JsonReader): Subscription {
    var mask0 = -1
    var subscriptionEligible: Boolean? = null
    var enrollmentFrequency: EnrollmentFrequency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscriptionEligible = booleanAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // present and overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          enrollmentFrequency = enrollmentFrequencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"enrollmentFrequency":null} clears only bit 1, giving 0xfffffffd, so the
    // reflective path keeps bit 0 set and subscriptionEligible takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Subscription(

          subscriptionEligible = subscriptionEligible,
          enrollmentFrequency = enrollmentFrequency
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Subscription> = this.constructorRef ?:
      Subscription::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          EnrollmentFrequency::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          subscriptionEligible,
          enrollmentFrequency,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionEligible")
    booleanAdapter.toJson(writer, value_.subscriptionEligible)
    writer.name("enrollmentFrequency")
    enrollmentFrequencyAdapter.toJson(writer, value_.enrollmentFrequency)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }
}
