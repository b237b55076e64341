/*
 * Inflates a layout that holds a child StateNavHostFragment and, on first creation only, sets that
 * child's nav graph. The graph id, start destination and graph arguments come from an
 * AuthNavHostArgs parcelable stored under "authNavHostArgs" in this fragment's arguments.
 */
package com.miroro.glass.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.glass.auth.R
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.android.components.container.BaseFragment
import glass.platform.android.components.container.StateNavHostFragment
import app.module3.ApiRegistry
import viewutil.ParcelableBundleCompat

class AuthNavHostFragment: BaseFragment("AuthNavHostFragment") {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logs a diagnostic event each time the view is created, before any argument checks.
        ApiRegistry.getPlatformApi(LogSink::class.java)
            .logEvent(
                "NewComponentCrashDetection",
                DiagnosticMetaData(EventSource.IDENTITY, TAG),
                "NewComponentCrashDetection: AuthNavHostFragment-(onCreateView)"
            )
        // Throws if the fragment was added without an arguments Bundle.
        val arguments = requireArguments()

        val view = inflater.inflate(R.layout.auth_fragment_auth_nav_host, container, false)
        // The graph is set only when there is no saved state, so a recreated fragment does not
        // call setGraph on the restored child again.
        if (savedInstanceState == null) {
            // The cast throws if the inflated layout has no StateNavHostFragment under this id.
            val navHostFragment = childFragmentManager.findFragmentById(R.id.auth_navhost_fragment) as StateNavHostFragment
            val args = ParcelableBundleCompat.getParcelable(arguments, AuthNavHostArgs::class.java, "authNavHostArgs")

            // If no AuthNavHostArgs is stored under the key, no graph is set.
            args?.let {
                val arg = it.arg
                val navGraphId = it.navGraphId
                val startDestination = it.startDestination
                // A start destination of -1 means none was given, so null is passed instead of an
                // id.
                if (startDestination != -1) {
                    navHostFragment.setGraph(navGraphId, arg, startDestination)
                } else {
                    navHostFragment.setGraph(navGraphId, arg, null)
                }
            }
        }
        return view
    }
}
