/*
 * Gives the web view screen its title from resources and a fixed terms page address.
 */
package by.solrivo.ui.screens.web

import ua.com.bikenow.R
import app.ui.WebViewActivity

class AgreementWebActivity : WebViewActivity() {
    override fun getScreenTitle(): String =
        getString(R.string.terms_conditions)

    override fun getUrl(): String = "https://rental.example/terms-and-conditions/"
}
