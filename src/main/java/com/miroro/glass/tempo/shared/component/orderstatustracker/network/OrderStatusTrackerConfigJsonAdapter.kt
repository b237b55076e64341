/*
 * Reads and writes OrderStatusTrackerConfig as a JSON object, handing each field to a child
 * adapter taken from the given Moshi instance. fromJson matches keys by their index in options,
 * keeps the values in locals, and marks each of the fourteen constructor keys it sees by clearing
 * a bit in mask0. It then builds the object with the plain constructor when every such key
 * appeared; otherwise it uses Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef. athModule is set after construction, and toJson writes all fifteen
 * keys in options order.
 */
package com.miroro.glass.tempo.shared.component.orderstatustracker.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public class OrderStatusTrackerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusTrackerConfig>() {
  /**
   * The index of a name here is what selectName returns, and indices 0 to 13 also choose the bit
   * cleared in mask0, so this list, the when branches and the masks must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "orderId",
      "orderLink", "orderStatus", "subheading", "trackerCta", "isStoreModeModule",
      "orderStatusMessage", "pickupSubheading", "statusTracker", "backgroundColor",
      "icon", "textColorOst", "shouldShowClose", "athModule")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "heading")

  /**
   * Both orderLink and trackerCta are read and written through this one CallToAction adapter.
   */
  private val callToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "orderLink")

  private val orderStatusMessageAdapter: JsonAdapter<OrderStatusTrackerConfig.OrderStatusMessage?> =
      moshi.adapter<OrderStatusTrackerConfig.OrderStatusMessage?>(OrderStatusTrackerConfig.OrderStatusMessage::class.java,
      emptySet(), "orderStatusMessage")

  private val nullableListOfStatusTrackerConfigAdapter: JsonAdapter<List<StatusTrackerConfig>?> =
      moshi.adapter<List<StatusTrackerConfig>?>(Types.newParameterizedType(List::class.java, StatusTrackerConfig::class.java),
      emptySet(), "statusTracker")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
      emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<OrderStatusTrackerConfig>? = null

  /**
   * Never returns null despite the nullable return type; beginObject throws when the next token is
   * not an object.
   */
  public override fun fromJson(reader: JsonReader): OrderStatusTrackerConfig? {
    var heading: String? = null
    var orderId: String? = null
    var orderLink: CallToAction? = null
    var orderStatus: String? = null
    var subheading: String? = null
    var trackerCta: CallToAction? = null
    var isStoreModeModule: String? = null
    var orderStatusMessage: OrderStatusTrackerConfig.OrderStatusMessage? = null
    var pickupSubheading: String? = null
    var statusTracker: List<StatusTrackerConfig>? = null
    var backgroundColor: String? = null
    var icon: Image? = null
    var textColorOst: String? = null
    var shouldShowClose: String? = null
    var athModule: String? = null
    // athModule has no bit in mask0, so this flag decides whether the read value, even a null,
    // replaces the one the constructor left.
    var athModuleSet: Boolean = false

    reader.beginObject()
    // All bits set means every parameter takes its default. Reading a key clears its bit even when
    // the value is null, so an explicit null overrides a default, and a repeated key just
    // overwrites the earlier value.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          heading = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          orderLink = callToActionAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          orderStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          subheading = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          trackerCta = callToActionAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          isStoreModeModule = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          orderStatusMessage = orderStatusMessageAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          pickupSubheading = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          statusTracker = nullableListOfStatusTrackerConfigAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          icon = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          textColorOst = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          shouldShowClose = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          athModule = stringAdapter.fromJson(reader)
          athModuleSet = true
        }
      }
    }

    reader.endObject()
    val result: OrderStatusTrackerConfig
    // -16384 is -1 with bits 0 to 13 cleared, meaning all fourteen constructor keys were read. If
    // only heading and orderId appear, mask0 becomes -4 and the else branch runs.
    if (mask0 == -16384) {
      result = OrderStatusTrackerConfig(heading, orderId, orderLink, orderStatus, subheading,
          trackerCta, isStoreModeModule, orderStatusMessage, pickupSubheading, statusTracker,
          backgroundColor, icon, textColorOst, shouldShowClose)
    } else {
      // The reflective constructor takes the fourteen values, the mask and a marker. Set bits
      // choose defaults, so with -4 every parameter after orderId uses its default.
      var localConstructor = constructorRef
      if (localConstructor === null) {
        localConstructor = OrderStatusTrackerConfig::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, CallToAction::class.java, String::class.java,
            String::class.java, CallToAction::class.java, String::class.java,
            OrderStatusTrackerConfig.OrderStatusMessage::class.java, String::class.java,
            List::class.java, String::class.java, Image::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The last parameter is a DefaultConstructorMarker, which should be null.
      val localResult: OrderStatusTrackerConfig =
          localConstructor.newInstance(heading, orderId, orderLink, orderStatus, subheading,
          trackerCta, isStoreModeModule, orderStatusMessage, pickupSubheading, statusTracker,
          backgroundColor, icon, textColorOst, shouldShowClose, mask0, null)
      result = localResult
    }
    // Runs on both construction paths; without the key the property keeps its constructed value.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  /**
   * A null argument throws instead of writing JSON null; otherwise every key is passed to the
   * writer in a fixed order, null values included.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderStatusTrackerConfig?) {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("heading")
    stringAdapter.toJson(writer, value_.heading)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderLink")
    callToActionAdapter.toJson(writer, value_.orderLink)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("subheading")
    stringAdapter.toJson(writer, value_.subheading)
    writer.name("trackerCta")
    callToActionAdapter.toJson(writer, value_.trackerCta)
    writer.name("isStoreModeModule")
    stringAdapter.toJson(writer, value_.isStoreModeModule)
    writer.name("orderStatusMessage")
    orderStatusMessageAdapter.toJson(writer, value_.orderStatusMessage)
    writer.name("pickupSubheading")
    stringAdapter.toJson(writer, value_.pickupSubheading)
    writer.name("statusTracker")
    nullableListOfStatusTrackerConfigAdapter.toJson(writer, value_.statusTracker)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("icon")
    nullableImageAdapter.toJson(writer, value_.icon)
    writer.name("textColorOst")
    stringAdapter.toJson(writer, value_.textColorOst)
    writer.name("shouldShowClose")
    stringAdapter.toJson(writer, value_.shouldShowClose)
    writer.name("athModule")
    stringAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  public override fun toString(): String {
    val s: String = "GeneratedJsonAdapter(OrderStatusTrackerConfig)"
    return StringFormat.build(46, s)
  }
}
