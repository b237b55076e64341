/*
 * Base activity for auth screens that passes its tag and config to BaseActivity and treats toolbar
 * up navigation as a back press.
 */
package com.miroro.glass.auth.ui

import glass.platform.android.components.container.BaseActivity
import glass.platform.android.components.container.FragmentConfig

abstract class AuthBaseActivity(
    private val tag: String,
    glassBaseConfig: FragmentConfig = FragmentConfig(),
) : BaseActivity(tag, glassBaseConfig) {
    override val TAG: String get() = tag

    // Manually call back pressed
    override fun onSupportNavigateUp(): Boolean {
        // Sending up through the dispatcher lets registered back callbacks handle it just like the
        // system back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
