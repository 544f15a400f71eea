/*
 * Receives SMS Retriever broadcasts, pulls a four-digit code out of a successfully retrieved
 * message, and stores it through the injected preference source. Broadcasts with any other action,
 * or any status other than success, are ignored.
 */
package by.solrivo.receivers

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.datasource.PreferenceSource
import org.koin.android.ext.android.inject
import java.util.regex.Pattern

class SmsReceiver : BroadcastReceiver(), ComponentCallbacks {

    private val codeStore: PreferenceSource by inject()

    companion object{
        // Four-digit code inside the retrieved SMS
        val codePattern: Pattern = Pattern.compile("(\\d){4}")
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The !! throws if the broadcast has no extras, and the cast fails if the status extra
            // is not a Status.
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                // Only SUCCESS is handled; other status codes fall through without storing
                // anything.
                CommonStatusCodes.SUCCESS -> {
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    val matcher = codePattern.matcher(message)
                    if (matcher.find()) {
                        // Only the first four-digit run is stored; a message without one leaves
                        // the stored value unchanged.
                        codeStore.observeLanguage().setValue(matcher.group(0))
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory() = Unit

}
