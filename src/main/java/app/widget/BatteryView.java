/*
 * Draws a battery gauge made of ten outlined slanted bars, a translucent fill over the bars up to
 * the current charge bucket, a rule with two short dashes, and three text labels for the title,
 * the percentage and the charging state. Every size is derived once in the constructor from the
 * width, the height and unit (width / 35). onDraw reuses one Path and one stroke Paint and
 * restyles the paint before each pass. refreshBattery sets the percentage and status text that
 * onDraw reads, and attaching to a window posts a WidgetUpdateTask after 350 ms.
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
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.R;

import app.colorview.ArcPainter;
import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import battery.BatteryRefreshable;
import format.ConnectivityState;
import graphics.ColorPaints;

public final class BatteryView extends RelativeLayout implements BatteryRefreshable {
	public final Context appContext;
	public final int width, unit;
	public int barCount;
	public float touchStartX, touchStartY;
	public String colorKey = "", statusText = "", batteryLabel = "",
			chargingText = "", dischargingText = "";
	public boolean attached = false;
	public Typeface typeface;

	public final int spacing, barStep, barLeft, barRight, outerMargin,
	           barTop, labelY, baseline, barPitch;

	public final Path drawPath;
	public final Paint strokePaint;
	public final TextPaint textPaint;
	public int batteryPercent;

	public BatteryView(int width, int height, Context context,
			Typeface typeface, String colorKey) {
		super(context);
		this.appContext = context;
		this.width = width;
		// unit uses integer division, so any width under 35 gives 0 and collapses the unit-based
		// sizes. For example, width 700 gives unit 20, barLeft 50, barStep 30, barRight 70 and
		// barPitch 26 (20 + 20 / 3).
		unit = width / 35;
		this.colorKey = colorKey;
		this.typeface = typeface;
		spacing = 2 * unit;
		barStep = (unit * 3) / 2;
		barLeft = unit * 5 / 2;
		barRight = unit * 7 / 2;
		outerMargin = width / 5;
		barTop = height / 3;
		labelY = height / 4;
		baseline = height * 2 / 3;
		barPitch = unit + unit / 3;
		drawPath = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(3 * unit - unit / 3f);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// The level is read once here so the first draw has a value before refreshBattery is ever
		// called.
		batteryPercent = (int) ConnectivityState.batteryLevel();
		chargingText = context.getResources()
			.getString(R.string.charging);
		dischargingText = context.getResources()
			.getString(R.string.disCharging);
		batteryLabel = context.getResources()
			.getString(R.string.battery);
		setOnTouchListener(
			new BatteryTouchHandler(this, context, width, height, context));
	}

	/**
	 * Only fields change here and nothing invalidates the view, so the new values show up on the
	 * next onDraw.
	 */
	public final void refreshBattery() {
		batteryPercent = (int) ConnectivityState.batteryLevel();
		if (ConnectivityState.isCharging()) {
			statusText = chargingText;
		} else {
			statusText = dischargingText;
		}
	}

	@Override public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// new Handler() binds to the calling thread's looper, which is the UI thread for attach
		// callbacks. The task receives this view and the value 15.
		new Handler().postDelayed(new WidgetUpdateTask(this, 15), 350L);
	}

	@Override public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = strokePaint;
		ColorPaints.applyColor(
			IconGeometry.stylePaint(paint, Paint.Style.STROKE, "#"),
			colorKey, paint);
		paint.setStrokeWidth(unit / 8f);

		// Draw battery bars
		Path path = drawPath;
		// The index only advances through the value closeDrawAdvance returns, and the loop ends once
		// that value reaches 10.
		for (int index = 0; index < 10; ) {
			// Each bar is a slanted outline: its top edge runs from barLeft to barRight at barTop
			// and its bottom edge sits three units lower between barStep and barLeft, all shifted
			// right by barPitch per index. With unit 20, bar 1's top starts at x 76.
			path.reset();
			// Left side diagonal
			path.moveTo(barLeft + barPitch * index, barTop);
			path.lineTo(barStep + barPitch * index, barTop + 3 * unit);
			path.lineTo(barLeft + barPitch * index,
				barTop + 3 * unit);
			// Right side
			path.lineTo(barRight + barPitch * index, barTop);
			index = ArcPainter.closeDrawAdvance(path, canvas, path, paint,
				index, 1);
		}

		// Fill bars with alpha
		int barCount = 0;
		int percent = this.batteryPercent;
		this.barCount = 0;
		// The cuts fall at each 5, so 95 or more gives 9, 72 gives 6, and anything below 15 leaves
		// 0. The fill loop below uses <=, so it starts at index 0 even when barCount is 0.
		if (percent >= 95) {
			barCount = 9;
		} else if (percent >= 85) {
			barCount = 8;
		} else if (percent >= 75) {
			barCount = 7;
		} else if (percent >= 65) {
			barCount = 6;
		} else if (percent >= 55) {
			barCount = 5;
		} else if (percent >= 45) {
			barCount = 4;
		} else if (percent >= 35) {
			barCount = 3;
		} else if (percent >= 25) {
			barCount = 2;
		} else if (percent >= 15) {
			barCount = 1;
		}

		this.barCount = barCount;
		paint.setStrokeWidth(unit / 4f);
		// The same paint switches to FILL with the "#4D" prefix, so the filled bars reuse the
		// outline geometry.
		ColorPaints.applyColor(
			IconGeometry.stylePaint(paint, Paint.Style.FILL, "#4D"),
			colorKey, paint);
		for (int index = 0; index <= barCount; ) {
			path.reset();
			path.moveTo(barLeft + barPitch * index, barTop);
			path.lineTo(barStep + barPitch * index,
				barTop + 3 * unit);
			path.lineTo(barLeft + barPitch * index,
				barTop + 3 * unit);
			path.lineTo(barRight + barPitch * index, barTop);
			index = ArcPainter.closeDrawAdvance(path, canvas, path, paint,
				index, 1);
		}

		// The thin stroke style must be restored here; otherwise the rule would inherit the fill
		// style left by the loop above.
		ColorPaints.applyColor(
			IconGeometry.stylePaint(paint, Paint.Style.STROKE, "#"),
			colorKey, paint);
		paint.setStrokeWidth(unit / 8f);
		path.reset();

		path.moveTo(width / 2f - spacing, baseline + unit);
		// The rule's next segment starts at the x returned by ArcPathHelper.lineToNextX, which
		// receives this path, and runs to spacing past width - outerMargin, one unit below
		// baseline.
		path.moveTo(
			ArcPathHelper.lineToNextX(path,
				width - outerMargin, baseline + unit,
				width, outerMargin, unit),
			baseline + unit);
		path.lineTo(width - outerMargin + spacing, baseline + unit);
		// Two dashes, each one unit long, follow the rule at 3 to 4 and 5 to 6 units past width -
		// outerMargin. With width 700 and unit 20 that is x 620 to 640 and 660 to 680.
		path.moveTo(width - outerMargin + 3 * unit, baseline + unit);
		path.lineTo(width - outerMargin + 4 * unit, baseline + unit);
		path.moveTo(width - outerMargin + 5 * unit, baseline + unit);
		path.lineTo(width - outerMargin + 6 * unit, baseline + unit);
		canvas.drawPath(path, paint);

		// Text
		textPaint.setTypeface(typeface);
		// textPaint uses CENTER alignment, so each label is centred along its short path segment.
		path.reset();
		textPaint.setTextSize(unit * 3 / 2f);
		path.moveTo(width / 9f, labelY);
		path.lineTo(width / 4f, labelY);
		canvas.drawTextOnPath(batteryLabel, path, 0, 0, textPaint);

		path.reset();
		textPaint.setTextSize(unit * 5 / 2f);
		// The percentage is drawn at 2.5 units between width - width / 6 and width - unit at
		// barTop, level with the bar tops.
		path.moveTo(width - width / 6f, barTop);
		path.lineTo(width - unit, barTop);
		canvas.drawTextOnPath(
			ArcPathHelper.buildLabel(new StringBuilder(),
				batteryPercent, "%"),
			path, 0, 0, textPaint);

		path.reset();
		textPaint.setTextSize(unit * 2);
		path.moveTo(width / 2f - spacing, baseline);
		path.lineTo(width - outerMargin, baseline);
		// The status text sits on baseline between width / 2 - spacing and width - outerMargin,
		// just above the rule drawn at baseline + unit.
		canvas.drawTextOnPath(statusText, path, 0, 0, textPaint);
	}
}
