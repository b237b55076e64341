package com.miroro.glass.tempo.shared.common.network

import com.miroro.glass.tempo.shared.component.herocarousel.network.prism.PrismHeroCarouselConfig
import com.squareup.moshi.Moshi
import model.RewardModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A hero carousel from the server: each container becomes the type that its __typename names, else the fallback. */
class HeroCarouselContainersTest {
    @Test
    fun containersAreReadByTheirTypeName() {
        val json = """{"heroCarouselContainers":[
            {"__typename":"TempoCommonPrismContainer","containerId":"c1","assetType":"IMAGE"},
            {"__typename":"PrismCarouselContainer","containerId":"c2"},
            {"__typename":"SomethingNew","containerId":"c3"}],"locationPinned":"top"}"""

        val config = Moshi.Builder().build().adapter(PrismHeroCarouselConfig::class.java).fromJson(json)!!

        val (prism, carousel, unknown) = config.heroCarouselContainers!!
        assertTrue(prism is PrismContainer)
        assertEquals("c1", prism.containerId)
        assertEquals("IMAGE", (prism as PrismContainer).assetType)
        assertTrue(carousel is CarouselContainer)
        assertEquals("c2", carousel.containerId)
        assertSame(RewardModel.fallback, unknown)
        assertEquals("top", config.locationPinned)
    }
}
