package app.ui.dialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the back end's ISO time stamps ("2021-05-01T10:15:30.000Z", UTC). A string in another
 * form gives null.
 */
fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(this)
} catch (e: ParseException) {
    null
}
