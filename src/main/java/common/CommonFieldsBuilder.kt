package common

import com.miroro.analytics.schema.ApplIDEnum
import com.miroro.analytics.schema.PIDEnum

/**
 * The session's common fields, set one by one and built into the parameter map that every
 * stored batch of analytics events carries. Fields that the event wire format names get its
 * short keys; unset fields are built as null.
 */
class CommonFieldsBuilder {
    var platform: PIDEnum? = null
    var pid: PIDEnum? = null
    var appName: String? = null
    var appId: ApplIDEnum? = null
    var deviceId: String? = null
    var appVersion: String? = null
    var buildType: String? = null
    var osVersion: String? = null
    var internalBuild: Boolean? = null
    var testTraffic: Boolean? = null
    var userId: String? = null
    var accountType: String? = null
    var storeId: String? = null
    var sessionId: String? = null

    fun build(): Map<String, Any?> = linkedMapOf(
        "an" to appName,
        "aid" to appId?.name,
        "apid" to platform?.name,
        "av" to appVersion,
        "cid" to userId,
        "pid" to pid?.name,
        "sid" to sessionId,
        "deviceId" to deviceId,
        "buildType" to buildType,
        "osVersion" to osVersion,
        "internalBuild" to internalBuild,
        "testTraffic" to testTraffic,
        "accountType" to accountType,
        "storeId" to storeId,
    )
}
