/*
 * Draws a weather card: three outlined forecast panels side by side, the current temperature,
 * condition and summary text, min and max lines, and a weather drawable. loadWeatherData reads the
 * values from ThemeConfig and formats every string once, so onDraw only positions and paints them.
 * All layout numbers, both paints, the path, context and prefs are public fields that this class
 * never assigns. A caller must fill them before reloadLabels, reloadData or the first draw. Color,
 * typeface and data changes call invalidate only while the window callbacks report the view as
 * attached.
 */
package app.widget;

import numeric.MathUtil;
import format.ConnectivityState;
import format.ThemeConfig;
import host.WeatherHost;
import app.colorview.ArcPainter;
import graphics.ColorPaints;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.R;

public final class WeatherWidget extends RelativeLayout implements WeatherHost {

    public static final int DEFAULT_VALUE;

    /**
     * Card size in pixels. onDraw uses width to place the condition text and the icon, and height
     * for the max and min paths.
     */
    public int width;
    public int height;
    public float scale;

    /**
     * Hex digits without "#". onDraw passes them to ColorPaints.applyColor with a "#"
     * StringBuilder for the shared paint on every frame.
     */
    public String colorHex;
    public int centerX;

    /**
     * Geometry of the first forecast panel. iconMid is where the side notches start, iconWidth is
     * the notch depth, and iconRight + columnWidth is the inner right edge.
     */
    public int iconWidth;
    public Path path;

    public int iconLeft;
    public int iconTop;
    public int iconRight;
    public int iconBottom;
    public int iconMid;
    public Paint paint;

    /**
     * Text baselines. tempY is for the current temperature, forecastY and rangeY for the day names
     * and ranges, and conditionY and minMaxY for the condition, max and min lines. rangeY is also
     * added to the icon's top and bottom.
     */
    public int tempY, conditionY, minMaxY, forecastY, rangeY;

    /**
     * The second and third panels and their text use the first panel's coordinates shifted right
     * by these offsets. columnWidth is part of the panel width, not a gap between panels.
     */
    public int columnWidth;
    public int secondColumnOffset;
    public int thirdColumnOffset;

    public int padding;
    public Context context;

    /**
     * True only while attached. The setters and reloads call invalidate only when it is set.
     */
    public boolean attached;
    /**
     * Reloaded from resources on each loadWeatherData. It is null until the first load, which
     * onDraw checks.
     */
    public Drawable weatherIcon;

    /**
     * Unit string from prefs, compared to "C" ignoring case. It is appended as stored, so "c"
     * stays lower case in the text.
     */
    public String unit;
    public Typeface typeface;
    public ThemeConfig prefs;

    public int dividerX;
    public TextPaint textPaint;
    /** Every weather size scales from this one value. */
    public int textSizeO;
    public int maxIntTextSizeO;

    public int conditionTextSize;

    public int tempCurrent;
    public int tempMin;
    public int tempMax;

    public String conditionSummary;
    public String condition;

    public String day1Name;
    public String day2Name;
    public String day3Name;

    public int dayOneHigh;
    public int dayOneLow;
    public int dayTwoHigh;
    public int dayTwoLow;
    public int dayThreeHigh;
    public int dayThreeLow;

    public String tempText;
    public String minText;
    public String maxText;

    /**
     * Forecast ranges are formatted high first: dayOneHigh 12 and dayOneLow 4 give "12-4°C".
     */
    public String dayOneRange;
    public String day2Range;
    public String day3Range;

    /**
     * Localized labels loaded by reloadLabels. minText and maxText embed them, so they must be
     * loaded before loadWeatherData runs; otherwise the text starts with "null".
     */
    public String minLabel;
    public String maxLabel;

    // Set by the layout and read by nothing here.
    public String surroundingTextClockColor;
    public String previousTemperatureText;
    public String previousTemperatureUnit;
    public String previousDay2Text;
    public String previousDay3Text;
    public String previousDay4Text;
    public String previousConditionText;
    public String previousDay2TimeText;
    public String previousDay3TimeText;
    public String previousDay4TimeText;
    public String previousMinTemperatureText;
    public String previousMaxTemperatureText;
    public boolean isWeatherWidgetAdded;

    static {
        DEFAULT_VALUE = 0;
    }

    public WeatherWidget(Context context) {
        super(context);
    }

    @Override
    public final void setColorHex(final String color) {
        this.colorHex = color;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void reloadLabels() {
        final Context context = this.context;
        this.minLabel = context.getResources().getString(R.string.min);
        this.maxLabel = context.getResources().getString(R.string.max);

        this.loadWeatherData();

        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void reloadData() {
        this.loadWeatherData();

        if (this.attached) {
            invalidate();
        }
    }

    /**
     * Reads every value from prefs and preformats all strings that onDraw draws. A change in
     * stored weather shows only after this runs and the view redraws. Needs context and prefs to
     * be set.
     */
    public final void loadWeatherData() {
        final Context context = this.context;

        final Resources res = context.getResources();
        final Resources.Theme theme = context.getTheme();
        // A fresh Drawable replaces the previous one on every load, resolved against the context's
        // theme.
        this.weatherIcon = res.getDrawable(R.drawable.set_weather_icon_white, theme);

        final ThemeConfig prefs = this.prefs;

        this.unit = prefs.getTempUnit();
        // The defaults 7, 5, 10 and "Clear" are passed to the getters for these keys.
        this.tempCurrent = prefs.getInt(R.string.pref_key__temp_current, 7);
        this.tempMin = prefs.getInt(R.string.pref_key__temp_min, 5);
        this.tempMax = prefs.getInt(R.string.pref_key__temp_max, 10);
        this.conditionSummary = prefs.getWeatherDetail();
        this.condition = prefs.getString(R.string.pref_key__temp_condition, "Clear");

        // The names for indices 1, 2 and 3 feed the first, second and third forecast columns.
        this.day1Name = ConnectivityState.getDayName(1);
        this.day2Name = ConnectivityState.getDayName(2);
        this.day3Name = ConnectivityState.getDayName(3);

        this.dayOneHigh = prefs.getDayOneHigh();
        this.dayOneLow = prefs.getDayOneLow();
        this.dayTwoHigh = prefs.getDayTwoHigh();
        this.dayTwoLow = prefs.getDayTwoLow();
        this.dayThreeHigh = prefs.getDayThreeHigh();
        this.dayThreeLow = prefs.getDayThreeLow();

        final String unit = this.unit;
        // Celsius values are formatted as stored: tempCurrent 7 gives "7°C", and tempMin 5 with
        // label L gives "L : 5°C". Any other unit passes each number through
        // ConnectivityState.convertTemp first and appends the unit string unchanged.
        if ("C".equalsIgnoreCase(unit)) {
            this.tempText = this.tempCurrent + "°" + unit;
            this.minText = this.minLabel + " : " + this.tempMin + "°" + unit;
            this.maxText = this.maxLabel + " : " + this.tempMax + "°" + unit;

            this.dayOneRange = this.dayOneHigh + "-" + this.dayOneLow + "°" + unit;
            this.day2Range = this.dayTwoHigh + "-" + this.dayTwoLow + "°" + unit;
            this.day3Range = this.dayThreeHigh + "-" + this.dayThreeLow + "°" + unit;
        } else {
            this.tempText = ConnectivityState.convertTemp(this.tempCurrent) + "°" + unit;
            this.minText = this.minLabel + " : " + ConnectivityState.convertTemp(this.tempMin) + "°" + unit;
            this.maxText = this.maxLabel + " : " + ConnectivityState.convertTemp(this.tempMax) + "°" + unit;

            this.dayOneRange = ConnectivityState.convertTemp(this.dayOneHigh) + "-" + ConnectivityState.convertTemp(
                    this.dayOneLow) + "°" + unit;
            this.day2Range = ConnectivityState.convertTemp(this.dayTwoHigh) + "-" + ConnectivityState.convertTemp(
                    this.dayTwoLow) + "°" + unit;
            this.day3Range = ConnectivityState.convertTemp(this.dayThreeHigh) + "-" + ConnectivityState.convertTemp(
                    this.dayThreeLow) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;

        // new Handler() binds to the calling thread's Looper, which is the UI thread during
        // attach. It runs WidgetUpdateTask with this view and 18 after 350 ms.
        new Handler().postDelayed(new WidgetUpdateTask(this, 18), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final Paint paint = this.paint;
        // The color is reapplied every frame so that a setColorHex since the last draw takes
        // effect.
        ColorPaints.applyColor(new StringBuilder("#"), this.colorHex, paint);

        final Path path = this.path;
        path.reset();

        final int iconLeft = this.iconLeft;
        final int iconBottom = this.iconBottom;
        final int iconMid = this.iconMid;
        final int iconWidth = this.iconWidth;
        final int iconTop = this.iconTop;
        final int iconRight = this.iconRight;
        final int columnWidth = this.columnWidth;

        // First panel, traced with iconLeft 10, iconWidth 4, iconMid 50, iconTop 20, iconBottom
        // 100, iconRight 60 and columnWidth 20. The path goes from (10,100) up to (10,50),
        // diagonally to (14,54), up to (14,20), across to (80,20), down to (80,54), diagonally to
        // (84,50), and down to (84,100). It returns to the start with lineTo rather than close().
        path.moveTo(iconLeft, iconBottom);
        path.lineTo(iconLeft, iconMid);
        path.lineTo(iconLeft + iconWidth, iconMid + iconWidth);
        path.lineTo(iconLeft + iconWidth, iconTop);
        path.lineTo(iconRight + columnWidth, iconTop);
        path.lineTo(iconRight + columnWidth, iconMid + iconWidth);
        path.lineTo(iconRight + columnWidth + iconWidth, iconMid);
        path.lineTo(iconRight + columnWidth + iconWidth, iconBottom);
        path.lineTo(iconLeft, iconBottom);
        canvas.drawPath(path, paint);
        path.reset();

        final int secondColumnOffset = this.secondColumnOffset;
        // The same outline shifted right by secondColumnOffset. The third panel below uses
        // thirdColumnOffset.
        path.moveTo(iconLeft + secondColumnOffset, iconBottom);
        path.lineTo(iconLeft + secondColumnOffset, iconMid);
        path.lineTo(iconLeft + iconWidth + secondColumnOffset, iconMid + iconWidth);
        path.lineTo(iconLeft + iconWidth + secondColumnOffset, iconTop);
        path.lineTo(iconRight + columnWidth + secondColumnOffset, iconTop);
        path.lineTo(iconRight + columnWidth + secondColumnOffset, iconMid + iconWidth);
        path.lineTo(iconRight + columnWidth + iconWidth + secondColumnOffset, iconMid);
        path.lineTo(iconRight + columnWidth + iconWidth + secondColumnOffset, iconBottom);
        path.lineTo(iconLeft + secondColumnOffset, iconBottom);
        canvas.drawPath(path, paint);
        path.reset();

        final int thirdColumnOffset = this.thirdColumnOffset;
        path.moveTo(iconLeft + thirdColumnOffset, iconBottom);
        path.lineTo(iconLeft + thirdColumnOffset, iconMid);
        path.lineTo(iconLeft + iconWidth + thirdColumnOffset, iconMid + iconWidth);
        path.lineTo(iconLeft + iconWidth + thirdColumnOffset, iconTop);
        path.lineTo(iconRight + columnWidth + thirdColumnOffset, iconTop);
        path.lineTo(iconRight + columnWidth + thirdColumnOffset, iconMid + iconWidth);
        path.lineTo(iconRight + columnWidth + iconWidth + thirdColumnOffset, iconMid);
        path.lineTo(iconRight + columnWidth + iconWidth + thirdColumnOffset, iconBottom);
        path.lineTo(iconLeft + thirdColumnOffset, iconBottom);
        canvas.drawPath(path, paint);

        final Paint textPaint = this.textPaint;
        // The typeface and center alignment apply to every text drawn below. Centered text sits at
        // the midpoint of each path's length.
        textPaint.setTypeface(this.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();

        final int textSize = this.textSizeO;
        final int padding = this.padding;
        // Temperature size from textSizeO: textSizeO 20 and padding 4 give 20 * 5 / 2f - 4 = 46.
        // The integer product is taken before the float division, so an odd size keeps its half:
        // 21 gives 48.5.
        textPaint.setTextSize(textSize * 5 / 2f - padding);
        // Text follows the path's direction, so upright text needs dividerX less than iconLeft.
        // The text is centered between the two.
        path.moveTo(this.dividerX, this.tempY);
        path.lineTo(iconLeft, this.tempY);
        canvas.drawTextOnPath(this.tempText, path, 0f, 0f, textPaint);

        path.reset();
        textPaint.setTextSize(textSize);

        final int forecastY = this.forecastY;
        // Day names are centered between iconLeft + padding and the panel's inner right edge
        // iconRight + columnWidth. With padding 4, edges 14 and 80 center the name at 47.
        path.moveTo(iconLeft + padding, forecastY);
        path.lineTo(iconRight + columnWidth, forecastY);
        canvas.drawTextOnPath(this.day1Name, path, 0f, 0f, textPaint);
        path.reset();

        path.moveTo(iconLeft + padding + secondColumnOffset, forecastY);
        path.lineTo(iconRight + columnWidth + secondColumnOffset, forecastY);
        canvas.drawTextOnPath(this.day2Name, path, 0f, 0f, textPaint);
        path.reset();

        path.moveTo(iconLeft + padding + thirdColumnOffset, forecastY);
        path.lineTo(iconRight + columnWidth + thirdColumnOffset, forecastY);
        canvas.drawTextOnPath(this.day3Name, path, 0f, 0f, textPaint);
        path.reset();

        final int rangeY = this.rangeY;
        // Ranges use the same spans as the day names, one row lower at rangeY.
        path.moveTo(iconLeft + padding, rangeY);
        path.lineTo(iconRight + columnWidth, rangeY);
        canvas.drawTextOnPath(this.dayOneRange, path, 0f, 0f, textPaint);
        path.reset();

        path.moveTo(iconLeft + padding + secondColumnOffset, rangeY);
        path.lineTo(iconRight + columnWidth + secondColumnOffset, rangeY);
        canvas.drawTextOnPath(this.day2Range, path, 0f, 0f, textPaint);
        path.reset();

        path.moveTo(iconLeft + padding + thirdColumnOffset, rangeY);
        path.lineTo(iconRight + columnWidth + thirdColumnOffset, rangeY);
        canvas.drawTextOnPath(this.day3Range, path, 0f, 0f, textPaint);
        path.reset();

        final int conditionTextSize = this.conditionTextSize;
        textPaint.setTextSize(conditionTextSize);

        final int width = this.width;
        final int conditionY = this.conditionY;
        // Condition text is centered on the span from width / 2 - columnWidth to five sixths of
        // the width. Width 600 and columnWidth 20 give 280 to 500, centered at 390.
        path.moveTo(width / 2f - columnWidth, conditionY);
        path.lineTo(width - width / 6f, conditionY);
        canvas.drawTextOnPath(this.condition, path, 0f, 0f, textPaint);
        // A positive vertical offset of textSizeO * 3 places the summary that far below the
        // condition on the same path.
        canvas.drawTextOnPath(this.conditionSummary, path, 0f, textSize * 3, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        // Max and min share a smaller size, conditionTextSize minus half of textSizeO: 40 - 10 =
        // 30.
        textPaint.setTextSize(conditionTextSize - textSize / 2f);
        path.reset();

        final int height = this.height;
        // ArcPainter builds the max line's path from height, 38f, conditionY, columnWidth and
        // iconRight. The min line's path below takes 20f and minMaxY instead.
        ArcPainter.moveToUpper(height, 38f, conditionY, path, columnWidth);
        ArcPainter.lineToUpper(height, 38f, conditionY, path, iconRight);
        canvas.drawTextOnPath(this.maxText, path, 0f, 0f, textPaint);
        path.reset();

        ArcPainter.moveToLower(height, 20f, this.minMaxY, path, columnWidth);
        ArcPainter.lineToOffset(height, 20f, this.minMaxY, path, iconRight);
        canvas.drawTextOnPath(this.minText, path, 0f, 0f, textPaint);

        final Drawable weatherIcon = this.weatherIcon;
        // Skipped until loadWeatherData has set a drawable.
        if (weatherIcon != null) {
            // The left edge is width * 2 / 3 - conditionTextSize, so 600 and 40 give 360. The
            // right edge comes from MathUtil.fractionPlus with the same width, fraction and size.
            // Top and bottom are conditionY and minMaxY, each pushed down by rangeY.
            weatherIcon.setBounds(width * 2 / 3 - conditionTextSize, conditionY + rangeY,
                                  MathUtil.fractionPlus(width, 2, 3, conditionTextSize), this.minMaxY + rangeY);
            this.weatherIcon.draw(canvas);
        }
    }
}
