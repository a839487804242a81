/*
 * Shows the current time as one line of text, with hours and minutes separated by " : " and an
 * AM/PM suffix in 12-hour mode. refreshTime fills the text fields from a reused Calendar. onDraw
 * draws them along a horizontal path built in the constructor, and attaching to a window posts a
 * WidgetUpdateTask after 350 ms.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clock.ClockRefreshable;
import gesture.SliderTouchListener;

public final class ClockView2 extends RelativeLayout implements
		ClockRefreshable {
	public static final int DEFAULT_FLAGS = 0;
	public int strokeWidth;
	public float textScale;
	public String hourText = "", minuteText = "", timeFormat,
			periodSuffix = "";
	public boolean attached = false;
	public final Context context;
	public Typeface typeface;
	public final Calendar calendar;
	public TextPaint textPaint;
	public Path path;

	public ClockView2(int width, int height, Context context,
			Typeface typeface) {
		super(context);
		this.context = context;
		calendar = Calendar.getInstance();
		// The paint, path and touch listener are set up only when at least one of width and height
		// differs from DEFAULT_FLAGS (0).
		if (width != DEFAULT_FLAGS || height != DEFAULT_FLAGS) {
			// For width 800 the stroke is 10 and the text size is 800 / 7 + 20, about 134.3. The
			// text baseline runs at 31% of the height.
			strokeWidth = width / 40 / 2;
			this.typeface = typeface;
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setStrokeWidth(strokeWidth);
			textPaint.setTextSize(width / 7f + width / 40);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Paint.Align.CENTER);
			path = new Path();
			path.moveTo(strokeWidth + 5, height * 31f / 100f);
			path.lineTo(width - strokeWidth, height * 31f / 100f);
			setOnTouchListener(
				new SliderTouchListener(this, context,
					width, height, 1));
		}
	}

	public final void refreshTime() {
		long time = System.currentTimeMillis();
		Calendar cal = calendar;
		cal.setTimeInMillis(time);
		// The system 24-hour setting is checked again on each call, so a change takes effect at
		// the next refresh. 12-hour mode uses "hh" and appends a space plus the "aa" marker.
		if (DateFormat.is24HourFormat(context)) {
			timeFormat = "HH";
			periodSuffix = "";
		} else {
			timeFormat = "hh";
			periodSuffix = " "
				+ (String) DateFormat.format("aa", cal);
		}
		hourText = (String) DateFormat.format(timeFormat, cal);
		minuteText = (String) DateFormat.format("mm", cal);
	}

	@Override public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// The task receives this view and the value 16 and runs 350 ms after attachment on the
		// attaching thread's looper.
		new Handler().postDelayed(new WidgetUpdateTask(this, 16), 350L);
	}

	@Override public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		textPaint.setTypeface(typeface);
		canvas.drawTextOnPath(
			hourText + " : " + minuteText + periodSuffix,
			path, 0, 0, textPaint);
	}
}
