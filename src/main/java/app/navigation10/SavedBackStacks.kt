package app.navigation10

import androidx.navigation.NavController

/**
 * NavController's map from destination ids to the ids of the back stacks saved for them (popped
 * with saveState). The library keeps it private and offers no public form, so it is read from its
 * field.
 */
@Suppress("UNCHECKED_CAST")
internal val NavController.savedBackStackMap: Map<Int, String?>
    get() = NavController::class.java.getDeclaredField("backStackMap")
        .apply { isAccessible = true }
        .get(this) as Map<Int, String?>
