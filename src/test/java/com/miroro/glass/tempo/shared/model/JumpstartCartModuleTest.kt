package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A jumpstart cart content module from the server: its configs become an item carousel that offers only the products in stock. */
@RunWith(RobolectricTestRunner::class)
class JumpstartCartModuleTest {
    private val adapter = Moshi.Builder().build().adapter(JumpstartCartModule::class.java)

    @Test
    fun anItemCarouselOffersTheProductsInStock() {
        val module = adapter.fromJson("""{"moduleId":"m1","type":"JumpstartCart","configs":{"type":"ItemCarousel",
            "title":"Start your cart","productsConfig":{"products":[
              {"usItemId":"1","name":"Kettle","availabilityStatus":"in_stock"},
              {"usItemId":"2","name":"Teapot","availabilityStatus":"OUT_OF_STOCK"},
              {"usItemId":"3","availabilityStatus":"IN_STOCK"},
              null]}}}""")!!

        assertEquals("ITEM_CAROUSEL", module.configType)
        assertEquals("m1", module.moduleId)
        val carousel = module.getConfigs() as ItemCarouselConfig
        assertEquals("Start your cart", carousel.title)
        assertEquals(listOf("Kettle"), carousel.availableProducts.map { it.name })
    }

    @Test
    fun configsOfAnotherKindGiveNoModule() {
        assertNull(adapter.fromJson("""{"moduleId":"m2","configs":{"type":"SomethingNew","title":"x"}}"""))
    }
}
