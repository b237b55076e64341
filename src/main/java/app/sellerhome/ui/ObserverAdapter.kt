/*
 * Adapts a function to a LiveData Observer and forwards each emitted value to it.
 */
package app.sellerhome.ui

import androidx.lifecycle.Observer

internal class ObserverAdapter(
    private val function: Function1<Unit, Unit>
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        function.invoke(value)
    }
}
