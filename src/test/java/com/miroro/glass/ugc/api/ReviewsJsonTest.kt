package com.miroro.glass.ugc.api

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Product reviews read and written back through their generated adapters. */
class ReviewsJsonTest {

    @Test
    fun reviewsRoundTripKeepTheirModuleAndStatus() {
        val adapter = Moshi.Builder().build().adapter(Reviews::class.java)
        val json = """{"totalReviewCount":1,"athModule":"reviews","customerReviews":[
            {"reviewId":"r1","rating":4.0,"reviewApprovalStatus":"approved","reviewType":"SELLER_REVIEW"}]}"""

        val reviews = adapter.fromJson(json)!!

        assertEquals(1, reviews.totalReviewCount)
        assertEquals("reviews", reviews.athModule)
        val review = reviews.customerReviews!!.single()
        assertEquals(4.0, review.rating!!, 0.0)
        val written = adapter.toJson(reviews)
        assertTrue(written, written.contains("\"reviewApprovalStatus\":\"approved\""))
        assertTrue(written, written.contains("\"reviewType\":\"SELLER_REVIEW\""))
        assertTrue(written, written.contains("\"athModule\":\"reviews\""))
    }
}
