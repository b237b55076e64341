/*
 * Defines a closed set of fragment command variants, most of them keyed by FragmentTag; because
 * the class is sealed, a when over it can cover every case without an else branch.
 * RemoveAllAndAddCommand and RemoveAllAndShowExistingCommand embed an AddAndShowCommand or a
 * ShowExistingCommand, so those simpler variants also serve as parts of the composite ones.
 */
package fragmentcommand

import androidx.fragment.app.Fragment
import bottomnav.FragmentTag

sealed class FragmentCommand {
    data class AddAndShowCommand(
        val fragment: Fragment,
        val tag: FragmentTag,
    ) : FragmentCommand()

    data class ShowExistingCommand(val tag: FragmentTag) : FragmentCommand()

    data class RemoveOtherFragmentsCommand(
        val keepFragments: List<FragmentTag>,
    ) : FragmentCommand()

    data class RemoveAllAndAddCommand(
        val remove: List<FragmentTag>,
        val addCommand: AddAndShowCommand,
    ) : FragmentCommand()

    data class RemoveAllAndShowExistingCommand(
        val remove: List<FragmentTag>,
        val showCommand: ShowExistingCommand,
    ) : FragmentCommand()

    data class ShowAndRemoveCommand(
        val showTag: FragmentTag,
        val removeTag: FragmentTag,
        val newFragment: Fragment? = null,
    ) : FragmentCommand()

    data class RemoveFragmentCommand(
        val removeTag: FragmentTag,
        val fragment: Fragment?,
    ) : FragmentCommand()

    data class RemoveFragmentByTagCommand(val remove: FragmentTag) : FragmentCommand()

    data class WhenTopCommand<T : Fragment>(
        val clazz: Class<T>,
        val action: (T) -> Unit,
        val otherwise: () -> Unit,
    ) : FragmentCommand()

    /**
     * Not a data class, so two instances are equal only when they are the same object.
     */
    class NoOpFragmentCommand() : FragmentCommand()
}
