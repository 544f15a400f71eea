/*
 * Formats a date with the given SimpleDateFormat pattern in the device's default locale, and
 * returns an empty string for a null date.
 */
package app.mapping;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public final String formatDate(Date date, String pattern) {
        String result;
        if (date == null) {
            result = "";
        } else {
            Locale locale = Locale.getDefault();
            result = new SimpleDateFormat(pattern, locale).format(date);
        }
        return result;
    }
}
