package com.miroro.glass.tempo.shared.component.povcarousel.ui.view

import promo.tile.PovStoryTile

/** The name a POV card's label shows for a story: its heading, or nothing without one. */
internal fun PovStoryTile.displayName(): String = heading.orEmpty()
