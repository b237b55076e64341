/*
 * Inflates a layout holding a state nav host and, when that host has no child fragments yet, sets
 * its graph from this fragment's arguments: graph id, start destination id and a
 * destination-arguments bundle.
 */
package com.miroro.glass.seller.common.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.glass.seller.common.R
import glass.platform.android.components.container.BaseFragment
import glass.platform.android.components.container.StateNavHostFragment

class SellerNavFragment : BaseFragment("SellerNavFragment") {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.seller_nav_fragment, container, false)

        // The cast throws if nav_host_fragment is missing or holds another fragment type. The seller
        // activities find the tab's nav host under the same id.
        val stateNavHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as StateNavHostFragment
        // A host that already holds destinations, for example after its fragments are restored, is
        // not reset to the start destination.
        if (stateNavHostFragment.childFragmentManager.fragments.size <= 0) {
            // With no arguments, the graph is never set.
            arguments?.let { args ->
                val argsDestination = args.getBundle("ARG_DESTINATION_ARGS")
                // Missing keys read as 0 for both ids, because getInt defaults to 0.
                val graphId = args.getInt("ARG_GRAPH_ID", 0)
                val startDestinationId = args.getInt("ARG_DESTINATION_RES_ID")

                stateNavHostFragment.setGraph(graphId, argsDestination, startDestinationId)
            }
        }

        return view
    }
}
