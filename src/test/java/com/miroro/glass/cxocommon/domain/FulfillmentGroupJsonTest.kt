package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A fulfilment group read from the checkout JSON through its generated adapter, as the app reads it. */
class FulfillmentGroupJsonTest {

    private val adapter = Moshi.Builder().build().adapter(FulfillmentGroup.FcGroup::class.java)

    private fun item(id: String, quantity: Double, price: Double, extra: String = "") =
        """{"id":"$id","quantity":$quantity,"priceInfo":{"linePrice":{"value":$price}},"product":{"usItemId":"$id"$extra}}"""

    @Test
    fun groupSumsItsItemsUnitsAndPrices() {
        val json = """{"groupId":"FC","itemGroups":[
            {"label":"Today","items":[${item("a", 2.0, 3.5)},${item("b", 1.3, 6.0, ",\"salesUnitType\":\"WEIGHT\"")}]},
            {"label":"Tomorrow","items":[${item("c", 3.0, 1.25)}]}]}"""

        val group = adapter.fromJson(json)!!

        // A weight-sold item counts as one unit whatever its weight; the others count their quantity.
        assertEquals(6, group.fulfillmentQuantity)
        assertEquals(10.75, group.totalItemPrice, 1e-9)
        assertFalse(group.hasFlags)
        assertEquals(FulfillmentGroup.FcGroup::class.java, group.javaClass)
    }

    @Test
    fun itemNeedingSignatureFlagsItsGroup() {
        val flagged = """{"id":"d","quantity":1.0,"signatureRequired":true}"""
        val json = """{"groupId":"FC","itemGroups":[{"label":"Today","items":[${item("a", 1.0, 2.0)},$flagged]}]}"""

        val group = adapter.fromJson(json)!!

        assertTrue(group.hasFlags)
        assertEquals(2.0, group.totalItemPrice, 1e-9)
    }
}
