/*
 * Keeps a navigator's back stack and its transitioning entries in two mutable state flows, exposed
 * read-only as backStackState and transitionsState. Pushes and pops first add the affected entries
 * to the transitions set and then change the stack. Stack writes in pushBackStackEntry,
 * popBackStackUpTo and replaceEntry hold the fair lock, while the transitions set is changed
 * without it. In this class, entries leave the transitions set only through removeFromTransitions.
 */
package app.navigation10

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Holds a navigator's back stack and the entries whose transitions are still running.
public abstract class BackStackNavigator() {
    /**
     * Fair lock, so waiting threads get it in arrival order. It is held around every write to
     * backStackFlow made in this class.
     */
    public val lock: ReentrantLock = ReentrantLock(true)
    public val backStackFlow: MutableStateFlow<List<NavBackStackEntry>> = MutableStateFlow(emptyList())
    public val transitionsFlow: MutableStateFlow<Set<NavBackStackEntry>> = MutableStateFlow(emptySet())
    public val backStackState: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()
    public val transitionsState: StateFlow<Set<NavBackStackEntry>> = transitionsFlow.asStateFlow()
    public var stateChanged: Boolean = false
    abstract fun createEntry(destination: NavDestination, bundle: Bundle?): NavBackStackEntry

    // Skips an entry that is both transitioning and already on the back stack.
    fun pushWithoutDuplicates(entry: NavBackStackEntry) {
        // Entries are matched by identity here. Example: with stack [A], pushing B adds A and B to
        // the transitions set and makes the stack [A, B]. Pushing the same B again while it is in
        // both is skipped.
        if (transitionsFlow.value.none { it === entry } || backStackState.value.none { it === entry }) {
            val last = backStackState.value.lastOrNull()
            if (last != null) {
                transitionsFlow.value = transitionsFlow.value + last
            }
            transitionsFlow.value = transitionsFlow.value + entry
            pushBackStackEntry(entry)
        }
    }

    fun replaceEntry(entry: NavBackStackEntry) {
        lock.lock()
        try {
            val mutableList = backStackState.value.toMutableList()
            // Walks from the top down, so if several entries share the id, only the topmost one is
            // replaced.
            val listIterator = mutableList.listIterator(mutableList.size)
            var i = -1
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break
                }
                if (listIterator.previous().id == entry.id) {
                    // previous() has already stepped back past the match, so nextIndex() is the
                    // matched entry's index.
                    i = listIterator.nextIndex()
                    break
                }
            }
            mutableList.set(i, entry)
            // The state flow emits because a new list is assigned; the old list is not changed in
            // place.
            backStackFlow.value = mutableList
        } finally {
            lock.unlock()
        }
    }

    open fun addToTransitions(entry: NavBackStackEntry) {
        transitionsFlow.value = transitionsFlow.value + entry
    }

    open fun removeFromTransitions(entry: NavBackStackEntry) {
        transitionsFlow.value = transitionsFlow.value - entry
    }

    open fun popWithTransition(entry: NavBackStackEntry, saveState: Boolean) {
        // An entry still transitioning but already gone from the back stack has been popped before.
        if (transitionsFlow.value.any { it === entry } && backStackState.value.none { it === entry }) {
            return
        }
        transitionsFlow.value = transitionsFlow.value + entry
        val stateValue2 = backStackState.value
        val listIterator = stateValue2.listIterator(stateValue2.size)
        var entryBelow: NavBackStackEntry? = null
        while (true) {
            if (!listIterator.hasPrevious()) {
                break
            }
            val previous = listIterator.previous()
            // Finds the nearest entry below the popped one: the first entry from the top that
            // differs from it and has a lower last index. Example: popping B from [A, B, C] skips
            // C (index 2 > 1) and picks A. If entry is absent, its lastIndexOf is -1, so nothing
            // qualifies.
            if (!(previous == entry) && backStackState.value.lastIndexOf(previous) < backStackState.value.lastIndexOf(entry)) {
                entryBelow = previous
                break
            }
        }
        // The entry shown once this one is gone transitions as well.
        if (entryBelow != null) {
            transitionsFlow.value = transitionsFlow.value + entryBelow
        }
        popBackStackUpTo(entry, saveState)
    }

    open fun pushBackStackEntry(entry: NavBackStackEntry) {
        lock.lock()
        try {
            backStackFlow.value = backStackFlow.value + entry
        } finally {
            lock.unlock()
        }
    }

    open fun popBackStackUpTo(entry: NavBackStackEntry, saveState: Boolean) {
        lock.lock()
        try {
            val mutableList = ArrayList<NavBackStackEntry>()
            for (obj in backStackFlow.value) {
                // Copies entries until the first one equal to entry, so that entry and all above
                // it are dropped. Example: popping B from [A, B, C] leaves [A]. If entry is
                // absent, the stack is rebuilt unchanged.
                if (obj == entry) {
                    break
                }
                mutableList.add(obj)
            }
            backStackFlow.value = mutableList
        } finally {
            lock.unlock()
        }
    }
}
