/*
 * Holds one shared DateFormatHolder for a two-digit day, two-digit month and four-digit year
 * pattern.
 */
package app.ui.images;

import dateformat.DateFormatHolder;

public final class DateConstants {

    public static final DateFormatHolder DATE_FORMAT = new DateFormatHolder("dd.MM.yyyy", null);
}
