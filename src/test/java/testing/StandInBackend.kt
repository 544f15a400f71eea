package testing

import app.config.BackendUrl
import org.junit.rules.ExternalResource
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * JUnit rule that starts the stand-in back end (`node stubs/backend/server.js --port 0`) on
 * 127.0.0.1 for a test class, points the app at it through the `backend.url` system property and
 * stops it afterwards. Use it as `@get:ClassRule` in a companion object or as a `@get:Rule`.
 */
class StandInBackend : ExternalResource() {
    private var process: Process? = null
    private var previous: String? = null

    /** Base URL of the running server, e.g. http://127.0.0.1:41234 */
    lateinit var url: String
        private set

    override fun before() {
        val root = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.js").isFile }
        val p = ProcessBuilder("node", "stubs/backend/server.js", "--port", "0")
            .directory(root).redirectErrorStream(true).start()
        process = p
        val out = BufferedReader(InputStreamReader(p.inputStream))
        val port = generateSequence { out.readLine() }
            .mapNotNull { Regex("listening on (\\d+)").find(it)?.groupValues?.get(1) }
            .firstOrNull() ?: error("stand-in back end did not start")
        // Keeps draining the server's log so it never blocks on a full pipe.
        Thread { out.useLines { lines -> lines.forEach { } } }.apply { isDaemon = true }.start()
        url = "http://127.0.0.1:$port"
        previous = System.getProperty(BackendUrl.PROPERTY)
        System.setProperty(BackendUrl.PROPERTY, url)
    }

    override fun after() {
        if (previous == null) System.clearProperty(BackendUrl.PROPERTY) else System.setProperty(BackendUrl.PROPERTY, previous!!)
        process?.destroy()
        process?.waitFor(5, TimeUnit.SECONDS)
    }

    /** GET of a path under the server root (test hooks such as backend/test/sms?phone=...). */
    fun get(path: String): String = open("$url/$path").inputStream.bufferedReader().use { it.readText() }

    /** Follows a checkout or result link the back end handed out, as the payment web page would. */
    fun visit(link: String) {
        open(link).apply { instanceFollowRedirects = true }.inputStream.close()
    }

    /** The last SMS code sent to phoneCode + phone. */
    fun smsCode(phoneCode: String, phone: String): String =
        Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(get("backend/test/sms?phone=$phoneCode$phone"))!!.groupValues[1]

    private fun open(link: String) = URL(link).openConnection() as HttpURLConnection
}
