/*
 * Moshi adapter for ResourceLevelAccess that follows a read-then-validate pattern. fromJson walks
 * the object's keys, fills resource and policies, skips anything else, and throws if resource
 * never appeared or was null. Each policies element is parsed by whichever Policy adapter the
 * Moshi instance resolves. toJson writes resource and then policies, and refuses a null value.
 */
package com.miroro.glass.seller.access.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ResourceLevelAccessJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceLevelAccess>() {

    val options: JsonReader.Options = JsonReader.Options.of("resource", "policies")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resource")
    /**
     * Built from the passed Moshi instance, so nested Policy objects are handled by whatever
     * adapter that Moshi holds for Policy.
     */
    val listOfPolicyAdapter: JsonAdapter<List<Policy>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Policy::class.java), emptySet(), "policies")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResourceLevelAccess {
        reader.beginObject()
        var resource: String? = null
        var policies: List<Policy>? = null

        while (reader.hasNext()) {
            // Returns 0 for resource, 1 for policies and -1 for any other key.
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                resource = stringAdapter.fromJson(reader)
                // A JSON null for resource is rejected here, even though policies may be null.
                if (resource == null) {
                    throw Util.unexpectedNull("resource", "resource", reader)
                }
            } else if (index == 1) {
                // A policies value of JSON null leaves the list null. A bad element fails inside
                // the Policy adapter; for example, an entry with no market throws there.
                policies = listOfPolicyAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Reached only when the resource key never appeared in the object.
        if (resource == null) {
            throw Util.missingProperty("resource", "resource", reader)
        }
        return ResourceLevelAccess(resource, policies)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, resourceLevelAccess: ResourceLevelAccess?) {
        if (resourceLevelAccess == null) {
            // Adapters like this one refuse null, so callers wrap them with nullSafe() when a
            // ResourceLevelAccess may be absent.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resource")
        stringAdapter.toJson(writer, resourceLevelAccess.resource)
        writer.name("policies")
        listOfPolicyAdapter.toJson(writer, resourceLevelAccess.policies)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the text's length: 20 for GeneratedJsonAdapter, plus 19 for
        // ResourceLevelAccess, plus 2 parentheses.
        return buildString(41) { append("GeneratedJsonAdapter(ResourceLevelAccess)") }
    }
}
