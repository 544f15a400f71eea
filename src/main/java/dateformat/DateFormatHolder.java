package dateformat;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** A date pattern with its formatter, in the given locale or, without one, the default locale. */
public final class DateFormatHolder {
    public final String pattern;
    public final SimpleDateFormat formatter;

    public DateFormatHolder(String pattern, Locale locale) {
        this.pattern = pattern;
        this.formatter = new SimpleDateFormat(pattern, locale != null ? locale : Locale.getDefault());
    }
}
