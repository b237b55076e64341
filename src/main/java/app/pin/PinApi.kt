package app.pin

import apollo.request.ApolloRequestBuilder
import app.apirequest.ApiRequestBase
import app.auth2.IdentityRequestException
import app.providers.AccountGraphQlConfig
import app.registry.Identifiable
import auth.recovery.PinDetails
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import java.security.MessageDigest

/**
 * The PIN requests of the identity service: create, reset and verify the PIN that guards a
 * feature. Sent like [app.auth2.IdentityApi]'s operations, with the app's GraphQL client at the
 * account endpoint; GraphQL errors, errors in the answer and an answer without data throw
 * [IdentityRequestException]. No PIN operation is in the tree: the operation and field names here
 * follow the use cases' names and are a guess.
 */
class PinApi(endpoint: Identifiable = Identifiable { AccountGraphQlConfig().url }) : ApiRequestBase(endpoint) {

    suspend fun createPin(pin: String, featureType: String): PinDetails = send(PinMutation("CreatePin", "createPin", pin, featureType))

    suspend fun resetPin(pin: String, featureType: String): PinDetails = send(PinMutation("ResetPin", "resetPin", pin, featureType))

    suspend fun verifyPin(pin: String, featureType: String): PinDetails = send(PinMutation("VerifyPin", "verifyPin", pin, featureType))

    /** The answer's token and validity, with the PIN that was sent. */
    private suspend fun send(operation: PinMutation): PinDetails {
        val response = ApolloRequestBuilder(buildDefaultRequest(this), operation).execute()
        val errors = response.errors.orEmpty()
        if (errors.isNotEmpty()) throw IdentityRequestException(errors.joinToString { it.message })
        val data = response.data ?: throw IdentityRequestException("${operation.name()} returned no data")
        val result = data.result
        if (result == null || result.errors.isNotEmpty()) {
            throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "${operation.name()} failed")
        }
        return PinDetails(pinToken = result.pinToken, valid = result.valid, pin = operation.pin)
    }
}

/**
 * One PIN mutation: [field] takes the PIN and the feature type it guards as its input and answers
 * with the PIN token, whether the PIN is valid, and its errors.
 */
class PinMutation(
    private val operationName: String,
    private val field: String,
    val pin: String,
    val featureType: String
) : Mutation<PinMutation.Data> {

    private val document =
        "mutation $operationName(\$input: PinInput!) { $field(input: \$input) { pinToken valid errors { code message } } }"

    override fun id(): String =
        MessageDigest.getInstance("SHA-256").digest(document.toByteArray()).joinToString("") { "%02x".format(it) }

    override fun document(): String = document

    override fun name(): String = operationName

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        writer.beginObject()
        writer.name("pin").value(pin)
        writer.name("featureType").value(featureType)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = DataAdapter(field).obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
    ).selections(
        listOf(
            CompiledField.Builder(field, ObjectType.Builder("PinResponse").build()).selections(
                listOf(
                    CompiledField.Builder("pinToken", GraphQLString.type).build(),
                    CompiledField.Builder("valid", GraphQLString.type).build(),
                    CompiledField.Builder("errors", ObjectType.Builder("PinError").build().notNull().list().notNull())
                        .selections(
                            listOf(
                                CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
                                CompiledField.Builder("message", GraphQLString.type).build()
                            )
                        ).build()
                )
            ).build()
        )
    ).build()

    data class Data(val result: Result?) : Mutation.Data

    data class Result(val pinToken: String?, val valid: String?, val errors: List<Error>)

    data class Error(val code: String, val message: String?)

    private class DataAdapter(private val field: String) : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var result: Result? = null
            while (true) {
                when (reader.selectName(listOf(field))) {
                    0 -> result = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name(field)
            ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }

    private object ResultAdapter : Adapter<Result> {
        private val names = listOf("pinToken", "valid", "errors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result {
            var pinToken: String? = null
            var valid: String? = null
            var errors: List<Error>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> pinToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> valid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> errors = ErrorAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Result(pinToken, valid, errors.orEmpty())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Result) {
            writer.name("pinToken")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pinToken)
            writer.name("valid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.valid)
            writer.name("errors")
            ErrorAdapter.obj().list().toJson(writer, customScalarAdapters, value.errors)
        }
    }

    private object ErrorAdapter : Adapter<Error> {
        private val names = listOf("code", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
            var code: String? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Error(code!!, message)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
