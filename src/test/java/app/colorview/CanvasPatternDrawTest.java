package app.colorview;

import static app.widget.LineIconDrawTest.assertPixel;
import static app.widget.LineIconDrawTest.draw;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The full-view patterns, drawn on black, in palette colours and in custom colours whose alpha
 * is a percentage: 10 gives 0x1A, 15 gives 0x26 and 20 gives 0x33, as in the palettes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasPatternDrawTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * At 700 x 800 the bottom trace's top edge runs along y 700 from x 195 to 370: the row above
     * it shows the line colour (entry 1) and the area below it the fill colour (entry 2).
     */
    static void assertPattern(ColorPatternView view, int line, int fill) {
        Bitmap bitmap = draw(view, 700, 800);
        assertPixel(bitmap, 280, 699, line);
        assertPixel(bitmap, 350, 770, fill);
        assertPixel(bitmap, 350, 400, 0xFF000000);
    }

    @Test
    public void colorPatternViewDrawsPaletteAndCustomColours() {
        // Entry 2 is "#FF0000" at 0x26 and 0x1A.
        ColorPatternView palette = new ColorPatternView(context, 700, 800, 2, null);
        assertPattern(palette, 0xFF260000, 0xFF1A0000);
        // A new alpha keeps the entry's colour.
        palette.setBrightness(40);
        assertPattern(palette, 0xFF660000, 0xFF590000);
        // A custom colour starts at 20% and 15%.
        ColorPatternView custom = new ColorPatternView(context, 700, 800, -1, "FFFFFF");
        assertPattern(custom, 0xFF333333, 0xFF262626);
        // 40% for the lines, 5 less for the fill.
        custom.setBrightness(40);
        assertPattern(custom, 0xFF666666, 0xFF595959);
    }

    /**
     * At size 450 and height 800 the hexagon grid has an edge along y 662.5 from x 37.5 to 52.5,
     * drawn in colors[0] on black. The same grid under the black top band stays hidden.
     */
    static Bitmap assertDial(SpiroDialView view, int grid) {
        Bitmap bitmap = draw(view, 450, 800);
        assertPixel(bitmap, 45, 662, grid);
        assertPixel(bitmap, 45, 38, 0xFF000000);
        return bitmap;
    }

    @Test
    public void spiroDialViewDrawsPaletteAndCustomColours() {
        // Entry 1 is "#30FF0000"; a new alpha keeps its colour.
        SpiroDialView palette = new SpiroDialView(context, 450, 800, 1, null, false);
        // On the first frame the main dial's hub is a band just outside radius, filled in
        // colors[0]: (364, 77) lies in it, between grid lines.
        assertPixel(assertDial(palette, 0xFF300000), 364, 77, 0xFF300000);
        palette.setBrightness(50);
        assertDial(palette, 0xFF800000);
        // Below size 56 the ticks are still spaced apart, so the draw ends.
        draw(new SpiroDialView(context, 40, 80, 1, null, false), 40, 80);
        // A custom colour starts at 10%, or at 0x4D in opacity mode.
        SpiroDialView custom = new SpiroDialView(context, 450, 800, -1, "FFFFFF", false);
        assertDial(custom, 0xFF1A1A1A);
        assertDial(new SpiroDialView(context, 450, 800, -1, "FFFFFF", true), 0xFF4D4D4D);
        custom.setBrightness(50);
        assertDial(custom, 0xFF808080);
    }
}
