/*
 * Moshi adapter that converts ErrorResponse to and from a JSON object with "code" and "message".
 * While reading, it clears one bit in a mask for each known field it finds. If both fields were
 * found, it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and passes the mask, so missing fields get their default values.
 * Writing always emits both names.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 is code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * A single nullable String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The reflective constructor is looked up once and reused; if two threads race, each just does
   * the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ErrorResponse>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ErrorResponse {
    var code: String? = null
    var message: String? = null
    // All bits start set; reading code clears bit 0 and reading message clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means bits 0 and 1 are both cleared. For example, JSON with only "code" leaves
    // the mask at 0xfffffffe, so decoding takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ErrorResponse(
          code = code,
          message = message
      )
    } else {
      // The synthetic constructor takes both fields, then the mask (whose set bits select the
      // defaults to apply), then a marker argument.
      val localConstructor: Constructor<ErrorResponse> = this.cachedConstructor ?:
          ErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
            this.cachedConstructor = it
          }
      localConstructor.newInstance(
          code,
          message,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      // A null top-level value is rejected; callers must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written, so a null field is sent as a JSON null value unless the
    // writer drops nulls.
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }
}
