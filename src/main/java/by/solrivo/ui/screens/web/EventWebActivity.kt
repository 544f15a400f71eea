/*
 * Opens an event page in a web view. The URL is read from the navigation arguments in the
 * launching Intent's extras, kept in eventUrl for getUrl, and loaded after super.onCreate.
 */
package by.solrivo.ui.screens.web

import android.os.Bundle
import androidx.navigation.NavArgsLazy
import args.EventArgs
import by.solrivo.ui.views.LollipopFixedWebView
import ua.com.bikenow.R
import app.ui.WebViewActivity

class EventWebActivity : WebViewActivity() {

    override fun getScreenTitle(): String =
        getString(R.string.events_list_title)

    /**
     * Parsed on first access. Throws IllegalStateException when the Intent or its extras are null.
     */
    private val extras: EventArgs by NavArgsLazy(EventArgs::class) {
        intent?.let { intent ->
            intent.extras
                ?: throw IllegalStateException("Activity $this has null extras in $intent")
        } ?: throw IllegalStateException("Activity $this has a null Intent")
    }

    var eventUrl = ""

    override fun getUrl(): String = eventUrl

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eventUrl = extras.url

        findViewById<LollipopFixedWebView>(R.id.vWebView)!!.loadUrl(eventUrl)
    }
}
