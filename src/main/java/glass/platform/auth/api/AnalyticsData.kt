/*
 * Carries analytics details (page, main call-to-action name, flow and extra key/value attributes)
 * and copies them into and out of an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same order: a presence flag with the enum name, two
 * strings, then a count followed by that many serialized pairs.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.PageEnum

data class AnalyticsData(
  val pageName: PageEnum? = null,
  val mainCtaAnalyticsName: String = "",
  val flow: String = "",
  val additionalAttributes: List<Pair<String, Any>> = emptyList()
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // A leading 0 or 1 tells the reader whether an enum name string follows, since a null page
      // name writes nothing more.
      if (pageName == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(pageName.name)
      }
      writeString(mainCtaAnalyticsName)
      writeString(flow)
      writeInt(additionalAttributes.size)
      // Each attribute pair is written as one serialized object
      additionalAttributes.forEach { writeSerializable(it) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AnalyticsData> {
      override fun createFromParcel(src: Parcel): AnalyticsData {
        // valueOf throws if the stored name no longer matches any PageEnum constant.
        val pageName = if (src.readInt() == 0) null else PageEnum.valueOf(src.readString()!!)
        val mainCtaAnalyticsName = src.readString()!!
        val flow = src.readString()!!
        val size = src.readInt()
        val additionalAttributes = ArrayList<Any?>(size)
        for (index in 0 until size) {
          additionalAttributes.add(src.readSerializable())
        }
        @Suppress("UNCHECKED_CAST")
        return AnalyticsData(
          pageName,
          mainCtaAnalyticsName,
          flow,
          additionalAttributes as List<Pair<String, Any>>
        )
      }

      override fun newArray(size: Int): Array<AnalyticsData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
