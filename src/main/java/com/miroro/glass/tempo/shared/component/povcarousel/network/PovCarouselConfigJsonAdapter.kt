/*
 * Reads and writes PovCarouselConfig by hand: fromJson walks the object key by key and records in
 * a bit mask which constructor arguments appeared. When a key is missing, construction goes
 * through the Kotlin defaults constructor so those fields keep their declared defaults. athModule
 * is not a constructor argument and is assigned to the result afterwards.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import text.StringFormat
import java.lang.reflect.Constructor

class PovCarouselConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PovCarouselConfig>() {
  /**
   * Position here is the selectName index: povs 0, title 1, viewAllLink 2, imageAspectRatio 3,
   * athModule 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "povs", "title", "viewAllLink", "imageAspectRatio", "athModule"
  )
  
  private val storiesAdapter: JsonAdapter<List<PovStory>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, PovStory::class.java), emptySet(), "_stories")
  
  /**
   * One nullable String adapter serves title, imageAspectRatio and athModule.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")
  
  private val ctaAdapter: JsonAdapter<CallToAction?> =
    moshi.adapter(CallToAction::class.java, emptySet(), "viewAllLink")
  
  @Volatile
  private var constructorRef: Constructor<PovCarouselConfig>? = null
  
  override fun toString(): String =
    StringFormat.build(39, "GeneratedJsonAdapter(PovCarouselConfig)")
  
  override fun fromJson(reader: JsonReader): PovCarouselConfig {
    reader.beginObject()
    var stories: List<PovStory>? = null
    var title: String? = null
    var viewAllLink: CallToAction? = null
    var imageAspectRatio: String? = null
    var athModule: String? = null
    // Starts with every bit set; each constructor key read clears its own bit, 1, 2, 4 or 8.
    var mask = -1
    var athModuleSet = false
    
    while (reader.hasNext()) {
      val idx = reader.selectName(options)
      when (idx) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          stories = storiesAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        
        2 -> {
          viewAllLink = ctaAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        
        3 -> {
          imageAspectRatio = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        
        4 -> {
          athModule = stringAdapter.fromJson(reader)
          // Tracked apart from the mask so an absent key leaves athModule untouched, while an
          // explicit null still assigns null.
          athModuleSet = true
        }
      }
    }
    
    reader.endObject()
    // -16 is -1 with the low four bits cleared, so all four keys appeared. Example: only povs and
    // title clear bits 1 and 2, giving -4, so the defaults constructor supplies viewAllLink and
    // imageAspectRatio.
    val result = if (mask == -16) {
      PovCarouselConfig(stories, title, viewAllLink, imageAspectRatio)
    } else {
      val ctor = constructorRef
        ?: PovCarouselConfig::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          CallToAction::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      ctor.newInstance(stories, title, viewAllLink, imageAspectRatio, mask, null)
    }
    
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }
  
  override fun toJson(writer: JsonWriter, value: PovCarouselConfig?) {
    val v = value ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )
    writer.beginObject()
    writer.name("povs")
    // Writes the unfiltered _stories, so stories that validStories drops still survive a round
    // trip.
    storiesAdapter.toJson(writer, v._stories)
    writer.name("title")
    stringAdapter.toJson(writer, v.title)
    writer.name("viewAllLink")
    ctaAdapter.toJson(writer, v.viewAllLink)
    writer.name("imageAspectRatio")
    stringAdapter.toJson(writer, v._imageAspectRatio)
    writer.name("athModule")
    stringAdapter.toJson(writer, v.athModule)
    writer.endObject()
  }
}
