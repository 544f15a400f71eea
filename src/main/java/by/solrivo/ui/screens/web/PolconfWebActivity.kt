/*
 * Shows the privacy policy page in a web view, titled from the privacy_policy string resource.
 */
package by.solrivo.ui.screens.web

import ua.com.bikenow.R
import app.ui.WebViewActivity

class PolconfWebActivity : WebViewActivity() {

    override fun getScreenTitle(): String {
        return getString(R.string.privacy_policy)
    }

    override fun getUrl(): String = "https://rental.example/polotic-confedecialnost/"
}
