/*
 * Labels the device as a tablet or a smartphone from its telephony phone type. For phones it also
 * records the SIM country, operator code and operator name under the SIM key when the SIM is
 * ready. collect forwards to putPhoneInfo, which calls buildSimInfo only in that ready case.
 */
package sdk.pendo.io.deviceinfo

import android.content.Context
import android.telephony.TelephonyManager

import org.json.JSONObject

import sdk.pendo.io.collector.InfoCollector
import sdk.pendo.io.helpers.JsonUtils

internal class TelephonyInfo: InfoCollector() {

  private fun buildSimInfo(telephony: TelephonyManager): JSONObject {
      val simInfo = JSONObject()
      with(DeviceKeys.TelephonyKeys) {
          JsonUtils.put(
              simInfo, SIM_COUNTRY_ISO,
              telephony.simCountryIso
          )

          JsonUtils.put(
              simInfo, SIM_OPERATOR,
              telephony.simOperator
          )

          JsonUtils.put(
              simInfo, SIM_OPERATOR_NAME,
              telephony.simOperatorName
          )
      }
      return simInfo
    }

  private fun putPhoneInfo(info: JSONObject) {
      val telephony = getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // A phone type of NONE is taken to mean a tablet, and no SIM key is written in that case.
      if (telephony.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
          JsonUtils.put(
              info, DeviceKeys.BuildKeys.DEVICE_TYPE,
              "Tablet"
          )
      } else {
          JsonUtils.put(
              info, DeviceKeys.BuildKeys.DEVICE_TYPE,
              "Smartphone"
          )

          // Any SIM state other than READY, such as absent or locked, stores the string
          // UNAVAILABLE instead of an object.
          if (telephony.simState == TelephonyManager.SIM_STATE_READY) {
              JsonUtils.put(
                  info, DeviceKeys.TelephonyKeys.SIM,
                  buildSimInfo(telephony)
              )
          } else {
              JsonUtils.put(
                  info, DeviceKeys.TelephonyKeys.SIM,
                  "UNAVAILABLE"
              )
          }
      }
    }

    /**
     * Add [TelephonyInfo] into the [JSONObject].
     */
    override fun collect(json: JSONObject) = putPhoneInfo(json)
}
