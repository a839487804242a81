package format;

import android.graphics.Typeface;

/**
 * Settings of one shortcut view or one dial. Colours are hex digits without '#'.
 */
public final class GaugeConfig {
    // Shortcut views
    public int width;
    public int height;
    public int x;
    public int y;
    public int margin;
    public int imageWidth;
    public int imageHeight;
    public int textSize;
    public int labelTextSize;
    public int titleTextSize;
    public String labelColor;
    public String textColor;
    public String themeColor;
    public Typeface typeface;
    public boolean hasBackground;
    public boolean hasLabel;
    public boolean hasIcon;
    public int[] rules;

    // Dials
    public int size;
    public int thicknessPercent;
    public int labelHeightPercent;
    public int markPercent;
    public String colorHex;
}
