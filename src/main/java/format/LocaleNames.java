package format;

import java.time.DayOfWeek;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Day and month names in one language. English names go in, the language's names come out.
 */
public final class LocaleNames {
    public final Locale locale;

    /** An empty language code means the device's language. */
    public LocaleNames(String languageCode) {
        this.locale = languageCode.isEmpty() ? Locale.getDefault() : new Locale(languageCode);
    }

    /** "Monday" gives the language's name for Monday. */
    public final String day(String englishDay) {
        return capitalize(DayOfWeek.valueOf(englishDay.toUpperCase(Locale.ROOT)).getDisplayName(TextStyle.FULL, locale));
    }

    /** "March" gives the language's name for March. */
    public final String month(String englishMonth) {
        return capitalize(Month.valueOf(englishMonth.toUpperCase(Locale.ROOT)).getDisplayName(TextStyle.FULL, locale));
    }

    private String capitalize(String name) {
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
