package app.widget;

import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.lwsipl.visionarylauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.geom.CameraIcon;
import app.ui.panel.PatternView;
import app.ui.panel.ShapeIcon;
import ui.shape.ShapeConfig;

/** Line icons drawn into bitmaps, sampled inside strokes and fills their comments place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineIconDrawTest {
    static final String HEX = "FF8000";
    static final int OPAQUE = 0xFFFF8000, RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;

    final Context context = RuntimeEnvironment.getApplication();

    public static Bitmap draw(View view, int width, int height) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** view as the only child of a parent: the parent has a background, the view none. */
    static Bitmap drawInParent(View view, int width, int height) {
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view, width, height);
        return draw(parent, width, height);
    }

    /** Each of alpha, red, green and blue within 8 of argb. */
    public static void assertPixel(Bitmap bitmap, int x, int y, int argb) {
        int actual = bitmap.getPixel(x, y);
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((actual >>> shift & 0xFF) - (argb >>> shift & 0xFF)) > 8) {
                fail(String.format("pixel (%d, %d) is %08X, expected %08X", x, y, actual, argb));
            }
        }
    }

    @Test
    public void iconViewFillsItsBandsAt0xA6OverTheOutline() {
        Bitmap bitmap = draw(new IconView(context, 600, 400, HEX), 600, 400);
        // Band from (554, 287) down 45° to (584, 317), built by lineToNextX and insetY.
        assertPixel(bitmap, 560, 298, 0xA6FF8000);
        // Band between (480, 354) and (510, 334), built by the nested lineToNextX and offsetY.
        assertPixel(bitmap, 495, 344, 0xA6FF8000);
        // Opaque dot at (thirteenthWidth, halfHeight + tenthHeight).
        assertPixel(bitmap, 46, 240, OPAQUE);
        assertPixel(bitmap, 300, 100, 0);
    }

    @Test
    public void glyphViewFillsTheTopRightCornerAt0x33() {
        Bitmap bitmap = draw(new GlyphView(context, 600, 400, HEX), 600, 400);
        assertPixel(bitmap, 580, 10, 0x33FF8000);
        assertPixel(bitmap, 560, 298, 0xA6FF8000);
        // Ring of radius 30 around (46, 70).
        assertPixel(bitmap, 75, 70, OPAQUE);
    }

    @Test
    public void patternViewDrawsBothModes() {
        // Mode 1, unit 20: the frame's left edge at x 10 and the two corner triangles filled at
        // 0x40, the top right one with its long side stroked as well.
        Bitmap frame = draw(new PatternView(context, 600, 600, HEX), 600, 600);
        assertPixel(frame, 10, 300, OPAQUE);
        assertPixel(frame, 20, 580, 0x40FF8000);
        assertPixel(frame, 580, 20, 0x40FF8000);
        assertPixel(frame, 565, 35, OPAQUE);
        assertPixel(frame, 300, 300, 0);
        assertPixel(drawInParent(new PatternView(context, 600, 600, HEX), 600, 600), 10, 300, OPAQUE);

        // Mode 0, unit 20: black tinted at 0x30, and the bottom edge runs 1.5 units up, at y 570.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).get();
        Bitmap pattern = draw(new PatternView(launcher, 800, 600, HEX), 800, 600);
        assertPixel(pattern, 400, 300, 0xFF301800);
        assertPixel(pattern, 740, 570, OPAQUE);
        assertPixel(pattern, 230, 570, OPAQUE);
    }

    @Test
    public void shapeIconTintsItsOutlineAndFillsBothTabs() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).get();
        Bitmap bitmap = draw(new ShapeIcon(launcher, 400, 200, HEX), 400, 200);
        // Inside the outline: black under the 0x4D tint.
        assertPixel(bitmap, 200, 100, 0xFF4D2700);
        // The tabs sit outside the outline, between a quarter and 1.5 units from the top and
        // bottom edges.
        assertPixel(bitmap, 60, 9, OPAQUE);
        assertPixel(bitmap, 350, 192, OPAQUE);
        assertPixel(drawInParent(new ShapeIcon(launcher, 400, 200, HEX), 400, 200), 60, 9, OPAQUE);
    }

    @Test
    public void cameraIconDrawsShapeTypesZeroToSix() {
        ShapeConfig config = new ShapeConfig();
        config.size = 200;
        config.inset = 0.2f;
        config.colors = new String[]{"FF0000", "00FF00", "0000FF"};
        config.gradients = new String[][]{{"FF0000", "0000FF", "00FF00"}};
        // The lens is centred at (100, 108): a disc of radius 24 in a hole of radius 40. The body
        // ends 16 px above the bottom. Columns: type, x, y, colour.
        int[][] expected = {
            {0, 100, 108, GREEN}, {0, 100, 140, 0}, {0, 30, 120, GREEN},
            {1, 100, 108, GREEN}, {1, 100, 195, RED}, {1, 100, 170, 0xFFB90046},
            {2, 47, 90, GREEN}, {2, 197, 100, BLUE}, {2, 100, 60, 0},
            {3, 100, 108, GREEN}, {3, 100, 140, 0xFF660099},
            {4, 100, 108, GREEN}, {4, 100, 140, RED},
            {5, 100, 108, GREEN}, {5, 100, 195, 0}, {5, 100, 170, 0xFFB90046},
            {6, 150, 170, GREEN}, {6, 30, 120, 0xFF7D0082},
        };
        Bitmap[] bitmaps = new Bitmap[7];
        for (int[] row : expected) {
            if (bitmaps[row[0]] == null) {
                config.shape = row[0];
                bitmaps[row[0]] = draw(new CameraIcon(context, config), 200, 200);
            }
            assertPixel(bitmaps[row[0]], row[1], row[2], row[3]);
        }
        assertPixel(drawInParent(new CameraIcon(context, config), 200, 200), 150, 170, GREEN);
    }
}
