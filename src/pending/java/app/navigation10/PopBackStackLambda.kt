/*
 * Callback for a popped back stack entry: it sets both shared BooleanRef flags to true, then has
 * navController pop that entry with the held saveState flag and argsDeque.
 */
package app.navigation10

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

public data class PopBackStackLambda(val poppedRef: Ref.BooleanRef, val savedRef: Ref.BooleanRef, val navController: NavController, val saveState: Boolean, val argsDeque: ArrayDeque<NavBackStackEntryState>) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(entry: NavBackStackEntry): Unit {
        poppedRef.element = true
        savedRef.element = true
        navController.popEntryFromBackStack(entry, saveState, argsDeque)
    }
}
