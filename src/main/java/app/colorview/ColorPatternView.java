/*
 * Draws a scaled circuit-trace pattern on a black background in one colour family that comes from
 * a fixed palette or a caller-supplied hex colour. The constructor picks a three-colour set,
 * derives every length from the view size, sets up the paints and builds two paths once.
 * setBrightness replaces the colour set and requests a redraw, and onDraw copies the current set
 * into the paints before stroking and filling the paths and marking the branch ends with dots.
 */
package app.colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.geom.IconGeometry;
import graphics.ColorPaints;
import numeric.MathUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a circuit-board like pattern in a selectable color.
 */
public final class ColorPatternView extends BaseCanvasView {
    /**
     * Both paths are built once in the constructor in pixel coordinates for the width and height
     * given there, so they do not follow later size changes.
     */
    public final Path branchPath, circuitPath;
    public final Paint basePaint, dotPaint, fillPaint, legacyFillPaint, linePaint;

    public final String hexCode;
    /**
     * Integer lengths kept as fields because onDraw reuses them to place the dots.
     */
    public final int heightEighth, heightQuarter, unit, unitFive, unitSix, quarterWidth, thirdWidth;
    public final int threeQuartersWidth, twoThirdsWidth;

    /**
     * Holds three colour strings: index 0 is the full colour, index 1 is used for strokes, and
     * index 2 is used for fills and dots.
     */
    public String[] colorSet;

    public ColorPatternView(Context context, int width, int height, int colorIndex, String colorHex) {
        super(context);

        hexCode = colorHex;

        // A colorIndex of -1 with a non-null hex selects the custom colour, with the two derived
        // colours built at alpha arguments 20 and 15. Any other index outside 0..19 falls back to
        // the first palette entry.
        if (colorIndex == -1 && colorHex != null) {
            colorSet = new String[]{IconGeometry.concat("#", colorHex), ColorPaints.hexWithAlpha(20, new StringBuilder("#"), colorHex), ColorPaints.hexWithAlpha(15, new StringBuilder("#"), colorHex)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorSet = colorList.get(colorIndex);
            } else {
                colorSet = colorList.get(0);
            }
        }

        // all lengths are derived from the view size so that the pattern scales with it
        final int baseUnit = width / 35;
        // The division runs before the multiplication, so each multiple of width / 35 is a whole
        // multiple of baseUnit. For width 700: baseUnit 20, unit 40, unitThree 60, unitFive 100.
        // For width 100, unit is 4 and not 200 / 35 = 5.
        unit = width / 35 * 2;
        // For width 700, unitThird = 20 / 3 = 6 and halfUnitThree = 60 / 2 = 30, both truncated
        // toward zero.
        final int unitThree = width / 35 * 3,
                unitFour = width / 35 * 4,
                unitSeven = width / 35 * 7,
                unitNine = width / 35 * 9,
                unitThird = baseUnit / 3,
                halfUnitThree = unitThree / 2;

        unitFive = width / 35 * 5;
        unitSix = width / 35 * 6;
        final int halfWidth = width / 2,
                fifthWidth = width / 5,
                tenthWidth = width / 10;

        // For height 800: heightQuarter 200, heightEighth 100, fifthHeight 160, tenthHeight 80,
        // twoThirdsHeight 533, fourFifthsHeight 640.
        heightQuarter = height / 4;
        heightEighth = height / 8;
        final int fifthHeight = height / 5,
                tenthHeight = height / 10, // 10% height
                twoThirdsHeight = height * 2 / 3,
                fourFifthsHeight = height * 4 / 5;

        quarterWidth = width / 4;
        thirdWidth = width / 3;
        twoThirdsWidth = width * 2 / 3;
        threeQuartersWidth = width * 3 / 4;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setDither(true);
        ArcPainter.applyStroke(colorSet[0], basePaint, 4);
        // set(basePaint) copies every setting of basePaint, and then only the colour and the 3 px
        // stroke width differ.
        linePaint = MathUtil.copyWithStyle(basePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        linePaint.set(basePaint);
        linePaint.setColor(Color.parseColor(colorSet[1]));
        linePaint.setStrokeWidth(3f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorSet[2]));
        legacyFillPaint = MathUtil.copyWithStyle(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        legacyFillPaint.setColor(Color.parseColor(colorSet[2]));
        // This setStyle runs last, so legacyFillPaint strokes the outline even though its copy was
        // made with FILL.
        legacyFillPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colorSet[2]));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Each moveTo below starts a separate subpath: a top, right, bottom and left cluster of
        // traces hugging the view edges.
        circuitPath = new Path();

        // top edge
        circuitPath.moveTo(0, 0);
        circuitPath.lineTo(0, heightEighth);
        circuitPath.lineTo(tenthWidth, heightEighth);
        circuitPath.lineTo(tenthWidth, heightEighth - baseUnit);
        // heightEighth - heightEighth / 2 is the y of the first step. For height 800 it is 100 -
        // 50 = 50.
        circuitPath.lineTo(fifthWidth, heightEighth - heightEighth / 2);
        circuitPath.lineTo(fifthWidth, heightEighth * 3 / 2 - baseUnit);
        circuitPath.lineTo(fifthWidth + baseUnit, unit);
        circuitPath.lineTo(width - halfWidth, unit);
        circuitPath.lineTo(width - halfWidth + baseUnit, baseUnit);

        // The inner lineToNextX result becomes the x argument of the outer call, and the outer
        // result is the x of this lineTo at y heightEighth - baseUnit.
        circuitPath.lineTo(ArcPathHelper.lineToNextX(circuitPath, ArcPathHelper.lineToNextX(circuitPath, width - quarterWidth, baseUnit, width, quarterWidth, unit), unitThree, width, quarterWidth, unit), heightEighth - baseUnit);
        circuitPath.lineTo(width - baseUnit, heightEighth - baseUnit);
        circuitPath.lineTo(width - baseUnit, heightQuarter);
        circuitPath.lineTo(width, heightQuarter);
        circuitPath.lineTo(width, unit);
        circuitPath.lineTo(width - baseUnit, 0);
        circuitPath.lineTo(0, 0);

        // right edge
        circuitPath.moveTo(width, heightQuarter - baseUnit);
        circuitPath.lineTo(width - quarterWidth, heightEighth - heightEighth);
        circuitPath.lineTo(width - quarterWidth, heightEighth);

        circuitPath.lineTo(width - unitThree, heightEighth + heightEighth);
        circuitPath.lineTo(width - unitThree, height - tenthHeight);
        circuitPath.lineTo(width, height - baseUnit);
        circuitPath.lineTo(ArcPathHelper.lineToNextX(circuitPath, width, heightEighth + heightEighth - unitThree, width, quarterWidth, unitThree), heightEighth - unitThree);
        circuitPath.lineTo(width - baseUnit, heightEighth - heightEighth);
        circuitPath.lineTo(width, heightEighth - heightEighth);
        circuitPath.lineTo(width, heightQuarter - baseUnit);

        // bottom edge
        circuitPath.moveTo(0, height);
        circuitPath.lineTo(0, height - unitThree);
        circuitPath.lineTo(quarterWidth, height - unitThree);
        circuitPath.lineTo(quarterWidth + baseUnit, height - unitFive);
        circuitPath.lineTo(halfWidth + baseUnit, height - unitFive);
        circuitPath.lineTo(halfWidth + unitFour, height - unitNine);
        circuitPath.lineTo(width - unitThree, height - unitNine);
        circuitPath.lineTo(width, height - unitSeven);
        circuitPath.lineTo(width, height);
        circuitPath.lineTo(0, height);

        // left edge
        circuitPath.moveTo(0, fifthHeight);
        circuitPath.lineTo(unit, fifthHeight + unit);
        circuitPath.lineTo(unit, heightQuarter + unitThree);
        circuitPath.lineTo(unitFour, heightQuarter + unitFive);
        circuitPath.lineTo(unitFour, heightEighth - baseUnit);
        circuitPath.lineTo(unit, heightEighth + baseUnit);
        circuitPath.lineTo(unit, twoThirdsHeight);
        circuitPath.lineTo(unitThird, twoThirdsHeight + baseUnit);
        circuitPath.lineTo(unitThird, fourFifthsHeight);

        circuitPath.lineTo(halfUnitThree, fourFifthsHeight + baseUnit);
        circuitPath.lineTo(halfUnitThree, height - unitFive);
        circuitPath.lineTo(unitThird, height - unitFour);
        circuitPath.lineTo(unitThird, height);
        circuitPath.lineTo(0, height);
        circuitPath.lineTo(0, heightEighth);
        circuitPath.lineTo(unit, heightEighth - unit);
        circuitPath.lineTo(unit, heightQuarter + unitSix);
        circuitPath.lineTo(0, heightQuarter + unitFour);
        circuitPath.lineTo(0, fifthHeight);

        // Four open polylines, each started by its own moveTo. The final point of each is where
        // onDraw places a dot.
        branchPath = new Path();
        branchPath.moveTo(0, heightQuarter);
        branchPath.lineTo(quarterWidth, heightQuarter);
        branchPath.lineTo(quarterWidth + unit, heightQuarter - unit);
        branchPath.lineTo(threeQuartersWidth, heightQuarter - unit);
        branchPath.moveTo(width, heightEighth + unitThree);
        branchPath.lineTo(threeQuartersWidth, unitThree + heightEighth);
        branchPath.lineTo(threeQuartersWidth - unit, heightEighth + unitFive);
        branchPath.lineTo(quarterWidth, heightEighth + unitFive);
        branchPath.moveTo(0, heightEighth - unitSix);
        branchPath.lineTo(thirdWidth - unit, heightEighth - unitSix);
        branchPath.moveTo(width, heightEighth - unitSix);
        branchPath.lineTo(twoThirdsWidth + unit, heightEighth - unitSix);
    }

    @Override
    public final void setBrightness(int colorSet) {
        // The parameter shadows the colorSet field and is the alpha value passed to the helpers.
        // hex must lack a leading '#', because one is prepended here and Color.parseColor rejects
        // "##...". A palette view has no hexCode and keeps its entry's "#RRGGBB" colour.
        final String hex = hexCode != null ? hexCode : this.colorSet[0].substring(1);
        // The third entry comes from hexWithAlphaStep with a step argument of 5, and the other two
        // follow the same hex and alpha.
        this.colorSet = new String[]{"#" + hex, ColorPaints.hexWithAlpha(colorSet, new StringBuilder("#"), hex), ColorPaints.hexWithAlphaStep(colorSet, 5, new StringBuilder("#"), hex)};
        // Redraws the view. onDraw reads the new array and copies its colours into the paints,
        // because this method does not touch the paints itself.
        invalidate();
    }

    @Override
    public final void onReset() {
        // nothing to reset
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha argument 20 that the constructor uses for the second colour of a
        // custom hex.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls. Its 20 entries are the valid colorIndex values 0..19.
        final List<String[]> possibleColorList = new LinkedList<>();
        // Each entry uses #RRGGBB followed by #AARRGGBB forms, which prefix the same colour with
        // alpha 0x26 and 0x1A.
        possibleColorList.add(new String[]{"#0BD318", "#260BD318", "#1A0BD318"});
        possibleColorList.add(new String[]{"#FFCD02", "#26FFCD02", "#1AFFCD02"});
        possibleColorList.add(new String[]{"#FF0000", "#26FF0000", "#1AFF0000"});
        possibleColorList.add(new String[]{"#87CEFA", "#2687CEFA", "#1A87CEFA"});
        possibleColorList.add(new String[]{"#01FDD7", "#2601FDD7", "#1A01FDD7"});
        possibleColorList.add(new String[]{"#b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        possibleColorList.add(new String[]{"#C86EDF", "#26C86EDF", "#1AC86EDF"});
        possibleColorList.add(new String[]{"#808000", "#26808000", "#1A808000"});
        possibleColorList.add(new String[]{"#F0A30A", "#26F0A30A", "#1AF0A30A"});
        possibleColorList.add(new String[]{"#A04000", "#26A04000", "#1AA04000"});
        possibleColorList.add(new String[]{"#CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        possibleColorList.add(new String[]{"#76608A", "#2676608A", "#1A76608A"});
        possibleColorList.add(new String[]{"#87794E", "#2687794E", "#1A87794E"});
        possibleColorList.add(new String[]{"#D80073", "#26D80073", "#1AD80073"});
        possibleColorList.add(new String[]{"#6D8764", "#266D8764", "#1A6D8764"});
        possibleColorList.add(new String[]{"#825A2C", "#26825A2C", "#1A825A2C"});
        possibleColorList.add(new String[]{"#4d79ff", "#264d79ff", "#1A4d79ff"});
        possibleColorList.add(new String[]{"#ff6600", "#26ff6600", "#1Aff6600"});
        possibleColorList.add(new String[]{"#6A00FF", "#266A00FF", "#1A6A00FF"});
        possibleColorList.add(new String[]{"#1BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to opaque black first, so the translucent colours drawn next
        // blend only with black.
        canvas.drawColor(Color.BLACK);

        // The paints are refreshed from colorSet on every draw, because setBrightness replaces the
        // array after the constructor has set the paints.
        basePaint.setColor(Color.parseColor(colorSet[0]));
        linePaint.setColor(Color.parseColor(colorSet[1]));
        fillPaint.setColor(Color.parseColor(colorSet[2]));
        legacyFillPaint.setColor(Color.parseColor(colorSet[2]));
        dotPaint.setColor(Color.parseColor(colorSet[2]));

        // The outline is stroked first, and then the same path is filled with fillPaint's default
        // FILL style. Each closed subpath gets a translucent interior under the stroked trace.
        canvas.drawPath(circuitPath, linePaint);
        canvas.drawPath(circuitPath, fillPaint);
        canvas.drawPath(branchPath, linePaint);
        // legacyFillPaint has STROKE style, so this draws the branch lines again over the
        // linePaint stroke instead of filling them.
        canvas.drawPath(branchPath, legacyFillPaint);

        // dots
        canvas.drawCircle(threeQuartersWidth, heightQuarter - unit, 20.0f, dotPaint);
        canvas.drawCircle(quarterWidth, unitFive + heightEighth, 20.0f, dotPaint);
        canvas.drawCircle(thirdWidth - unit, heightEighth - unitSix, 20.0f, dotPaint);
        canvas.drawCircle(twoThirdsWidth + unit, heightEighth - unitSix, 20.0f, dotPaint);
    }
}
