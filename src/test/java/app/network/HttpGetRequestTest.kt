package app.network

import org.junit.Assert.assertEquals
import org.junit.Test

/** The query string that a GET request adds to its URL from its parameters. */
class HttpGetRequestTest {

    @Test
    fun aRequestWithNoParametersKeepsItsPlainUrl() {
        assertEquals("https://seller.example/settings", HttpGetRequest.buildUrl("https://seller.example/settings", HashMap()))
    }
}
