/*
 * Converts RegistriesByCategory to and from a JSON object with eight list-valued keys, all handled
 * by one shared list adapter. fromJson reads the object once, storing each known list and clearing
 * that key's bit in a mask. It then builds the result with the primary constructor when every key
 * appeared. Otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and
 * cached, so absent keys become empty lists.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RegistriesByCategory]; missing lists fall back to the constructor defaults.
 */
internal class RegistriesByCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<RegistriesByCategory>() {
  /**
   * The capacity 42 is the exact result length: 20 characters for GeneratedJsonAdapter, 20 for
   * RegistriesByCategory and two parentheses.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("RegistriesByCategory").append(')')
  }

  /**
   * selectName returns a key's position here, 0 for eventRegistries up to 7 for
   * birthdayWishlistRegistries, or -1 for any other key, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventRegistries",
      "babyRegistries", "weddingRegistries", "riseRegistries", "teacherRegistries",
      "wishlistRegistries", "holidayWishlistRegistries", "birthdayWishlistRegistries")

  /**
   * One adapter serves all eight properties because they share the element type.
   */
  private val listOfRegistryListItemAdapter: JsonAdapter<List<RegistryListItem>> =
      moshi.adapter<List<RegistryListItem>>(Types.newParameterizedType(List::class.java,
      RegistryListItem::class.java), emptySet(), "eventRegistries")

  @Volatile
  private var constructorRef: Constructor<RegistriesByCategory>? = null

  public override fun fromJson(reader: JsonReader): RegistriesByCategory {
    reader.beginObject()
    // Starts with all 32 bits set; reading the key at options index n clears bit n, and any bit
    // still set tells the defaults constructor to use that property's default.
    var _mask0: Int = -1
    var eventRegistries: List<RegistryListItem>? = null
    var babyRegistries: List<RegistryListItem>? = null
    var weddingRegistries: List<RegistryListItem>? = null
    var riseRegistries: List<RegistryListItem>? = null
    var teacherRegistries: List<RegistryListItem>? = null
    var wishlistRegistries: List<RegistryListItem>? = null
    var holidayWishlistRegistries: List<RegistryListItem>? = null
    var birthdayWishlistRegistries: List<RegistryListItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails with unexpectedNull instead of falling back to the default; a
          // repeated key replaces the earlier list and clears the same bit again.
          eventRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (eventRegistries == null) {
            throw Util.unexpectedNull("eventRegistries", "eventRegistries", reader)
          }
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          babyRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (babyRegistries == null) {
            throw Util.unexpectedNull("babyRegistries", "babyRegistries", reader)
          }
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          weddingRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (weddingRegistries == null) {
            throw Util.unexpectedNull("weddingRegistries", "weddingRegistries", reader)
          }
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          riseRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (riseRegistries == null) {
            throw Util.unexpectedNull("riseRegistries", "riseRegistries", reader)
          }
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          teacherRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (teacherRegistries == null) {
            throw Util.unexpectedNull("teacherRegistries", "teacherRegistries", reader)
          }
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          wishlistRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (wishlistRegistries == null) {
            throw Util.unexpectedNull("wishlistRegistries", "wishlistRegistries", reader)
          }
          _mask0 = _mask0 and 32.inv()
        }
        6 -> {
          holidayWishlistRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (holidayWishlistRegistries == null) {
            throw Util.unexpectedNull("holidayWishlistRegistries", "holidayWishlistRegistries",
                reader)
          }
          _mask0 = _mask0 and 64.inv()
        }
        7 -> {
          birthdayWishlistRegistries = listOfRegistryListItemAdapter.fromJson(reader)
          if (birthdayWishlistRegistries == null) {
            throw Util.unexpectedNull("birthdayWishlistRegistries", "birthdayWishlistRegistries",
                reader)
          }
          _mask0 = _mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key and its whole value, nested arrays or objects included, so
          // reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 7 of -1 gives 0xffffff00, and each bit is cleared only after a non-null
    // assignment, so the assertions below hold.
    if (_mask0 == 0xffffff00.toInt()) {
      // All parameters were present in the JSON
      return RegistriesByCategory(
        eventRegistries = eventRegistries!!,
        babyRegistries = babyRegistries!!,
        weddingRegistries = weddingRegistries!!,
        riseRegistries = riseRegistries!!,
        teacherRegistries = teacherRegistries!!,
        wishlistRegistries = wishlistRegistries!!,
        holidayWishlistRegistries = holidayWishlistRegistries!!,
        birthdayWishlistRegistries = birthdayWishlistRegistries!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. Use a cached reference to avoid
      // looking it up via reflection on each invocation.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The eight lists, then the int mask, then the marker type match the signature Kotlin
        // generates for a constructor with defaults.
        localConstructor = RegistriesByCategory::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Example: with only eventRegistries and babyRegistries present, _mask0 is 0xfffffffc, so
      // those two lists are kept and the six nulls become empty lists; the marker argument is
      // null.
      return localConstructor.newInstance(
        eventRegistries,
        babyRegistries,
        weddingRegistries,
        riseRegistries,
        teacherRegistries,
        wishlistRegistries,
        holidayWishlistRegistries,
        birthdayWishlistRegistries,
        _mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RegistriesByCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All eight keys are written on every call, empty lists included, in the same order as
    // options.
    writer.beginObject()
    writer.name("eventRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.eventRegistries)
    writer.name("babyRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.babyRegistries)
    writer.name("weddingRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.weddingRegistries)
    writer.name("riseRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.riseRegistries)
    writer.name("teacherRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.teacherRegistries)
    writer.name("wishlistRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.wishlistRegistries)
    writer.name("holidayWishlistRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.holidayWishlistRegistries)
    writer.name("birthdayWishlistRegistries")
    listOfRegistryListItemAdapter.toJson(writer, value_.birthdayWishlistRegistries)
    writer.endObject()
  }
}
