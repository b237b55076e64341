/*
 * Runs deferred navigation commands against one FragmentManager and one container, turning each
 * command into at most one FragmentTransaction. Most branches add, remove, attach or show the
 * target fragment, then call detachOthers so every other fragment whose tag FragmentTagParser
 * accepts is detached or hidden according to its own tag. finishWithTransaction commits with
 * reordering allowed and runs the command's runAfterCommit once the transaction executes. The
 * WhenTopCommand branch uses no transaction and calls its callbacks directly.
 */
package bottomnav

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import bottomnav.FragmentTag.FragmentTagParser
import fragmentcommand.DeferredExecutionCommand
import fragmentcommand.FragmentCommand
import logging.Logger3

/**
 * Every fragment added here goes into containerId, and every lookup and removal goes through
 * fragmentManager.
 */
class FragmentCommandExecutor(
    val fragmentManager: FragmentManager,
    @IdRes val containerId: Int
) {

    /**
     * Returns false only when ShowExistingCommand or RemoveAllAndShowExistingCommand cannot find
     * the fragment to show; every other path returns true. runAfterCommit runs only when a
     * transaction is committed, or directly for WhenTopCommand, so paths that commit nothing never
     * call it.
     */
    fun execute(deferredCommand: DeferredExecutionCommand): Boolean {
        when (val command = deferredCommand.command) {
            is FragmentCommand.NoOpFragmentCommand -> {
                // Nothing is changed; an empty transaction is committed so the callback keeps its order.
                val transaction = fragmentManager.beginTransaction()

                finishWithTransaction(transaction, deferredCommand.runAfterCommit)
            }

            is FragmentCommand.RemoveOtherFragmentsCommand -> {
                // Fragments whose tags are not tracked by this navigation are never removed here,
                // whatever keepFragments holds.
                val keepFragments = command.keepFragments

                // Step 1: keep only the tracked fragments that are not in keepFragments
                val otherFragments: List<Fragment> = fragmentManager.fragments
                    .filter { fragment ->
                        val productCarouselAdapter = FragmentTagParser.parse(fragment.tag)
                        Logger3.log(
                            "DeferredExecutionCommandHandler",
                            "Found a tracked fragment, but is unknown",
                            null
                        )
                        // Relies on FragmentTag equality, which includes the uuid, so
                        // keepFragments must hold the exact parsed tags.
                        productCarouselAdapter.valid && !keepFragments.contains(productCarouselAdapter)
                    }

                // Step 2: remove those fragments, if there are any
                if (otherFragments.isEmpty()) {
                    // We don't have any fragments to remove
                } else {
                    // All removals share one transaction, so the callback runs once after every
                    // removal has been applied.
                    val transaction = fragmentManager.beginTransaction()
                    otherFragments.forEach { fragment ->
                        transaction.remove(fragment)
                    }
                    finishWithTransaction(transaction, deferredCommand.runAfterCommit)
                }
            }

            is FragmentCommand.ShowAndRemoveCommand -> {
                // A supplied newFragment takes precedence; only when it is null is an existing
                // fragment looked up by showTag.
                val newFragment: Fragment? = command.newFragment
                val showTag = command.showTag
                var toShowFragment: Fragment? = newFragment
                if (toShowFragment == null) {
                    toShowFragment = fragmentManager.findFragmentByTag(showTag.toString())
                }

                val toRemoveUniqueTag = command.removeTag
                val toRemoveFragment: Fragment? = fragmentManager.findFragmentByTag(toRemoveUniqueTag.toString())

                // Both fragments must be present; if either lookup fails, nothing is committed and
                // runAfterCommit is not called.
                if (toShowFragment != null && toRemoveFragment != null) {
                    val transaction = fragmentManager.beginTransaction()
                    // Custom animations apply only to operations added after this call, so they
                    // are set before the remove and add. Here they come from the removed tag's
                    // patch and build fields.
                    toRemoveUniqueTag.version?.let { version ->
                        transaction.setCustomAnimations(version.patch, version.build)
                    }
                    transaction.remove(toRemoveFragment)
                    if (newFragment != null) {
                        // we have a fragment to add
                        transaction.add(
                            containerId,
                            newFragment,
                            showTag.toString()
                        )
                    } else {
                        // An existing fragment is re-attached or shown, depending on whether its
                        // own tag is detachable.
                        detachOrHide(transaction, toShowFragment)
                    }
                    // toShowFragment is skipped, so it stays visible while every other tracked
                    // fragment is detached or hidden.
                    detachOthers(transaction, toShowFragment)
                    finishWithTransaction(transaction, deferredCommand.runAfterCommit)
                }
            }

            is FragmentCommand.AddAndShowCommand -> {
                val fragment = command.fragment
                val newTransaction = fragmentManager.beginTransaction()
                val tag = command.tag
                // For an add, the enter and exit animations come from the major and minor fields
                // of the new tag's version. When the version is null, no custom animation is set.
                tag.version?.let { version ->
                    newTransaction.setCustomAnimations(version.major, version.minor)
                }

                // add the new fragment under its tag
                newTransaction.add(
                    containerId,
                    fragment,
                    tag.toString()
                )
                // detach or hide all other tracked fragments
                detachOthers(newTransaction, fragment)
                finishWithTransaction(newTransaction, deferredCommand.runAfterCommit)
            }

            is FragmentCommand.ShowExistingCommand -> {
                // Returns before any transaction is begun, so nothing changes and the callback is
                // not run.
                val fragmentToShow =
                    fragmentManager.findFragmentByTag(command.tag.toString())
                        ?: return false
                val newTransaction = fragmentManager.beginTransaction()
                detachOrHide(newTransaction, fragmentToShow)
                detachOthers(newTransaction, fragmentToShow)
                finishWithTransaction(newTransaction, deferredCommand.runAfterCommit)
            }

            is FragmentCommand.RemoveFragmentCommand -> {
                TODO("Not yet implemented")
            }
            is FragmentCommand.RemoveFragmentByTagCommand -> {
                TODO("Not yet implemented")
            }
            is FragmentCommand.RemoveAllAndAddCommand -> {
                // Tags in remove are looked up one by one; a tag with no fragment is skipped
                // without failing.
                val root = command.remove
                val add = command.addCommand
                val newFragment = add.fragment
                // A fragment that an earlier command of the same navigation added is found only
                // once its transaction has run.
                fragmentManager.executePendingTransactions()
                val newTransaction = fragmentManager.beginTransaction()
                root.forEach { tag ->
                    val rootFragment = fragmentManager.findFragmentByTag(tag.toString())
                    if (rootFragment != null) {
                        newTransaction.remove(rootFragment)
                    }
                }
                // add the new fragment under its tag
                newTransaction.add(
                    containerId,
                    newFragment,
                    add.tag.toString()
                )
                // detach or hide all other tracked fragments
                detachOthers(newTransaction, newFragment)
                // The removals, the add and the detach or hide of the remaining fragments all
                // commit together in one transaction.
                finishWithTransaction(newTransaction, deferredCommand.runAfterCommit)
            }

            is FragmentCommand.RemoveAllAndShowExistingCommand -> {
                val newTransaction = fragmentManager.beginTransaction()
                command.remove.forEach { tag ->
                    val fragmentToRemove = fragmentManager.findFragmentByTag(tag.toString())
                    if (fragmentToRemove != null) {
                        newTransaction.remove(fragmentToRemove)
                    }
                }
                // If the fragment to show is missing, the removals already queued on
                // newTransaction are dropped, because it is never committed.
                val fragmentToShow =
                    fragmentManager.findFragmentByTag(command.showCommand.tag.toString())
                        ?: return false
                detachOrHide(newTransaction, fragmentToShow)
                detachOthers(newTransaction, fragmentToShow)
                finishWithTransaction(newTransaction, deferredCommand.runAfterCommit)
            }

            is FragmentCommand.WhenTopCommand<*> -> {
                // The list is reversed so the most recently added fragment is checked first.
                val allVisibleWindowFragments = fragmentManager.fragments
                    .reversed()

                val searchedFragment = allVisibleWindowFragments.firstOrNull {
                    // Matches the exact class name, so a subclass of clazz does not count, and the
                    // fragment must currently be visible.
                    it.javaClass.name == command.clazz.name && it.isVisible
                }
                when (searchedFragment) {
                    null -> {
                        command.otherwise()
                    }

                    else -> {
                        (command.action as (Fragment) -> Unit)(searchedFragment)
                    }
                }
                // No transaction is involved here, so the callback runs at once, on the calling
                // thread.
                deferredCommand.runAfterCommit()
                return true
            }

            // A null command changes nothing, runs no callback, and still returns true.
            null -> {
            }
        }
        return true
    }

    /**
     * commit() is asynchronous, so runAfterCommit runs later, when the manager executes the
     * transaction, not when this method returns.
     */
    private fun finishWithTransaction(
        transaction: FragmentTransaction,
        runAfterCommit: () -> Unit
    ) {
        transaction.runOnCommit { runAfterCommit() }
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }

    /**
     * Tracked fragments other than fragmentToAvoid are detached when their tag is detachable,
     * otherwise hidden.
     */
    fun detachOthers(
        newTransaction: FragmentTransaction,
        fragmentToAvoid: Fragment,
    ): FragmentTransaction {
        // fragmentToAvoid is compared by identity within fragmentManager.fragments. A fragment
        // being removed in the same transaction is still in that list.
        return newTransaction.apply {
            fragmentManager.fragments.asSequence()
                .filterNot { it == fragmentToAvoid } // Skip the fragment to avoid
                .filter {
                    val productCarouselAdapter =
                        FragmentTagParser.parse(it.tag)
                    productCarouselAdapter.valid // only fragments tracked by this navigation
                }
                .toMutableList()
                .forEach { fragment ->
                    val tag = FragmentTagParser.parse(fragment.tag)
                    // A tag without the DETACHABLE segment, including an untracked one, parses as
                    // not detachable, so its fragment is hidden.
                    when (tag.detachable) {
                        true -> detach(fragment)
                        false -> hide(fragment)
                    }
                }
        }
    }

    /**
     * Detachable tags are attached, otherwise shown; the choice follows the fragment's own tag.
     */
    fun detachOrHide(
        newTransaction: FragmentTransaction,
        fragment: Fragment
    ): FragmentTransaction {
        // For example, a tag whose detachable segment is DETACHABLE is attached, which rebuilds
        // its view; any other tag is shown.
        val productCarouselAdapter = FragmentTagParser.parse(fragment.tag)
        when (productCarouselAdapter.detachable) {
            true ->
                newTransaction.attach(fragment)

            false -> newTransaction.show(fragment)
        }
        return newTransaction
    }

}
