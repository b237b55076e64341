/*
 * Returns an empty list for any Context it is given.
 */
package app.datastore2

import android.content.Context

object EmptyListProvider : (Context) -> List<Any> by { emptyList() }
