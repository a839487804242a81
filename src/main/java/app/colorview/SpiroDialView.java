/*
 * Paints a dial scene in one colour over a black background, with every size scaled from size and
 * height. The scene has a hexagon grid, dark blurred and ticked bands, a large notched dial near
 * the top, and smaller gauges, rings and tick arcs below. The constructor picks the colour from a
 * fixed palette or a caller hex value and builds the blur filters; setBrightness swaps the alpha
 * and asks for a redraw. onDraw paints everything in one pass and ends by calling drawSmallGauge,
 * drawConcentricRings, drawLinkedRing and drawTickRings, each of which rewrites the shared radius,
 * centre and paint state before drawing. One Path and one Paint are reused throughout, so any
 * value a step reads without setting it comes from an earlier step or an earlier frame.
 */
package app.colorview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import numeric.MathUtil;
import graphics.ColorPaints;
import app.geom.IconGeometry;
import text.HexStrings;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a dial scene scaled from size and height. The float fields are shared scratch values.
 * onDraw, drawSmallGauge, drawConcentricRings, drawLinkedRing and drawTickRings overwrite and read
 * each other's values, so the order of those calls matters.
 */
public final class SpiroDialView extends BaseCanvasView {
    /**
     * The hex colour passed to the constructor, kept exactly as given (possibly null), so
     * setBrightness can rebuild colors from it.
     */
    public final String colorSuffix;
    public float dotSize;
    public float arcRadius;
    public Double angleStep;
    public float pointX;
    public float pointY;
    public float radius;
    public float smallRadius;
    public float bandWidth;
    public float secondX;
    public float centerX;
    public float centerY;
    public int tickInterval;
    public float innerRingRadius;
    public float ringRadius;
    public float ringWidth;
    public float stepX;
    public float stepY;
    public float bandHeight;
    public float lineEndX;
    public float lineEndY;
    public float tickSize;
    /**
     * The single Path reused by every drawing step; each step resets it or starts a new contour
     * with addArc before adding shapes, so stale segments are not drawn again.
     */
    public final Path path;
    /**
     * Anti-aliased Paint shared by all steps. paint.reset() in onDraw and drawSmallGauge clears
     * its flags, colour, width and mask filter, which is why anti-aliasing and colour are set
     * again right after each reset.
     */
    public final Paint paint;
    /**
     * Blur for the dark strip across the middle of onDraw; its radius is 6% of height, for example
     * 48 for height 800.
     */
    public final BlurMaskFilter outerBlur;
    /**
     * Used only by drawSmallGauge, for the soft disc below the gauge.
     */
    public final BlurMaskFilter innerBlur;
    /**
     * Integer size/45, from which most stroke widths derive. Size 450 gives 10. Any size under 45
     * gives 0, and a stroke width of 0 makes Android draw hairlines.
     */
    public final int strokeUnit;
    /**
     * Holds one colour string. Only colors[0] is read, and it is parsed with Color.parseColor on
     * every draw.
     */
    public String[] colors;
    public float centerDotRadius;
    public float tickRadius;
    public float tickDotSize;
    public int size;
    /**
     * Drives the hexagon grid's rows, the blurred middle strip, the bottom band and
     * drawLinkedRing's vertical position; the rest of the scene scales from size.
     */
    public final int height;

    /**
     * size and height are the pixel dimensions that every later draw scales from. The constructor
     * settles the colour and creates the shared Path, Paint and both blur filters.
     */
    public SpiroDialView(Context context, int size, int height, int colorIndex,
            String hexColorValue, boolean isOpacity) {
        super(context);
        // colorSuffix is stored even when a palette entry is chosen below. Whenever it is
        // non-null, setBrightness uses this raw value instead of the palette RGB.
        colorSuffix = hexColorValue;
        // The palette is used unless colorIndex is -1 and a custom colour is given. An index
        // outside the palette falls back to entry 0.
        if (colorIndex != -1 || hexColorValue == null) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(colorIndex);
            }
        } else {
            if (isOpacity) {
                // The custom colour gets a fixed "#4D" prefix here, while the other branch gets
                // its alpha through ColorPaints.hexWithAlpha with 10; either result must parse in
                // onDraw.
                colors = new String[]{IconGeometry.concat("#4D", hexColorValue)};
            } else {
                colors =
                        new String[]{ColorPaints.hexWithAlpha(10, new StringBuilder("#"),
                                hexColorValue)};
            }
        }
        this.size = size;
        // Integer division drops the remainder: size 100 gives 2, not 2.22.
        strokeUnit = size / 45;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height;
        // This value also sets innerBlur's radius, which stays fixed even though drawSmallGauge,
        // drawConcentricRings and drawLinkedRing later overwrite ringRadius. For example, size 450
        // gives ringRadius 151.65 and a blur of about 75.8.
        ringRadius = size * 337 / 1000f;
        outerBlur = new BlurMaskFilter(height * 6 / 100f, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(ringRadius / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, so a caller may change it without affecting later calls.
        // Each entry is a one-element array that fits the colors field directly. Valid indices are
        // 0 to 20, and the constructor maps any other index to entry 0.
        List<String[]> list = new LinkedList<>();
        // Every entry is "#30" followed by six RGB digits. setBrightness relies on this form when
        // it keeps the last six characters.
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        list.add(new String[]{"#3080ccff"});
        return list;
    }

    @Override
    public final void setBrightness(int alpha) {
        // The alpha digits plus colorSuffix (the raw constructor colour) must form a string
        // Color.parseColor accepts in onDraw, i.e. "#" and 8 hex digits. Otherwise the next draw
        // throws. This replaces any palette choice; a palette view has no colorSuffix and keeps
        // its entry's RGB, the last six digits.
        final String hex = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        colors = new String[]{"#" + HexStrings.toHex(alpha) + hex};
        // invalidate() asks the view to redraw, so the new alpha shows on the next onDraw.
        invalidate();
    }

    @Override
    public final void reset() {
    }

    /**
     * Draws a small gauge centred at 24% across and 86% down, both as fractions of size: a ring of
     * segments, a three-quarter band inside it, five square dots and a blurred disc below. It
     * overwrites ringWidth, ringRadius, bandWidth, smallRadius, dotSize, centerX and centerY. It
     * leaves the paint reset to colors[0], FILL and a stroke width of strokeUnit/8.
     */
    public final void drawSmallGauge(Canvas canvas) {
        int startAngle;
        // For size 450, ringWidth 45 and ringRadius 36 bound the segments, bandWidth 31.5 and
        // smallRadius 27 bound the inner band, dotSize 9 places the dots, and the centre is (108,
        // 387).
        ringWidth = size * 10 / 100f;
        ringRadius = size * 8 / 100f;
        bandWidth = size * 7 / 100f;
        smallRadius = size * 6 / 100f;
        dotSize = size * 2 / 100f;
        centerX = size * 24 / 100f;
        centerY = size * 86 / 100f;
        paint.setStyle(Paint.Style.FILL);
        // the helper draws the segment and returns the next start angle
        for (startAngle = 4; startAngle < 360; ) {
            path.reset();
            // Each segment runs 85 degrees along the outer circle, then 84 degrees back along the
            // inner one, ending at startAngle + 1. The loop ends once the angle returned by the
            // helper reaches 360.
            path.arcTo(centerX - ringWidth, centerY - ringWidth, centerX + ringWidth,
                    centerY + ringWidth, startAngle, 85, false);
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                    centerY + ringRadius, startAngle + 85, -84, false);
            startAngle = ArcPainter.closeDrawAdvance(path, canvas, path, paint, startAngle, 90);
        }
        // The outer arc from 270 sweeping 270 degrees ends at 180, where the inner arc begins and
        // sweeps back to 270. The closed path is therefore a three-quarter band with its gap in
        // the upper-left quarter.
        path.reset();
        path.arcTo(centerX - bandWidth, centerY - bandWidth, centerX + bandWidth,
                centerY + bandWidth, 270, 270, false);
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius,
                centerY + smallRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);
        // The same segments and band are stroked over their fills, so each shape gets an outline
        // on top of its body.
        paint.setStyle(Paint.Style.STROKE);
        startAngle = 4;
        while (startAngle < 360) {
            path.reset();
            path.arcTo(centerX - ringWidth, centerY - ringWidth, centerX + ringWidth,
                    centerY + ringWidth, startAngle, 85, false);
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                    centerY + ringRadius, startAngle + 85, -84, false);
            startAngle = ArcPainter.closeDrawAdvance(path, canvas, path, paint, startAngle, 90);
        }
        path.reset();
        path.arcTo(centerX - bandWidth, centerY - bandWidth, centerX + bandWidth,
                centerY + bandWidth, 270, 270, false);
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius,
                centerY + smallRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // Four squares, each 2*dotSize/3 wide (6 px at size 450), sit at 45, 135, 225 and 315
        // degrees on a circle of radius dotSize around the centre. A fifth square is drawn at the
        // centre itself.
        startAngle = 45;
        while (startAngle < 405) {
            pointX = (float) ColorPaints.pointX(startAngle * Math.PI / 180,
                    dotSize, centerX);
            pointY = (float) IconGeometry.pointY(
                    startAngle * Math.PI / 180, dotSize, centerY);
            canvas.drawRect(pointX - dotSize / 3, pointY - dotSize / 3,
                    pointX + dotSize / 3, pointY + dotSize / 3, paint);
            startAngle += 90;
        }
        canvas.drawRect(centerX - dotSize / 3, centerY - dotSize / 3,
                centerX + dotSize / 3, centerY + dotSize / 3, paint);
        // This disc of radius smallRadius sits 10% of size below the gauge centre. innerBlur
        // softens it by half of the ringRadius that held at construction time.
        paint.setMaskFilter(innerBlur);
        canvas.drawCircle(centerX, centerY + (size * 10 / 100f), smallRadius, paint);
        // reset() clears the mask filter so the blur does not spread to later shapes. It also
        // clears colour, anti-aliasing and stroke width, which the next lines restore.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeUnit / 8f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a target of rings centred at 83% across and 115% down, both as fractions of size. The
     * first two circles and the open arc take whatever paint style the caller left. The last three
     * discs are filled, and the paint stays in FILL afterwards.
     */
    public final void drawConcentricRings(Canvas canvas) {
        // At size 450 with strokeUnit 10, this gives centre (373.5, 517.5), ringWidth 31.5,
        // ringRadius about 23.67, bandWidth 15.5, smallRadius 11, dotSize 8.5 and centerDotRadius
        // 4.5.
        centerX = size * 83 / 100f;
        centerY = size * 115 / 100f;
        ringWidth = size * 7 / 100f;
        ringRadius = size * 6 / 100f - strokeUnit / 3f;
        bandWidth = size * 4 / 100f - strokeUnit / 4f;
        smallRadius = size * 3 / 100f - strokeUnit / 4f;
        dotSize = size * 2 / 100f - strokeUnit / 20f;
        centerDotRadius = size / 100f;
        paint.setStrokeWidth(strokeUnit / 2f);
        canvas.drawCircle(centerX, centerY, ringWidth, paint);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.setStrokeWidth(strokeUnit / 6f);
        // The open arc's bounds lie twice ringWidth less strokeUnit/3 from the centre, a radius of
        // about 59.67 at size 450. It sweeps 250 degrees from -5, leaving a 110-degree gap.
        canvas.drawArc(
                (centerX - ringWidth * 2) + strokeUnit / 3f,
                (centerY - ringWidth * 2) + strokeUnit / 3f,
                centerX + ringWidth * 2 - strokeUnit / 3f,
                centerY + ringWidth * 2 - strokeUnit / 3f,
                -5,
                250,
                false,
                paint
        );
        paint.setStrokeWidth(strokeUnit / 7f);
        canvas.drawCircle(centerX, centerY, bandWidth, paint);
        canvas.drawCircle(centerX, centerY, smallRadius, paint);
        // Three filled discs of decreasing radius overlap at the centre. With a translucent colour
        // such as the palette's, the overlaps build up stronger colour toward the middle.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, ringWidth, paint);
        canvas.drawCircle(centerX, centerY, dotSize, paint);
        canvas.drawCircle(centerX, centerY, centerDotRadius, paint);
    }

    /**
     * Draws an outlined ring with a filled core at 40% of size across and 84% of height down, then
     * a line from the core's edge toward the right. It leaves the paint in STROKE.
     */
    public final void drawLinkedRing(Canvas canvas) {
        // At size 450 with strokeUnit 10, ringWidth is 15.5 and ringRadius is 11. That equals the
        // smallRadius drawConcentricRings leaves, so the line starts right at the filled core's
        // rim.
        ringWidth = size * 4 / 100f - strokeUnit / 4f;
        ringRadius = size * 3 / 100f - strokeUnit / 4f;
        centerX = size * 40 / 100f;
        centerY = height * 84 / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        canvas.drawCircle(centerX, centerY, ringWidth, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // smallRadius is whatever drawConcentricRings set last (3% of size minus strokeUnit/4), so
        // drawLinkedRing must run after drawConcentricRings.
        path.moveTo(centerX + smallRadius, centerY);
        // The line runs to 90% of size, 405 at size 450. The three ArcPainter.lineToOffset calls
        // then add further points to the same path before it is stroked once.
        path.lineTo(size - size * 10 / 100f, centerY);
        ArcPainter.lineToOffset(size * 5, 100, centerY, path, size - size * 5 / 100f);
        ArcPainter.lineToOffset(size * 10, 100, centerY, path, size - size * 5 / 100f);
        ArcPainter.lineToOffset(size * 15, 100, centerY, path, size - size * 10 / 100f);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws two rings of radial ticks centred at 24% across and 96% down, both as fractions of
     * size, which is 10% of size lower than drawSmallGauge's centre. One tick every 3 degrees
     * gives 120 ticks per ring, 240 in all.
     */
    public final void drawTickRings(Canvas canvas) {
        // For size 450, the inner ticks run from radius 54 in to 40.5 and the outer ticks from 81
        // in to 63, around the point (108, 432). ringRadius is left at 40.5, which the next onDraw
        // reads.
        ringWidth = size * 12 / 100f;
        ringRadius = size * 9 / 100f;
        bandWidth = size * 18 / 100f;
        smallRadius = size * 14 / 100f;
        centerX = size * 24 / 100f;
        centerY = size * 96 / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6f);
        for (int angle = 0; angle < 360; angle += 3) {
            // The path is reset before each tick, so each drawPath strokes only the new segment
            // rather than redrawing all earlier ones.
            path.reset();
            pointX = (float) ColorPaints.pointX(angle * Math.PI / 180,
                    ringWidth, centerX);
            pointY = (float) IconGeometry.pointY(angle * Math.PI /
                    180, ringWidth, centerY);
            lineEndX = (float) ColorPaints.pointX(angle * Math.PI / 180,
                    ringRadius, centerX);
            lineEndY = (float) IconGeometry.pointY(angle * Math.PI /
                    180, ringRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);
            path.reset();
            pointX = (float) ColorPaints.pointX(angle * Math.PI / 180, bandWidth, centerX);
            pointY = (float) IconGeometry.pointY(angle * Math.PI /
                    180, bandWidth, centerY);
            lineEndX = (float) ColorPaints.pointX(angle * Math.PI / 180,
                    smallRadius, centerX);
            lineEndY = (float) IconGeometry.pointY(angle * Math.PI /
                    180, smallRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill clears the previous frame before the grid is drawn.
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // tickSize is size/60, 7.5 at size 450, and sets the hexagon scale.
        tickSize = size / 60f;
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // hexagon grid background
        pointY = pointX = tickSize * 4;
        // At size 450 the hexagon radius is 15. angleStep is 60 degrees, so vertex k of each
        // hexagon sits at k times 60 degrees.
        radius = tickSize * 2;
        angleStep = 2 * Math.PI / 6;
        lineEndX = (float) (pointX + radius * Math.cos(angleStep * 1));
        secondX = (float) (pointX + radius * Math.cos(angleStep * 2));
        lineEndY = (float) IconGeometry.pointY(0, radius, pointY);
        float vertexY = (float) (pointY + radius * Math.sin(angleStep * 1));
        // stepX is radius * (cos 60 - cos 120), which equals radius (15 at size 450). stepY is the
        // distance from lineEndY to the 60-degree vertex and serves as half the row pitch.
        stepX = lineEndX - secondX;
        stepY = vertexY - lineEndY;
        float columnX = 0;
        // First pass: columns at 0, 45, 90 and so on, a pitch of stepX + 2*radius at size 450,
        // until past size + 6*tickSize (495). Rows repeat every 2*stepY down to height. Hexagons
        // are only added to the path here, and the single drawPath after both passes strokes them
        // all.
        while (columnX < size + (tickSize * 6)) {
            for (float d = 0; d < height; d += stepY * 2) {
                path.moveTo((float) ColorPaints.pointX(0, radius, columnX),
                        (float) IconGeometry.pointY(0, radius, d));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 1)),
                        (float) (d + radius * Math.sin(angleStep * 1)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 2)),
                        (float) (d + radius * Math.sin(angleStep * 2)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 3)),
                        (float) (d + radius * Math.sin(angleStep * 3)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 4)),
                        (float) (d + radius * Math.sin(angleStep * 4)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 5)),
                        (float) (d + radius * Math.sin(angleStep * 5)));
                path.lineTo((float) ColorPaints.pointX(0, radius, columnX),
                        (float) IconGeometry.pointY(0, radius, d));

            }
            columnX = stepX + (radius * 2 + columnX);
        }
        // The second pass shifts columns by radius + stepX/2 (22.5 at size 450) and rows down by
        // stepY, so its hexagons interlock with those of the first pass.
        columnX = radius + stepX / 2;
        while (columnX < size + (tickSize * 6)) {
            for (float d = stepY; d < height; d += stepY * 2) {
                path.moveTo((float) ColorPaints.pointX(0, radius, columnX),
                        (float) IconGeometry.pointY(0, radius, d));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 1)),
                        (float) (d + radius * Math.sin(angleStep * 1)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 2)),
                        (float) (d + radius * Math.sin(angleStep * 2)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 3)),
                        (float) (d + radius * Math.sin(angleStep * 3)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 4)),
                        (float) (d + radius * Math.sin(angleStep * 4)));
                path.lineTo((float) (columnX + radius * Math.cos(angleStep * 5)),
                        (float) (d + radius * Math.sin(angleStep * 5)));
                path.lineTo((float) ColorPaints.pointX(0, radius, columnX),
                        (float) IconGeometry.pointY(0, radius, d));

            }
            columnX = stepX + (radius * 2 + columnX);
        }
        canvas.drawPath(path, paint);
        // The colour switches to black for the blurred strip and the bands, which cover parts of
        // the grid rather than add colour.
        paint.setColor(Color.BLACK);


        // A black line strokeUnit*10 thick (100 at size 450) runs across the vertical middle.
        // outerBlur spreads it into a soft dark strip over the grid.
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setMaskFilter(outerBlur);
        canvas.drawLine(0, height / 2f, size, height / 2f, paint);
        // reset() drops outerBlur, so the bands and ticks that follow have sharp edges.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        // Integer division: size 450 gives 8. Below size 56 it would be 0 and the tick loops below
        // would never advance, so it is at least 1.
        tickInterval = Math.max(1, 18 * size / 1000);
        // bandHeight is 11% of size, 49.5 at size 450, and sets the depth of both the top and
        // bottom bands.
        bandHeight = 11 * size / 100f;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The top band's outline starts at the top-left corner and runs down half the band depth.
        // It then bevels at 45 degrees to full depth and runs across to bandHeight/2 short of the
        // right edge, where ColorPaints.lineToTwice continues it.
        path.moveTo(0, 0);
        path.lineTo(0, bandHeight / 2);
        path.lineTo(bandHeight / 2, bandHeight);
        path.lineTo(size - bandHeight / 2, bandHeight);

        ColorPaints.lineToTwice(path, size, bandHeight / 2, size, 0);
        ArcPainter.drawWithStyle(canvas, path, paint, Paint.Style.STROKE);
        path.moveTo(0, bandHeight);
        path.lineTo(size, bandHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeUnit / 4f);
        // Ticks run along the top band's lower edge every tickInterval pixels from 0 through size
        // inclusive: 57 ticks at size 450 (0, 8, ..., 448). Each tick gets a fresh path, so
        // earlier ticks are not stroked again.
        for (int n = 0; n <= size; n += tickInterval) {
            path.reset();
            path.moveTo(n, bandHeight);
            ColorPaints.lineToScaled(bandHeight, 126, 100, path, n);
            canvas.drawPath(path, paint);
        }
        path.reset();
        // The bottom band is a line bandHeight above the bottom edge, with ticks at the same
        // spacing. Each tick ends at the y value MathUtil.minusScaled derives from bandHeight,
        // 126/100 and height.
        path.moveTo(0, height - bandHeight);
        path.lineTo(size, height - bandHeight);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(strokeUnit / 4f);
        for (int n = 0; n <= size; n += tickInterval) {
            path.reset();
            path.moveTo(n, height - bandHeight);
            path.lineTo(n, MathUtil.minusScaled(bandHeight, 126, 100, height));
            canvas.drawPath(path, paint);
        }

        // For the main dial at size 450, the outer radius is 144, the band ring spans bandWidth
        // 180 to smallRadius 184.5, dotSize is 186.75 and the centre is (225, 121.5). tickRadius
        // is 131.04 and arcRadius is 118.08.
        paint.setColor(Color.parseColor(colors[0]));
        radius = size * 32 / 100f;
        bandWidth = size * 40 / 100f;
        smallRadius = size * 41 / 100f;
        dotSize = size * 415 / 1000f;
        centerX = size / 2f;
        centerY = size * 27 / 100f;
        tickRadius = (radius * 91) / 100;
        // ringRadius is not set in onDraw. On the first frame it holds the constructor value
        // (33.7% of size); after that it holds what drawLinkedRing left, so the dot size here
        // depends on the previous frame.
        tickDotSize = (ringRadius * 1) / 100;
        arcRadius = radius * 82 / 100f;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 8f);

        path.reset();
        // The outline starts with a 190-degree arc of radius from -30 through 160, then dips back
        // along the ringRadius circle at four notches joined by points scaled mostly from radius.
        // Those notch arcs use ringRadius: 151.65 on the first frame at size 450, and on later
        // frames the 40.5 that drawTickRings, called last, leaves. tickDotSize falls the same way,
        // from about 1.52 to 0.405.
        path.addArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, -30f, 190);

        path.lineTo(MathUtil.minusScaled(ringRadius, 95, 100, centerX),
                centerY + bandHeight);

        path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius, 160, -30, false);

        path.lineTo(MathUtil.minusScaled(radius, 68, 100, centerX),
                ArcPathHelper.plusScaled(radius, 92, 100, centerY));
        path.lineTo(MathUtil.minusScaled(radius, 56, 100, centerX),
                centerY + radius);
        path.lineTo(MathUtil.minusScaled(radius, 47, 100, centerX),
                ArcPathHelper.plusScaled(radius, 95, 100, centerY));


        path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius, 116, -52, false);

        path.lineTo(ArcPathHelper.plusScaled(radius, 56, 100, centerX),
                centerY + radius);
        path.lineTo(ArcPathHelper.plusScaled(radius, 68, 100, centerX),
                ArcPathHelper.plusScaled(radius, 92, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(radius, 68, 100, centerX),
                ArcPathHelper.plusScaled(radius, 80, 100, centerY));

        path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius, 50, -28, false);

        path.lineTo(ArcPathHelper.plusScaled(radius, 109, 100, centerX),
                ArcPathHelper.plusScaled(radius, 38, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(radius, 113, 100, centerX),
                ArcPathHelper.plusScaled(radius, 24, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(radius, 104, 100, centerX),
                ArcPathHelper.plusScaled(radius, 16, 100, centerY));

        path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius, 8, -27, false);

        path.lineTo(ArcPathHelper.plusScaled(radius, 107, 100, centerX),
                MathUtil.minusScaled(radius, 44, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(radius, 104, 100, centerX),
                MathUtil.minusScaled(radius, 51, 100, centerY));
        path.close();
        canvas.drawPath(path, paint);
        // Seventeen filled dots, one every 8 degrees from -10 through 118, lie on the tickRadius
        // circle.
        for (int angle = -10; angle < 125; angle += 8) {
            pointX = (float) ColorPaints.pointX(angle * Math.PI / 180, tickRadius, centerX);
            pointY = (float) IconGeometry.pointY(angle * Math.PI / 180, tickRadius, centerY);
            canvas.drawCircle(pointX, pointY, tickDotSize, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // A stroked 140-degree arc from -15 on arcRadius sits just inside the ring of dots.
        canvas.drawArc(
                centerX - arcRadius,
                centerY - arcRadius,
                centerX + arcRadius,
                centerY + arcRadius,
                -15,
                140,
                false,
                paint
        );

        // Eight filled pieces surround the dial, in angle groups near -15 to 5, 27 to 47, 69 to
        // 111 and 134 to 165 degrees. Pieces that begin on the bandWidth circle and return along
        // smallRadius alternate with pieces that begin on the dotSize circle. The edge of each
        // dotSize piece is traced by points scaled from smallRadius.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(
                centerX - bandWidth,
                centerY - bandWidth,
                centerX + bandWidth,
                centerY + bandWidth,
                -14,
                18
        );
        path.lineTo(ArcPathHelper.plusScaled(bandWidth, 102, 100, centerX),
                ArcPathHelper.plusScaled(bandWidth, 9, 100, centerY));
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius,
                centerY + smallRadius, 5, -20, false);
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(centerX - dotSize, centerY - dotSize, centerX + dotSize,
                centerY + dotSize, -15, 20);
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 104, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 11, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 105, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 2, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 103, 100, centerX),
                MathUtil.minusScaled(smallRadius, 1, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 101.5f, 100, centerX),
                MathUtil.minusScaled(smallRadius, 17, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 103, 100, centerX),
                MathUtil.minusScaled(smallRadius, 20, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 101, 100, centerX),
                MathUtil.minusScaled(smallRadius, 29, 100, centerY));
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - bandWidth,
                centerY - bandWidth,
                centerX + bandWidth,
                centerY + bandWidth,
                28,
                18
        );
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 68, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 73, 100, centerY));
        path.arcTo(
                centerX - smallRadius,
                centerY - smallRadius,
                centerX + smallRadius,
                centerY + smallRadius,
                47,
                -20,
                false
        );
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - dotSize,
                centerY - dotSize,
                centerX + dotSize,
                centerY + dotSize,
                27,
                20
        );
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 70, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 78, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 77, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 71, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 77, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 68, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 87, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 55, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 90, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 54, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 94, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 46, 100, centerY));
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - bandWidth,
                centerY - bandWidth,
                centerX + bandWidth,
                centerY + bandWidth,
                70,
                40
        );
        path.lineTo(MathUtil.minusScaled(smallRadius, 36, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 93, 100, centerY));
        path.arcTo(
                centerX - smallRadius,
                centerY - smallRadius,
                centerX + smallRadius,
                centerY + smallRadius,
                111,
                -42,
                false
        );
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - dotSize,
                centerY - dotSize,
                centerX + dotSize,
                centerY + dotSize,
                69,
                42
        );
        path.lineTo(MathUtil.minusScaled(smallRadius, 40, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 97, 100, centerY));
        path.lineTo(MathUtil.minusScaled(smallRadius, 26, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 102, 100, centerY));
        path.lineTo(MathUtil.minusScaled(smallRadius, 24, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 101, 100, centerY));
        // arcSize is 2% beyond dotSize (190.485 at size 450), so this piece's edge reaches just
        // past the dotSize arc it began on.
        float arcSize = dotSize * 102 / 100;
        path.arcTo(
                centerX - arcSize,
                centerY - arcSize,
                centerX + arcSize,
                centerY + arcSize,
                103,
                (float) -26,
                false
        );
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 26, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 102, 100, centerY));
        path.lineTo(ArcPathHelper.plusScaled(smallRadius, 40, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 97, 100, centerY));
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - bandWidth,
                centerY - bandWidth,
                centerX + bandWidth,
                centerY + bandWidth,
                135,
                29
        );
        path.lineTo(MathUtil.minusScaled(bandWidth, 99, 100, centerX),
                ArcPathHelper.plusScaled(bandWidth, 27, 100, centerY));
        path.arcTo(
                centerX - smallRadius,
                centerY - smallRadius,
                centerX + smallRadius,
                centerY + smallRadius,
                164,
                -30,
                false
        );
        ArcPainter.closeDrawReset(path, canvas, path, paint);

        path.addArc(
                centerX - dotSize,
                centerY - dotSize,
                centerX + dotSize,
                centerY + dotSize,
                134,
                31
        );

        path.lineTo(MathUtil.minusScaled(smallRadius, 102, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 26, 100, centerY));
        path.lineTo(MathUtil.minusScaled(smallRadius, 98, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 39, 100, centerY));
        path.lineTo(MathUtil.minusScaled(smallRadius, 95, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 40, 100, centerY));
        // This is the same radius as arcSize above, computed again for this piece.
        float arcSizeBig = dotSize * 102 / 100;
        path.arcTo(
                centerX - arcSizeBig,
                centerY - arcSizeBig,
                centerX + arcSizeBig,
                centerY + arcSizeBig,
                156,
                -14,
                false
        );
        path.lineTo(MathUtil.minusScaled(smallRadius, 82, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 67, 100, centerY));
        path.lineTo(MathUtil.minusScaled(smallRadius, 73, 100, centerX),
                ArcPathHelper.plusScaled(smallRadius, 77, 100, centerY));

        // This piece is closed and drawn by hand without clearing the path. drawSmallGauge resets it
        // before any further use.
        path.close();
        canvas.drawPath(path, paint);

        // drawSmallGauge leaves the paint in FILL, so style and stroke width are set again here.
        drawSmallGauge(canvas);
        // At size 450 the centre moves to (99, 81). A wide arc of radius 454.5 (101% of size) and
        // width strokeUnit is drawn first, then a thin arc at 414 (92%), both from 10 through 160
        // degrees.
        centerX = size * 22 / 100f;
        centerY = size * 18 / 100f;
        innerRingRadius = size * 101 / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        canvas.drawArc(
                centerX - innerRingRadius,
                centerY - innerRingRadius,
                centerX + innerRingRadius,
                centerY + innerRingRadius,
                10,
                150,
                false,
                paint
        );
        innerRingRadius = size * 92 / 100f;
        paint.setStrokeWidth(strokeUnit / 4f);
        canvas.drawArc(
                centerX - innerRingRadius,
                centerY - innerRingRadius,
                centerX + innerRingRadius,
                centerY + innerRingRadius,
                10,
                150,
                false,
                paint
        );
        // Fourteen ticks, one every 10 degrees from 10 through 140, run outward from the thin arc
        // by size*6/100. That term uses integer division, so size 450 gives 27 and size 455 also
        // gives 27 rather than 27.3.
        for (int angle = 10; angle < 150; angle += 10) {
            path.reset();
            pointX = (float) ColorPaints.pointX(angle * Math.PI / 180, innerRingRadius, centerX);
            pointY = (float) IconGeometry.pointY(angle * Math.PI / 180, innerRingRadius, centerY);
            lineEndX = (float) ColorPaints.pointX(angle * Math.PI / 180, innerRingRadius + (size * 6 / 100), centerX);
            lineEndY = (float) IconGeometry.pointY(angle * Math.PI / 180, innerRingRadius + (size * 6 / 100), centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);
        }
        // Keep this order. drawConcentricRings's first circles need the STROKE style set just above,
        // and drawLinkedRing builds its line from the smallRadius value drawConcentricRings leaves
        // behind.
        drawConcentricRings(canvas);
        drawLinkedRing(canvas);
        drawTickRings(canvas);
    }

}
