package networkdefaults

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource

/** A server on this machine that the app's base URLs point at (the base-URL setting) while a test runs. */
class LocalServer : ExternalResource() {
    val server = MockWebServer()

    /** Queues [answers], starts the server and points the app's base URLs at it. */
    fun start(vararg answers: MockResponse) {
        answers.forEach(server::enqueue)
        server.start()
        System.setProperty(DefaultsConfig.BASE_URL_PROPERTY, server.url("/").toString())
    }

    override fun after() {
        System.clearProperty(DefaultsConfig.BASE_URL_PROPERTY)
        server.shutdown()
    }
}

/** An answer with a JSON body, as the app's servers give it. */
fun jsonAnswer(body: String): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
