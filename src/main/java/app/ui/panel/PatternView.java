/*
 * Draws a decorative frame pattern on a Canvas in one of two styles, chosen at construction. The
 * detailed style uses strokes, slanted ticks and hatch marks; the plain style is a cut-corner
 * outline with tinted corner triangles. Coordinates are multiples of unit, a fixed fraction of the
 * width, plus offsets from width and height, so the pattern scales with the size passed in.
 * setColorHex() stores the colour and invalidates, and the next onDraw() repaints everything from
 * colorHex, reusing one Paint and one Path for every shape.
 */
package app.ui.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.Launcher;

import app.colorview.ArcPainter;
import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import app.ui.Styleable;
import graphics.ColorPaints;

// 장식용 테두리 패턴 뷰. mode 0: 상세 테두리 패턴 / mode 1: 단순 테두리.
// setColorHex → invalidate로 다시 그림.
public final class PatternView extends RelativeLayout implements Styleable
{
    public final int width;
    public final int height;
    /**
     * Grid step for all coordinates: width/30 in the plain style and width/40 in the detailed one.
     * It uses integer division, so widths under 30 or 40 give 0 and collapse the drawing.
     */
    public final int unit;
    public String colorHex = "";
    public final Paint paint;
    public final Path path;
    public final int mode;

    /**
     * This overload is used when the context's static type is not Launcher, and it gives the plain
     * style. With width 600, unit is 20.
     */
    public PatternView(Context context, int _width, int _height, String hex) {
        super(context);
        // A layout skips onDraw by default; this one draws even with no background set.
        setWillNotDraw(false);
        mode = 1;
        this.width = _width;
        this.height = _height;
        unit = width / 30;
        colorHex = hex;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Java picks this overload by the argument's compile-time type. Only a reference typed as
     * Launcher gets the detailed style; the same Launcher passed as a plain Context goes to the
     * other constructor.
     */
    public PatternView(Launcher context, int _width, int _height, String hex) {
        super(context);
        // A layout skips onDraw by default; this one draws even with no background set.
        setWillNotDraw(false);
        mode = 0;
        this.width = _width;
        this.height = _height;
        this.colorHex = hex;
        unit = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColorHex(String hex) {
        colorHex = hex;
        invalidate();
    }

    /**
     * No text is drawn, so a typeface has no effect.
     */
    @Override
    public final void setTypeface(Typeface tf) {
    }

    /**
     * Nothing needs recomputing, because onDraw reads colorHex and the sizes directly each time.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Detailed style. The backdrop is an opaque black rectangle, then the same rectangle
        // coloured from colorHex with a "#30" prefix. After that the paint switches to the plain
        // "#" prefix for the strokes.
        if (mode == 0) {
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawRect(0, 0, width, height, paint);
            ColorPaints.applyColor(new StringBuilder("#30"), colorHex, paint);
            canvas.drawRect(0, 0, width, height, paint);
            ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);

            paint.setStyle(Paint.Style.STROKE);
            // Integer division: a unit below 6 gives stroke width 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(unit * 2, unit * 4);
            path.lineTo(unit * 5, unit / 2);
            path.lineTo(unit * 15, unit / 2);
            path.lineTo(unit * 16, unit * 1.5f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(unit * 12, unit / 2);
            path.lineTo(unit * 11, unit * 1.5f);
            path.lineTo(unit * 4, unit * 1.5f);
            canvas.drawPath(path, paint);

            // Row of parallelograms along the top edge, 2 unit apart. The bound of 22 unit plus a
            // quarter stops after the start at 22 unit, so four are drawn, at 16, 18, 20 and 22
            // unit.
            int i = unit*16;
            while(i<=unit*22+unit/4){
                path.reset();
                path.moveTo(i, unit / 2);
                path.lineTo(i + unit, unit / 2);
                path.lineTo(i + unit * 2, unit * 1.5f);
                path.lineTo(i + unit, unit * 1.5f);
                path.close();
                canvas.drawPath(path, paint);
                i = i + unit*2;
            }

            path.reset();
            // Top-right segment, running along the top edge to one unit short of the right side
            // and back along a lower line to 33 unit.
            path.moveTo(unit * 24, unit / 2);
            path.lineTo(unit * 25, unit * 1.5f);
            path.lineTo(unit * 28, unit * 1.5f);
            path.lineTo(unit * 29, unit / 2);
            path.lineTo(width - unit, unit / 2);
            path.lineTo(width - unit * 2, unit * 1.5f);
            path.lineTo(unit * 34, unit * 1.5f);
            path.lineTo(unit * 33, unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            // The right side runs down to 60% of the height, then the path turns along the bottom
            // edge, with the ColorPaints helpers given the x positions of each point there.
            path.moveTo(width - unit / 2, unit * 9.5f);
            path.lineTo(width - unit * 1.5f, unit * 7.5f);
            path.lineTo(width - unit * 1.5f, unit * 1.5f + unit / 4);
            path.lineTo(width - unit / 2, unit / 4 + unit / 2);
            path.lineTo(width - unit / 2, height*60/100);
            path.lineTo(width - unit, height*60/100+ unit);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, width - unit);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, unit*35);
            path.lineTo(unit * 34, height-unit/2);
            path.lineTo(unit * 29, height-unit/2);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, unit*28);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, unit*24);
            path.lineTo(unit * 23, height - unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            // Continues the bottom edge leftward from 23 unit and climbs the left side back to (2
            // unit, 4 unit), where the first top path began, which completes the outer frame.
            ArcPathHelper.moveToAboveBottom(unit, 1.5f, height, path, unit*23);
            path.lineTo(unit * 22, height-unit/2);
            path.lineTo(unit * 16, height-unit/2);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, unit*15);
            ColorPaints.lineToAboveBottom(unit, 1.5f, height, path, unit*8);
            path.lineTo(unit * 7, height - unit / 2);
            path.lineTo(unit * 2, height - unit / 2);
            path.lineTo(unit * 2, unit * 4);
            canvas.drawPath(path, paint);

            path.reset();
            // Short bracket outside the frame, from the bottom-left corner up to 75% of the
            // height.
            path.moveTo(unit * 2, height - unit / 2);
            path.lineTo(unit, height - unit / 2);
            path.lineTo(unit, height*75/100);
            path.lineTo(unit * 2, height*75/100 - unit);
            canvas.drawPath(path, paint);

            path.reset();
            // Two small stroked triangles in the bottom corners, each 2 unit on a side.
            path.moveTo(width - unit * 2, height - unit * 2);
            path.lineTo(width - unit * 2, height - unit * 4);
            path.lineTo(width - unit * 4, height - unit * 2);
            ArcPainter.closeDrawReset(path, canvas, path, paint);

            path.moveTo(unit * 3, height - unit * 2);
            path.lineTo(unit * 3, height - unit * 4);
            path.lineTo(unit * 5, height - unit * 2);
            path.close();
            canvas.drawPath(path, paint);

            // The remaining shapes are filled rather than stroked.
            paint.setStyle(Paint.Style.FILL);

            // Although named y, the loop variable is an x position. It draws four slanted ticks on
            // the bottom edge at 35, 36, 37 and 38 unit.
            for(int y = unit*35; y<=unit*38; y=y+unit){
                path.reset();
                path.moveTo(y, height-unit/2);
                path.lineTo(y+ unit *0.3f, height-unit);
                path.lineTo(y+ unit *0.8f, height-unit);
                path.lineTo(y+ unit *0.5f, height-unit/2);
                path.close();
                canvas.drawPath(path, paint);
            }

            // Ticks stepping leftward by 1.25 unit. With unit 27 the step is 33, giving starts at
            // 594, 561, 528, 495 and 462; 429 falls below 17 unit (459), so five are drawn.
            for(int y = unit*22; y>=unit*17; y=y-(unit+unit/4)){
                path.reset();
                path.moveTo(y, height-unit*2);
                path.lineTo(y- unit *0.6f, height-unit);
                path.lineTo(y- unit *1.1f, height-unit);
                path.lineTo(y- unit *0.5f, height-unit*2);
                path.close();
                canvas.drawPath(path, paint);
            }

            path.reset();
            path.moveTo(unit*15, height-unit/2);
            path.lineTo(unit*8, height-unit/2);
            path.lineTo(unit*8.5f, height-unit);
            path.lineTo(unit*14.5f, height-unit);
            ArcPainter.closeDrawReset(path, canvas, path, paint);

            // Filled bar against the left edge, between half and 73% of the height.
            path.moveTo(unit, height*73/100);
            path.lineTo(unit, height/2);
            path.lineTo(unit+ unit /2, height/2+ unit);
            path.lineTo(unit+ unit /2, height*73/100 - unit);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(unit / 2);
            // Diagonal hatch lines on the left edge from 35% to just past half the height, one
            // unit apart. With height 600 and unit 27 they start at y 223, 250, 277 and 304.
            for(int y = height*35/100+ unit /2; y<=height/2+ unit; y = y+unit){
                canvas.drawLine(unit*2, y, unit, y-unit, paint);
            }

            path.reset();
            // Upper filled bar on the left edge, from 4 unit down to just above the hatch lines.
            path.moveTo(unit, height*35/100- unit);
            path.lineTo(unit, unit*4);
            path.lineTo(unit+ unit /2, unit*5);
            path.lineTo(unit+ unit /2, height*35/100- unit*2);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            // Plain style: a stroked outline with cut corners, then tinted corner triangles.
            super.onDraw(canvas);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);

            // Eight-point outline. The bottom-left and top-right corners are cut diagonally by 3.5
            // unit, and the other two by 1.5 unit.
            path.moveTo(unit / 2, unit * 2);
            path.lineTo(unit / 2, height - unit * 4);
            path.lineTo(unit * 4, height - unit / 2);
            path.lineTo(width - unit * 2, height - unit / 2);
            path.lineTo(width - unit / 2, height - unit * 2);
            path.lineTo(width - unit / 2, unit * 4);
            path.lineTo(width - unit * 4, unit / 2);
            path.lineTo(unit * 2, unit / 2);
            path.close();

            // Triangles fitted into the two wide cuts, stroked in the same path as the outline.
            path.moveTo(unit / 2, height - unit * 3);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit * 3, height - unit / 2);
            path.close();

            path.moveTo(width - unit / 2, unit * 3);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit * 3, unit / 2);
            ArcPainter.closeDrawReset(path, canvas, path, paint);

            // The same two triangles again, now filled, with the FILL style and a "#40" prefix
            // passed along with colorHex.
            ColorPaints.applyColor(IconGeometry.stylePaint(paint, Paint.Style.FILL, "#40"), colorHex, paint);
            path.moveTo(unit / 2, height - unit * 3);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit * 3, height - unit / 2);
            path.close();

            path.moveTo(width - unit / 2, unit * 3);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit * 3, unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
