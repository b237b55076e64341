/*
 * Hosts SetCompromisedErrorFragment inside a bottom sheet, using a single-fragment config set in
 * onCreate. The config holds a factory lambda that reads the navigation arguments and then builds
 * the fragment.
 */
package com.miroro.glass.auth.ui.compromised

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import app.auth.compromised.SetCompromisedErrorFragmentDialogArgs
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig

class SetCompromisedErrorFragmentDialog : AuthBaseBottomSheetFragment("SetCompromisedErrorFragmentDialog") {
    /**
     * navArgs builds the args lazily from the fragment's arguments bundle on first access, and
     * throws if that bundle is null.
     */
    private val viewModelDelegate: SetCompromisedErrorFragmentDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(
            BottomSheetConfig.SingleFragmentConfig(
                "SetCompromisedErrorFragmentDialog",
                {
                    // Resolving the arguments fails early when they are missing
                    viewModelDelegate.userData
                    // A new fragment instance is built each time the factory lambda runs.
                    SetCompromisedErrorFragment()
                },
                null,
                null,
                false,
                true,
                HeightConfig.WRAP,
                true
            )
        )
    }
}
