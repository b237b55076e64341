/*
 * Reads and writes AdapterSelectionMethod as a JSON object with three keys, handing each callback
 * value to an adapter that Moshi resolves from the function type. fromJson collects values by key
 * in any order and skips unknown keys. It builds the object only after the closing brace, and it
 * rejects both explicit nulls and absent keys. toJson writes the keys in a fixed order through the
 * same adapters.
 */
package com.miroro.glass.seller.home.service

import android.view.View
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AdapterSelectionMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdapterSelectionMethod>() {
  /**
   * selectName returns the index of the matched name in this list, so the when branches 0, 1 and 2
   * depend on this order, and an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onSelectKPI", "onSelectAd",
      "onSelectShortcut")

  private val onSelectKPIAdapter: JsonAdapter<(code: String, value: String, view: View) -> Unit> =
      moshi.adapter(Types.newParameterizedType(Function3::class.java, String::class.java,
      String::class.java, View::class.java, Unit::class.java), emptySet<Annotation>(), "onSelectKPI")

  /**
   * The ad callback takes (String, View, String), which differs from the parameter order of the
   * KPI and shortcut callbacks, so it needs its own adapter.
   */
  private val onSelectAdAdapter: JsonAdapter<(actionUrl: String, view: View, value: String) ->
      Unit> = moshi.adapter(Types.newParameterizedType(Function3::class.java, String::class.java,
      View::class.java, String::class.java, Unit::class.java), emptySet<Annotation>(), "onSelectAd")

  public override fun fromJson(reader: JsonReader): AdapterSelectionMethod {
    var onSelectKPI: ((code: String, value: String, view: View) -> Unit)? = null
    var onSelectAd: ((actionUrl: String, view: View, value: String) -> Unit)? = null
    var onSelectShortcut: ((code: String, value: String, view: View) -> Unit)? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          onSelectKPI = onSelectKPIAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("onSelectKPI", "onSelectKPI", reader)
        }
        1 -> {
          onSelectAd = onSelectAdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("onSelectAd", "onSelectAd", reader)
        }
        2 -> {
          // onSelectShortcut reuses the KPI adapter because both callbacks have the type (String,
          // String, View) -> Unit.
          onSelectShortcut = onSelectKPIAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("onSelectShortcut", "onSelectShortcut", reader)
        }
        -1 -> {
          // An unknown key is consumed as both name and value so that the loop can move on to the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A var can still be null here only if its key never appeared, because a null value already
    // threw inside the loop.
    return AdapterSelectionMethod(
        onSelectKPI = onSelectKPI ?: throw Util.missingProperty("onSelectKPI", "onSelectKPI", reader),
        onSelectAd = onSelectAd ?: throw Util.missingProperty("onSelectAd", "onSelectAd", reader),
        onSelectShortcut = onSelectShortcut ?: throw Util.missingProperty("onSelectShortcut",
            "onSelectShortcut", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value: AdapterSelectionMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onSelectKPI")
    onSelectKPIAdapter.toJson(writer, value.onSelectKPI)
    writer.name("onSelectAd")
    onSelectAdAdapter.toJson(writer, value.onSelectAd)
    writer.name("onSelectShortcut")
    onSelectKPIAdapter.toJson(writer, value.onSelectShortcut)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AdapterSelectionMethod)"
}
