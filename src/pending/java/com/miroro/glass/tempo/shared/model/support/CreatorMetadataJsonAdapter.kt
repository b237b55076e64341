package com.miroro.glass.tempo.shared.model.support

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CreatorMetadataJsonAdapter(
  moshi: G_2
) : r_2<CreatorMetadata>() {
  /**
   * Order must match the when branches: creator is zero, id is one, subPageType is two.
   */
  private val options: u_2.a_2 = u_2.a_2.a("creator", "id",
      "subPageType")

  /**
   * One String adapter serves all three fields because each is a nullable String.
   */
  private val stringAdapter: r_2<String?> = moshi.c(String::class.java,
      emptySet(), "creator")

  @Volatile
  private var cachedConstructor: Constructor<CreatorMetadata>? = null

  override fun fromJson(reader: u_2): CreatorMetadata? {
    var creator: String? = null
    var id: String? = null
    var subPageType: String? = null

    // Starts with all bits set; bits zero to two are cleared as creator, id and subPageType are
    // read.
    var mask0 = -1

    // Open the object
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
        0 -> {
          creator = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          subPageType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    // Close the object
    reader.m()
    // 0xfffffff8 means the low three bits are all cleared, so every field was present in the JSON.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreatorMetadata(creator, id, subPageType)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreatorMetadata> = cachedConstructor ?:
      CreatorMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it }
      // Only reached when some field was absent; the mask selects which defaults the synthetic
      // constructor fills.
      localConstructor.newInstance(creator, id, subPageType, mask0, null)
    }
  }

  override fun toJson(writer: C_2, value: CreatorMetadata?) {
    if (value == null) {
      // Writing JSON null is left to a nullSafe wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("creator")
    stringAdapter.toJson(writer, value.creator)
    writer.o("id")
    stringAdapter.toJson(writer, value.id)
    writer.o("subPageType")
    stringAdapter.toJson(writer, value.subPageType)
    writer.n()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CreatorMetadata").append(')')
  }
}
