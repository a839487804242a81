package host;

import android.graphics.Typeface;

/**
 * A view that shows the stored weather.
 */
public interface WeatherHost {
    void setColorHex(String color);

    void setTypeface(Typeface typeface);

    /** Reloads the min/max captions, then the weather values. */
    void reloadLabels();

    /** Reloads the weather values only. */
    void reloadData();
}
