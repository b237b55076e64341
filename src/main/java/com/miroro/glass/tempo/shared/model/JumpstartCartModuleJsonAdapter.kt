/*
 * Reads and writes JumpstartCartModule, resolving its configs object to a concrete config class by
 * its "type" label through a private Moshi instance. fromJson works on a peeked copy of the input
 * and skips the original afterwards. That way every outcome, including failure, leaves the input
 * past the module and yields either a module or null. A module is only built when configs resolves
 * to ItemCarouselConfig or ProductGridConfig.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import androidx.annotation.Keep
import app.base.BaseHolder
import app.base.EmptyHolder
import com.miroro.glass.tempo.shared.model.JumpstartCartModule.ConfigType
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.tempo.api.content.module.tempo.TempoTrigger

@Keep
class JumpstartCartModuleJsonAdapter : JsonAdapter<JumpstartCartModule>() {

    private val options = JsonReader.Options.of(
        "configs",
        "matchedTrigger",
        "moduleId",
        "type"
    )

    /**
     * The "type" label inside configs picks ItemCarouselConfig for "ItemCarousel" and
     * ProductGridConfig for "ProductGrid". An unrecognised label gives EmptyHolder.EMPTY, which
     * matches neither config type below, so the module comes back null.
     */
    private val moshi = Moshi.Builder().apply {
        add(
            PolymorphicJsonAdapterFactory.of(Any::class.java, "type")
                .withSubtype(ItemCarouselConfig::class.java, "ItemCarousel")
                .withSubtype(ProductGridConfig::class.java, "ProductGrid")
                .withDefaultValue(
                    EmptyHolder.EMPTY
                )
        )
    }.build()

    override fun fromJson(input: JsonReader): JumpstartCartModule? {
        // The module is read from a peeked copy; input skips it whole in the finally, so a parse
        // failure part way through the object still leaves input just past this module.
        val reader = input.peekJson()
        return try {
            reader.beginObject()
            var configs: BaseHolder? = null
            var matchedTrigger: TempoTrigger? = null
            var moduleId: String? = null
            var type: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // A configs failure is logged under the home event source and the value is
                        // skipped. configs stays null, so the result is null, while the loop goes
                        // on reading the other keys.
                        try {
                            val any =
                                moshi.adapter<Any>(Any::class.java, Util.NO_ANNOTATIONS, null)
                                    .fromJson(reader)
                            // Anything that is not a BaseHolder is treated as no config.
                            configs = any as? BaseHolder
                        } catch (e: Exception) {
                            val eventSource: EventSource = EventSource.HOME
                            val className = "JumpstartCartModule"
                            val diagnosticName = "JumpstartCartModuleConfigFailed"
                            ApiRegistry.getPlatformApi(LogSink::class.java)
                                .logError(
                                    DiagnosticMetaData(eventSource, className),
                                    diagnosticName,
                                    "Failed to deserialize JumpstartCartModule configs: ${e.message}",
                                    e
                                )
                            reader.skipValue()
                        }
                    }

                    1 -> {
                        // Unlike configs, a trigger failure is not caught here; it reaches the
                        // outer catch, which returns null.
                        matchedTrigger = moshi.adapter<TempoTrigger>(TempoTrigger::class.java, Util.NO_ANNOTATIONS, null)
                            .fromJson(reader)
                    }

                    // nextString throws on a JSON null value, which also ends in the outer null
                    // result.
                    2 -> moduleId = reader.nextString()
                    3 -> type = reader.nextString()
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            val configType = when (configs) {
                is ItemCarouselConfig -> ConfigType.ITEM_CAROUSEL
                is ProductGridConfig -> ConfigType.PRODUCT_GRID
                else -> null
            }
            // The first constructor argument is the enum name, such as ITEM_CAROUSEL; the raw
            // "type" string from JSON is stored separately afterwards.
            if (configs != null && configType != null) {
                JumpstartCartModule(configType.name, configs).apply {
                    this.type = type
                    this.matchedTrigger = matchedTrigger
                    this.moduleId = moduleId
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // Any failure outside the configs branch returns null instead of propagating.
            null
        } finally {
            // Runs even after an exception; a failure to skip (broken JSON) is ignored so the
            // result stays null.
            try {
                input.skipValue()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Unlike the config adapters, this adapter writes a null module as JSON null rather than
     * rejecting it.
     */
    override fun toJson(writer: JsonWriter, value: JumpstartCartModule?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("configs")
        // Goes through the same polymorphic factory, so the config's class decides the type label
        // written with it.
        moshi.adapter<Any>(Any::class.java, Util.NO_ANNOTATIONS, null).toJson(writer, value.configs)
        writer.name("matchedTrigger")
        moshi.adapter<TempoTrigger>(TempoTrigger::class.java, Util.NO_ANNOTATIONS, null)
            .toJson(writer, value.matchedTrigger)
        writer.name("moduleId")
        writer.value(value.moduleId)
        writer.name("type")
        writer.value(value.type)
        writer.endObject()
    }
}
