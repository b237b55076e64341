/*
 * Builds and sends the requests of a mobile collector service. requestToken gathers the request's
 * event, an optional earlier token's device, app, counter, fingerprint and config values, and an
 * optional captcha result into one JSON object. It wraps the object, Base64-encodes it, posts it
 * as a form body and parses the reply into an AppConfig. postRequest carries both calls, choosing
 * GET or POST from an integer code and running the statement on the shared client. sendClientError
 * sends its JSON URL-encoded in the query string of a GET. When a token reply cannot be parsed,
 * the failure may be reported in the background before an exception is thrown.
 */
package app.collector

import app.block.ConsentValueMapper
import app.challenge.TouchSession
import app.config6.AppConfig
import app.debug.DebugChecker
import app.http.HeaderKeys
import app.info.AppInfo
import app.json.JsonWrap
import app.keys.EventUploadTask
import app.keys.KeyStore2
import app.keys.keyFor
import app.net.Headers
import app.net.Separators
import app.strings.StringTable
import app.touch.TouchPoint
import app.ui.StateCheckerP
import app.util.HeaderCopier
import Nr.G_2
import io.ktor.http.HttpMethod
import com.google.android.gms.internal.measurement.R4_2
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenErrorCode
import sensor.history.DeviceInfo
import sensor.history.DeviceOptions
import sensor.history.MotionSample
import java.net.URLEncoder
import java.util.Base64
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalStdlibApi::class)
internal class CollectorClient {
    /**
     * Every request goes through postRequest, so all of them share this one client taken from
     * ApolloClientProvider.
     */
    val client: io.ktor.client.HttpClient = ApolloClientProvider.client

    @Throws(Exception::class)
    suspend fun requestToken(request: FormFieldStyler, prevToken: RewardModel?, captcha: AdClickAction?): AppConfig {
        val session = request.session
        // The host is made by substituting session.appId for the %@ placeholder in the collector
        // prefix, and the path always ends in the mobile endpoint.
        val url = "https://" + "collector-%@.".replace("%@", session.appId) +
            "evreren.net/api/v1/collector" + "/mobile"
        val root = JSONObject()
        val mobile = JSONObject()
        // Only event ordinals 0 to 10 are handled and any other ordinal throws
        // NoWhenBranchMatchedException, so adding an event constant needs a new branch here.
        val pxAction = when (request.event.ordinal) {
            0 -> StringTable[29]
            1 -> StringTable[30]
            2 -> StringTable[31]
            3 -> StringTable[32]
            4 -> StringTable[33]
            5 -> StringTable[34]
            6 -> StringTable[35]
            7 -> StringTable[36]
            8 -> StringTable[37]
            9 -> StringTable[38]
            10 -> StringTable[39]
            else -> throw NoWhenBranchMatchedException()
        }
        val pxActionKey = ""
        mobile.putOpt(pxActionKey, pxAction)

        // Device, app, counter, fingerprint and config values are added only when an earlier token
        // is given; without one, mobile holds just the action and the captcha fields.
        prevToken?.let {
            val device = it.snapshot?.deviceInfo
            val policy = session.policy

            val detectionJSON = JSONObject()
            // All device fields are skipped when the snapshot or its deviceInfo is null.
            device?.let {
                detectionJSON.putOpt(
                    "",
                    it.deviceId
                )
                // putOpt leaves out a null value, so nullable fields such as the device id are
                // omitted rather than failing, while put is used for the numeric fields.
                detectionJSON.put(
                    "",
                    it.screenWidth
                )
                detectionJSON.put(
                    "",
                    it.screenHeight
                )
                detectionJSON.put(
                    "",
                    it.screenDensity
                )
                detectionJSON.put(
                    "",
                    it.osName
                )
                // The battery level is sent in its string form rather than as a number.
                detectionJSON.putOpt(
                    "",
                    it.batteryLevel.toString()
                )
                detectionJSON.putOpt(
                    "",
                    it.carrier
                )

                detectionJSON.putOpt(
                    "",
                    it.networkType
                )
                detectionJSON.putOpt(
                    "",
                    it.manufacturer
                )
                detectionJSON.put(
                    "",
                    it.memoryMb
                )
                // Boot time is sent divided by 1000, so a value of 5000 is sent as 5.
                detectionJSON.put(
                    "",
                    it.bootTimeMillis / 1000
                )
                detectionJSON.put(
                    "",
                    StringTable[14]
                )
                detectionJSON.put(
                    "",
                    it.cpuCores
                )
                detectionJSON.put(
                    "",
                    it.ramMb
                )
                detectionJSON.put(
                    "",
                    it.storageMb
                )
                detectionJSON.put(
                    "",
                    it.maxFps
                )
                detectionJSON.put(
                    "",
                    it.uptime
                )
                detectionJSON.put(
                    "",
                    it.pixelRatio
                )
                detectionJSON.put(
                    "",
                    it.rotation
                )
                // Boolean flags are sent as one of two table strings rather than as JSON booleans,
                // and the same pair serves for rooted, emulator and both policy flags.
                detectionJSON.putOpt(
                    "", if (it.isRooted) {
                        StringTable[1]
                    } else {
                        StringTable[2]
                    }
                )
                detectionJSON.putOpt(
                    "",
                    if (it.isEmulator) {
                        StringTable[1]
                    } else {
                        StringTable[2]
                    }
                )
                // Touch points and motion samples are converted with toString and sent as the text
                // of a JSON array, not as a nested array.
                val touchPoints = it.touchPoints.map(TouchPoint::toString)
                detectionJSON.putOpt(
                    "",
                    JSONArray(
                        touchPoints
                    ).toString()
                )
                val motionSamples = it.motionSamples.map(
                    MotionSample::toString
                )
                detectionJSON.putOpt(
                    "",
                    JSONArray(
                        motionSamples
                    ).toString()
                )
                detectionJSON.putOpt(
                    "", if (policy.allowTouchDetection) {
                        StringTable[1]
                    } else {
                        StringTable[2]
                    }
                )
                // This flag takes the true string only when both touch and motion detection are
                // allowed, so motion detection alone never sets it.
                detectionJSON.putOpt(
                    "", if (policy.allowTouchDetection && policy.allowDeviceMotionDetection) {
                        StringTable[1]
                    } else {
                        StringTable[2]
                    }
                )

                // 0 means no consent value was recorded
                if (it.consent != 0) {
                    // A non-zero consent is mapped through ConsentValueMapper.toCode, which must
                    // yield 0 or 1 here; any other code throws NoWhenBranchMatchedException and
                    // aborts the whole request.
                    when (ConsentValueMapper.toCode(
                        it.consent
                    )) {
                        0 -> StringTable[12]
                        1 -> StringTable[13]
                        else -> throw NoWhenBranchMatchedException()
                    }.let { detectionJSON.putOpt("", it) ?: detectionJSON.putOpt("", StringTable[10]) }
                } else {
                    detectionJSON.putOpt("", StringTable[10])
                }

                // A missing device token and an empty build id are both replaced by the same table
                // string.
                val deviceToken = it.deviceToken
                detectionJSON.putOpt("", deviceToken ?: StringTable[27])

                // The build id is sent as a one-element JSON array in text form.
                detectionJSON.putOpt(
                    "",
                    JSONArray(
                        listOf(
                            it.buildId.ifEmpty { StringTable[27] }
                        )
                    ).toString()
                )

                // Orientation codes fall into four groups: code 7 maps to the first string and
                // code 14 to the second. Unlisted codes such as 16, and a null code, get the
                // default string.
                val orientationCode = it.orientationCode
                (orientationCode?.toInt()?.let { code ->
                    when (code) {
                        1, 2, 4, 7, 11 -> StringTable[61]
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> StringTable[62]
                        13 -> StringTable[63]
                        20 -> StringTable[64]
                        else -> StringTable[60]
                    }
                })
                    ?.let { str -> detectionJSON.putOpt("", str) ?: detectionJSON.putOpt("", StringTable[60]) }
                if (orientationCode == null) {
                    detectionJSON.putOpt("", StringTable[60])
                }

                // Network fields are added only when networkInfo is present. Each type code is
                // matched by its integer value, and an unknown code gets that field's default
                // string.
                it.networkInfo?.let { info ->
                    detectionJSON.put("", info.signalStrength)
                    detectionJSON.putOpt(
                        "",
                        when (info.connectionType.toInt()) {
                            1 -> StringTable[51]
                            2 -> StringTable[52]
                            3 -> StringTable[53]
                            4 -> StringTable[54]
                            5 -> StringTable[55]
                            6 -> StringTable[56]
                            7 -> StringTable[57]
                            else -> StringTable[50]
                        }
                    )
                    detectionJSON.putOpt(
                        "",
                        when (info.carrierType.toInt()) {
                            1 -> StringTable[47]
                            2 -> StringTable[48]
                            4 -> StringTable[49]
                            else -> StringTable[46]
                        }
                    )
                    detectionJSON.putOpt(
                        "",
                        when (info.roamingType.toInt()) {
                            // Roaming type 1 is not listed, so it shares the default string with
                            // unknown values.
                            2 -> StringTable[42]
                            3 -> StringTable[43]
                            4 -> StringTable[44]
                            5 -> StringTable[45]
                            else -> StringTable[41]
                        }
                    )
                    // The SSID key is written only when an SSID is known.
                    info.ssid?.let { networkSsid -> detectionJSON.putOpt("", networkSsid) }
                    // Latency is held in tenths and sent divided by 10, so 125 is sent as 12.5.
                    // Throughput is divided by 1000 as a float, so 2500 is sent as 2.5.
                    detectionJSON.put("", info.latencyTenthMs.toFloat() / 10)
                    detectionJSON.put("", (info.throughputKbps.toFloat() / 1000))
                }
            }

            // Copying key by key merges the device fields into mobile at the top level instead of
            // nesting them.
            detectionJSON.keys().forEach {
                mobile.putOpt(it, detectionJSON.get(it))
            }

            val appInfoJSON = JSONObject()
            // The app name is wrapped in literal double quotes, and the SDK version is sent in its
            // string form.
            it.snapshot?.appInfo?.let {
                appInfoJSON.putOpt(
                    "",
                    "${it.sdkVersion}"
                )
                appInfoJSON.putOpt(
                    "",
                    it.versionName
                )
                appInfoJSON.putOpt(
                    "",
                    "\"${it.appName}\""
                )
                appInfoJSON.putOpt(
                    "",
                    it.packageName
                )
                appInfoJSON.put(
                    "",
                    it.isDebuggable
                )
            }
            appInfoJSON.keys().forEach {
                mobile.putOpt(it, appInfoJSON.get(it))
            }

            val sessionCountersJSON = JSONObject()

            it.snapshot?.sessionCounters?.let {
                // The session counters are destructured into two components, and both are sent as
                // they are.
                val (s1, number) = it
                sessionCountersJSON.put("", s1)
                sessionCountersJSON.put("", number)
            }

            sessionCountersJSON.keys().forEach {
                mobile.putOpt(it, sessionCountersJSON.get(it))
            }

            // The fingerprint is a triple whose parts are each added with putOpt, so a null part
            // is left out.
            val deviceFingerprintJSON = JSONObject().apply {
                it.fingerprint.let { fingerprint ->
                    putOpt("", fingerprint.first)
                    putOpt("", fingerprint.second)
                    putOpt("", fingerprint.third)
                }
            }
            deviceFingerprintJSON.keys().forEach {
                mobile.putOpt(it, deviceFingerprintJSON.get(it))
            }


            val configJSON = JSONObject()
            // The token timestamp, its optional label and the count are each sent only when
            // present, and the count is sent as a string.
            it.tokenInfo?.let {
                configJSON.put("", it.timestamp)
            }
            it.tokenInfo?.let {
                it.label?.let {
                    configJSON.putOpt("", it)
                }
            }
            it.count?.let {
                configJSON.putOpt("", it.toString())
            }

            configJSON.keys().forEach {
                mobile.putOpt(it, configJSON.get(it))
            }
        }

        // The captcha id and status are added only when the captcha has an id, and a missing
        // status gets the same string used for false flags above.
        val token = JSONObject()
        captcha?.let {
            it.id?.let { id ->
                token.putOpt("", id)
                token.putOpt("", it.status ?: StringTable[2])
            }
        }
        // Events and params are always added as text, as an empty array and an empty object when
        // there is no captcha or the field is null.
        val f = captcha?.events
        token.putOpt(
            "",
            if (f != null) JSONArray(f).toString() else JSONArray(ArrayList<String>()).toString()
        )

        token.putOpt(
            "", captcha?.params?.let { params ->
                JSONObject().apply {
                    // Params keep their own keys inside the nested object, which is then sent as a
                    // string.
                    params.forEach { (key, value) ->
                        put(key, value)
                    }
                }.toString()
            } ?: JSONObject().toString()
        )
        token.keys().forEach {
            mobile.putOpt(it, token.get(it))
        }

        // The token key is chosen by priority: a captcha id first, then a missing bakeSelector,
        // then events for which usesTokenKey is true.
        val tokenKey = when {
            captcha?.id != null -> ""
            session.bakeSelector == null -> if (prevToken?.tokenInfo == null) "" else ""
            request.event.usesTokenKey() -> when (request.event.ordinal) {
                5 -> ""
                else -> ""
            }

            else -> ""
        }
        // The chosen key and the assembled mobile object become the two top-level fields of root.
        root.putOpt(StringTable[15], tokenKey)
        root.putOpt(StringTable[16], mobile)

        // The serialized root is passed through JsonWrap.wrap with a ']' character, then turned
        // into UTF-8 bytes and Base64-encoded.
        val jsonStr = JsonWrap.wrap(
            "",
            ']',
            root.toString()
        )
        val encoded = Base64.getEncoder().encodeToString(jsonStr.toByteArray(Charsets.UTF_8))

        // The form parameters are the encoded payload, the request id, the app id, two fixed
        // strings, an optional label and session id, and the session's custom params.
        val params = JSONObject().apply {
            putOpt(
                StringTable[6],
                encoded
            )
            putOpt(
                StringTable[3],
                request.requestId
            )
            putOpt(
                StringTable[9],
                session.appId
            )
            putOpt(
                StringTable[4],
                "mobile"
            )
            putOpt(
                StringTable[5],
                "22"
            )
            // The request's own label wins, and the bakeSelector's label is used only when the
            // request has none.
            request.label?.let {
                putOpt(
                    StringTable[7],
                    it
                )
            } ?: session.bakeSelector?.let {
                it.label?.let {
                    putOpt(
                        StringTable[7],
                        it
                    )
                }
            }
            request.sessionId?.let {
                putOpt(
                    StringTable[8],
                    it
                )
            }

            with(session) {
                // The custom_param text inside each custom key is replaced by a table string, so a
                // key without that text is sent unchanged.
                customParams.forEach { (key, value) ->
                    putOpt(key.replace("custom_param", StringTable[19]), value)
                }
            }

        }

        // form body: key=value pairs joined by the separator
        val query = buildString {
            // Pairs follow the JSONObject's key order and each value is written in its string
            // form; the separator goes before every pair except the first.
            params.keys().forEach {
                if (isNotEmpty()) {
                    append(Separators.get(2))
                }
                append("$it=${params.get(it)}")
            }
        }
        // Both header keys come from HeaderKeys; the second value comes from the Headers table.
        val headers: HashMap<String, String> = HashMap<String, String>().apply {
            put(
                HeaderKeys.get(3),
                R4_2.a(EvreRen)
            )
            put(
                HeaderKeys.get(1),
                Headers.get(2)
            )
        }

        // Method code 2 makes postRequest send a POST with the query string as its body.
        postRequest(
            "$url",
            2,
            headers,
            query
        ).let {
            // The response is read back as a String through a TypeInfo for String, and that text
            // is parsed next.
            val call = (it as Kr.c_2).a()
            val stringType = typeOf<String>()
            val responseString = call.a(
                io.ktor.util.reflect.TypeInfo(String::class, stringType.javaType, stringType)
            ) as String

            return try {
                // Any failure while building AppConfig from the text, including invalid JSON, goes
                // to the catch below.
                AppConfig(JSONObject(responseString))
            } catch (e: java.lang.Exception) {
                // The error map holds the raw response and the exception message, with a fixed
                // text when the message is null.
                val msg = hashMapOf(
                    keyFor(1) to "failed to decode token. response = $responseString",
                    keyFor(2) to (e.message ?: "<unknown exception>")
                )

                // A report is sent only when both a current key and a context exist; otherwise the
                // method just throws.
                KeyStore2.currentKey?.let { currentKey ->
                    TouchSession.context?.let { context ->
                        val errorData = JSONObject().apply {
                            msg.mapValues {
                                it.value as Any
                            }.forEach {
                                putOpt(
                                    it.key,
                                    it.value
                                )
                            }
                        }
                        // Device and app info for the report are collected afresh from the
                        // context, apart from the request's snapshot.
                        val deviceInfo = com.evreren.mobile_sdk.detections.device.b_2(
                            null,
                            DeviceOptions()
                        ).a(context)
                        val packageName = context.applicationContext.packageName
                        // The app name is the non-localized label when labelRes is 0, and the
                        // string resource otherwise.
                        val appName = with(context.applicationInfo) { if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes) }
                        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        val sdkVersion = EvreRen.sdkVersion()
                        val isDebuggable = DebugChecker.from(context).isDebuggable()
                        val appInfo = AppInfo(packageName, appName, version, sdkVersion, isDebuggable)
                        // reports the decode failure in the background
                        CoroutineScope(Dispatchers.Default).launch(block = EventUploadTask(currentKey, errorData, deviceInfo, appInfo, null))
                    }
                }
                // The caller always gets the generic internal error message; the response text and
                // parse details go only into the report.
                throw Exception(EvreRenErrorCode.INTERNAL_ERROR.message())
            }
        }
    }


    // method: 1 sends a GET, 2 sends a POST with the given body
    suspend fun postRequest(
        url: String,
        method: Int,
        headers: HashMap<String, String>,
        body: String?,
    ): Any? {
        // Code 0 and any code other than 1 or 2 throw. Within this class, requestToken uses 2 and
        // sendClientError uses 1.
        return when (method) {
            0 -> {
                throw NullPointerException()
            }

            1 -> {
                // A GET ignores the body argument entirely.
                val request = io.ktor.client.request.HttpRequestBuilder()
                G_2.b(request.a, url)
                // Headers are applied through HeadersWriter for GET but through HeaderCopier for
                // POST.
                HeadersWriter(headers).invoke(request.c)
                request.b = HttpMethod.Get
                io.ktor.client.statement.HttpStatement(request, client).b(Kr.i_2(2, null))
            }

            2 -> {
                val request = io.ktor.client.request.HttpRequestBuilder()
                G_2.b(request.a, url)
                // The body decides the type info: null becomes empty content, outgoing content is
                // set as is without type info, and anything else, such as the form string, is set
                // with type info for Any.
                when (val content: Any? = body) {
                    null -> {
                        request.d = io.ktor.client.utils.EmptyContent
                        val anyType = typeOf<Any>()
                        request.a(io.ktor.util.reflect.TypeInfo(Any::class, anyType.javaType, anyType))
                    }

                    is io.ktor.http.content.OutgoingContent -> {
                        request.d = content
                        request.a(null)
                    }

                    else -> {
                        request.d = content
                        val anyType = typeOf<Any>()
                        request.a(io.ktor.util.reflect.TypeInfo(Any::class, anyType.javaType, anyType))
                    }
                }
                // The statement runs on the shared client, and its result is returned to the
                // caller without being read here.
                HeaderCopier(headers, 1).invoke(request.c)
                request.b = HttpMethod.Post
                io.ktor.client.statement.HttpStatement(request, client).b(Kr.i_2(2, null))
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The payload is sent in the query string of a GET, not in a body, so it is URL-encoded first.
     * Errors from the request propagate to the caller.
     */
    @Throws(Exception::class)
    suspend fun sendClientError(
        appId: String,
        uuid: String,
        isBlocked: Boolean,
        deviceInfo: DeviceInfo,
        appInfo: AppInfo,
    ) {
        // isBlocked is sent as the same pair of flag strings that requestToken uses.
        val payload = JSONObject().apply {
            putOpt(
                StringTable[58],
                uuid
            )
            putOpt(
                StringTable[59],
                if (isBlocked) StringTable[1] else StringTable[2]
            )

            putOpt(
                StringTable[4],
                R4_2.a(EvreRen)
            )
            putOpt(
                StringTable[9],
                appId
            )
            putOpt(
                StringTable[24],
                appInfo.sdkVersion
            )
            putOpt(
                StringTable[26],
                deviceInfo.networkType
            )
            putOpt(
                StringTable[21],
                deviceInfo.osVersion
            )
            putOpt(
                StringTable[23],
                StringTable[14]
            )
        }

        val compactJson = payload.toString()
        // checkStateHandled runs before anything is encoded or sent, so if it throws, no request
        // is made.
        StateCheckerP.checkStateHandled()
        // URL encoding with UTF-8 keeps the JSON's braces, quotes and other reserved characters
        // valid inside the query.
        val encodedJson = URLEncoder.encode(compactJson, "UTF-8")

        "https://${
            "collector-%@."
                .replace("%@", appId)
        }evreren.net/api/v1/collector/clientError${Separators.get(1)}${StringTable[17]}=0${
            Separators.get(2)
        }${StringTable[18]}=${
            encodedJson
        }".let {
            // Method 1 sends a GET with one header and no body, and the response is not read.
            postRequest(
                it, 1, HashMap<String, String>().apply {
                    put(
                        HeaderKeys.get(3),
                        R4_2.a(EvreRen)
                    )
                },
                null
            )
        }
    }
}
