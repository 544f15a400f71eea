/*
 * Shows the terms of use page in a web view, titled from the terms_of_use string.
 */
package by.solrivo.ui.screens.web

import ua.com.bikenow.R
import app.ui.WebViewActivity

class TermsWebActivity : WebViewActivity() {

    override fun getScreenTitle(): String {
        return getString(R.string.terms_of_use)
    }

    override fun getUrl(): String = "https://rental.example/polotic-oferta/"
}
