/*
 * Moshi adapter for TempoLayoutContainer. fromJson collects flow, content and type in any key
 * order, requires both flow and content, and skips unknown keys. It builds the object first and
 * applies type afterwards, because type is not a constructor parameter. toJson writes all three
 * keys in a fixed order and rejects a null value.
 */
package glass.platform.tempo.api.content.layout.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import elements.TempoElement

class TempoLayoutContainerJsonAdapter(moshi: Moshi) : JsonAdapter<TempoLayoutContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flow", "content", "type")
    private val flowAdapter: JsonAdapter<TempoLayoutFlow> = moshi.adapter(
        TempoLayoutFlow::class.java,
        emptySet(), "flow"
    )
    private val contentAdapter: JsonAdapter<List<TempoElement>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TempoElement::class.java
        ),
        emptySet(), "content"
    )
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): TempoLayoutContainer {
        reader.beginObject()
        // Records whether the key appeared at all, so that a JSON null type can be told apart from
        // an absent one.
        var isTypeSet = false
        var flow: TempoLayoutFlow? = null
        var content: List<TempoElement>? = null
        var type: String? = null
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedIndex) {
                // A flow or content that is present but null fails here with unexpectedNull, while
                // an absent one fails later with missingProperty.
                0 -> flow = flowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flow", "flow", reader)

                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)

                2 -> {
                    type = typeAdapter.fromJson(reader)
                    isTypeSet = true
                }
            }
        }
        reader.endObject()
        return TempoLayoutContainer(
            flow = flow ?: throw Util.missingProperty("flow", "flow", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        ).apply {
            // Without the key, the type set by the TempoElement constructor call,
            // TempoLayoutContainer, stays in place. With "type": null, the field becomes null.
            if (isTypeSet) {
                this.type = type
            }
        }
    }

    /**
     * The type written is whatever the instance holds, so a type read from JSON comes back out
     * even when it differs from the default.
     */
    override fun toJson(writer: JsonWriter, value: TempoLayoutContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flow")
        flowAdapter.toJson(writer, value.flow)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 42 is the length of GeneratedJsonAdapter(TempoLayoutContainer).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("TempoLayoutContainer").append(')')
    }
}
