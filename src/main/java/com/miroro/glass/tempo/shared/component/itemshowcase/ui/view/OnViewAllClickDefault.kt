/*
 * No-op default for the showcase's onViewAllClick callback.
 */
package com.miroro.glass.tempo.shared.component.itemshowcase.ui.view

val OnViewAllClickDefault = {}
