/*
 * Converts PrismTriplePackConfig to and from JSON with Moshi. fromJson walks the object once and
 * sends each known key to a list or string adapter. It records in a bit mask which constructor
 * arguments appeared. It then builds the instance with the primary constructor, or with a
 * reflected defaults constructor that is cached for later calls. athModule is assigned after
 * construction, and toJson writes the same four keys in the order of the options table.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.common.network.PrismContainer
import java.lang.reflect.Constructor

class PrismTriplePackConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrismTriplePackConfig>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prismTriplePackCards",
      "locationPinned", "locationPersonalized", "athModule")

  private val nullableListOfPrismContainerAdapter: JsonAdapter<List<PrismContainer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrismContainer::class.java),
      emptySet(), "containers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationPinned")

  @Volatile
  private var constructorRef: Constructor<PrismTriplePackConfig>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PrismTriplePackConfig").append(')') }

  override fun fromJson(reader: JsonReader): PrismTriplePackConfig {
      var containers: List<PrismContainer>? = null
      var locationPinned: String? = null
      var locationPersonalized: String? = null
      var athModule: String? = null
      var athModule_isSet = false
      // Starts with every bit set; each of the three constructor parameters that is read clears
      // its own bit (bit 0, 1 or 2), and a set bit tells the defaults constructor to use that
      // parameter's default.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            containers = nullableListOfPrismContainerAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            locationPinned = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
            locationPersonalized = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }
          3 -> {
            athModule = nullableStringAdapter.fromJson(reader)
            // athModule is not a constructor parameter, so the flag records whether the key
            // appeared and the value is assigned after the instance exists.
            athModule_isSet = true
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Equal only when all three low bits are cleared, that is, every constructor key was
      // present. Example: with only locationPinned present, mask is 0xfffffffd, bits 0 and 2 stay
      // set, and the else branch lets containers and locationPersonalized take their defaults.
      val localInstance = if (mask == 0xfffffff8.toInt()) {
        PrismTriplePackConfig(containers, locationPinned, locationPersonalized)
      } else {
        // The reflected constructor is looked up once and stored in the volatile field; two
        // threads racing here may each look it up, and either result is kept.
        val localConstructor = constructorRef
            ?: PrismTriplePackConfig::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor takes after
        // the mask.
        localConstructor.newInstance(containers, locationPinned, locationPersonalized, mask, null)
      }

      // When the key was absent, whatever athModule value the instance already holds is left
      // untouched.
      if (athModule_isSet) {
          localInstance.athModule = athModule
      }
      return localInstance
  }

  override fun toJson(writer: JsonWriter, value_: PrismTriplePackConfig?) {
      // Null input is rejected here; nullSafe() must wrap the adapter to write a null value.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
        writer.beginObject()
        writer.name("prismTriplePackCards")
        nullableListOfPrismContainerAdapter.toJson(writer, value_.containers)
        writer.name("locationPinned")
        nullableStringAdapter.toJson(writer, value_.locationPinned)
        writer.name("locationPersonalized")
        nullableStringAdapter.toJson(writer, value_.locationPersonalized)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
      }
}
