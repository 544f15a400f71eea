/*
 * Resolves an uppercase country code from the telephony network's country ISO. It returns "UA"
 * when that code is null, empty or cannot be read.
 */
package app.mapping

import android.content.Context
import android.telephony.TelephonyManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CountryCodeProvider(private val context: Context) {

    private val defaultCountry = "UA"

    fun getCountryCode(): String {
        return try {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkCountryIso = telephonyManager.networkCountryIso?.uppercase()
                if (networkCountryIso.isNullOrEmpty())
                    defaultCountry
                else
                    networkCountryIso
            } catch (ex: Exception) {
                // Exceptions are reported to Crashlytics before falling back. The outer catch
                // handles Throwables that are not Exceptions, including any thrown by the
                // reporting call itself.
                FirebaseCrashlytics.getInstance().recordException(ex)
                defaultCountry
            }
        } catch (e: Throwable) {
            defaultCountry
        }
    }
}
