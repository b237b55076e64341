/*
 * Reads and writes RegistryMetaData as a JSON object through Moshi, passing each of its two values
 * to an adapter built once in the constructor. A mask records whether the defaulted
 * teachersRegistry key was read. That choice decides between the primary constructor and the
 * reflective default-argument constructor cached in constructorCache.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegistryMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegistryMetaData>() {
    /**
     * Indexes 0 and 1 in this list are the branch numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "teachersRegistry", "registryHome")
    private val teachersRegistryAdapter: JsonAdapter<TeachersRegistry> = moshi
        .adapter(TeachersRegistry::class.java, emptySet(), "teachersRegistry")
    private val registryHomeAdapter: JsonAdapter<RegistryHome> = moshi
        .adapter(RegistryHome::class.java, emptySet(), "registryHome")

    @Volatile
    private var constructorCache: Constructor<RegistryMetaData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RegistryMetaData)"
    }

    override fun fromJson(reader: JsonReader): RegistryMetaData? {

        reader.beginObject()
        // Bit 0 is cleared once the defaulted teachersRegistry has been read.
        var mask = -1
        var teachersRegistry: TeachersRegistry? = null
        var registryHome: RegistryHome? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    teachersRegistry = teachersRegistryAdapter.fromJson(reader)
                    // An explicit null is rejected here, so teachersRegistry is never null once
                    // bit 0 has been cleared.
                    if (teachersRegistry == null) {
                        throw Util.unexpectedNull(
                            "teachersRegistry", "teachersRegistry", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    registryHome = registryHomeAdapter.fromJson(reader)
                    if (registryHome == null) {
                        throw Util.unexpectedNull(
                            "registryHome", "registryHome", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so teachersRegistry was read and checked
        // non-null, which the !! below relies on; registryHome has no default and must be present
        // in either branch.
        return if (mask == 0xfffffffe.toInt()) {
            RegistryMetaData(
                teachersRegistry!!, registryHome ?: throw Util.missingProperty(
                    "registryHome", "registryHome", reader))
        } else {
            // Any other mask leaves bit 0 set: teachersRegistry is still null, and the synthetic
            // constructor substitutes the declared default TeachersRegistry().
            var constructor: Constructor<RegistryMetaData>? = constructorCache
            if (constructor == null) {
                // Synthetic default constructor: the two properties, the omitted-argument mask,
                // and a Util.DEFAULT_CONSTRUCTOR_MARKER marker.
                constructor = RegistryMetaData::class.java
                    .getDeclaredConstructor(*arrayOf<Class<*>?>(
                    TeachersRegistry::class.java,
                    RegistryHome::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER))
                constructorCache = constructor
            }
            // A missing registryHome throws before the reflective call; the mask and a null marker
            // fill the last two parameters.
            constructor!!.newInstance(teachersRegistry, registryHome ?: throw Util
                .missingProperty("registryHome", "registryHome", reader), mask, null)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, registryMetaData: RegistryMetaData?) {
        // A null value is rejected before anything is written; otherwise both keys are always
        // written, teachersRegistry first.
        registryMetaData
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("teachersRegistry")
        teachersRegistryAdapter.toJson(jsonWriter, registryMetaData.teachersRegistry)
        jsonWriter.name("registryHome")
        registryHomeAdapter.toJson(jsonWriter, registryMetaData.registryHome)
        jsonWriter.endObject()
    }
}
