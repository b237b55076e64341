/*
 * Each invocation builds a new IcuSkeletons from the owner's context.
 */
package workflow

/** Lazily creates [IcuSkeletons]. */
internal class ControllerFactory(private val owner: StartupComponents) : () -> IcuSkeletons {
    override fun invoke(): IcuSkeletons {
        return IcuSkeletons(owner.context)
    }
}
