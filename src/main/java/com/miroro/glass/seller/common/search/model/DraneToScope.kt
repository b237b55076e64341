/*
 * Bundles a search-scope setup (key, selected scope, selectable scopes, label, optional graph
 * info, fallback scope, query, no-cache settings, optional scan support) with six UI callbacks,
 * and moves it through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * the same field order, a count before the scope list, and a 1/0 presence flag before each
 * nullable nested object. Nested objects are written by calling their own writeToParcel rather
 * than writeParcelable, so no class name is stored and the reader must call each matching CREATOR
 * at exactly the same position.
 */
package com.miroro.glass.seller.common.search.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.callbacks3.FragmentUnitFunction
import app.ui.callbacks3.ViewStringListUnitFunction
import app.ui.callbacks3.ViewStringUnitFunction
import app.ui.callbacks3.ViewUnitFunction
import app.ui.callbacks3.ViewUnitFunctionAlt
import app.ui.callbacks3.ViewUnitFunctionAltB
import java.io.Serializable

class DraneToScope(
    val scopeKey: String = "",
    var currentScope: SearchScopeItem = SearchScopeItem("", ""),
    val scopeItems: ArrayList<SearchScopeItem> = ArrayList(),
    var scopeLabel: String = "",
    val graphInfo: SearchGraphInfo? = null,
    val fallbackScope: SearchScopeItem = SearchScopeItem("", ""),
    val searchQuery: String = "",
    val noCacheConfig: NoCacheConfig = NoCacheConfig(),
    val scanSupportConfig: ScanSupportConfig? = null,
    //callbacks
    val onViewClick: (View) -> Unit = ViewUnitFunction,
    val onFragmentChange: (Fragment) -> Unit = FragmentUnitFunction,
    val onTextChange: (View, String) -> Unit = ViewStringUnitFunction,
    val onViewLongClick: (View) -> Unit = ViewUnitFunctionAlt,
    val onViewAction: (View) -> Unit = ViewUnitFunctionAltB,
    val onSelection: (View, String, List<String>) -> Unit = ViewStringListUnitFunction
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(scopeKey)
        // Written inline as its two strings and read back directly by SearchScopeItem.CREATOR,
        // with no null marker, so currentScope can never be null here.
        currentScope.writeToParcel(parcel,flags)
        // The count tells the reader how many items follow, for example 3 followed by six strings
        // (a name and a hint for each item).
        parcel.writeInt(scopeItems.size)
        scopeItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(scopeLabel)
        // A present graphInfo is written as 1 followed by its body, and an absent one as a single
        // 0; the reader checks this int before reading anything else.
        graphInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        fallbackScope.writeToParcel(parcel, flags)
        parcel.writeString(searchQuery)
        noCacheConfig.writeToParcel(parcel, flags)
        scanSupportConfig?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // The callbacks go last, and each cast requires the function object to implement
        // Serializable; a lambda that does not makes the cast throw ClassCastException.
        parcel.writeSerializable(onViewClick as Serializable)
        parcel.writeSerializable(onFragmentChange as Serializable)
        parcel.writeSerializable(onTextChange as Serializable)
        parcel.writeSerializable(onViewLongClick as Serializable)
        parcel.writeSerializable(onViewAction as Serializable)
        parcel.writeSerializable(onSelection as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<DraneToScope> {
        override fun createFromParcel(parcel: Parcel): DraneToScope {
            // The arguments are positional and are evaluated left to right, so each read happens
            // in the same order as the writes above.
            return DraneToScope(
                parcel.readString()!!,
                SearchScopeItem.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<SearchScopeItem>(size).apply {
                        // Reads exactly size items; a count of 0 gives an empty list with no
                        // further reads.
                        repeat(size) { add(SearchScopeItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!,
                parcel.takeIf { it.readInt() != 0 }?.let {
                    SearchGraphInfo.CREATOR.createFromParcel(parcel)
                },
                SearchScopeItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                NoCacheConfig.CREATOR.createFromParcel(parcel),
                parcel.takeIf { it.readInt() != 0 }?.let {
                    ScanSupportConfig.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as (View) -> Unit,
                parcel.readSerializable() as (Fragment) -> Unit,
                parcel.readSerializable() as (View, String) -> Unit,
                parcel.readSerializable() as (View) -> Unit,
                parcel.readSerializable() as (View) -> Unit,
                parcel.readSerializable() as (View, String, List<String>) -> Unit,

            )
        }

        override fun newArray(size: Int): Array<DraneToScope?> {
            return arrayOfNulls(size)
        }
    }
}
