/*
 * Adapts a map entry's fragment factory to return FragmentInfo; the entry's key is never read.
 */
package bottomnav

import android.os.Parcelable
import androidx.fragment.app.Fragment

class TabFactoryMapper(
    private val entry: Map.Entry<Int, (Parcelable?) -> Fragment>
) : (Parcelable?) -> FragmentInfo {
    override fun invoke(param: Parcelable?): FragmentInfo =
        FragmentInfo(entry.value.invoke(param))
}
