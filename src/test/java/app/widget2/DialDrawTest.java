package app.widget2;

import static app.widget.LineIconDrawTest.assertPixel;
import static app.widget.LineIconDrawTest.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lwsipl.visionarylauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.theme.SpinnerView;
import format.GaugeConfig;

/** Dials and rings drawn into bitmaps, sampled at radii their comments give. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialDrawTest {
    static final String HEX = "FF8000";
    static final int OPAQUE = 0xFFFF8000, HALF = 0x80FF8000;

    final Context context = RuntimeEnvironment.getApplication();

    /** Size 300 and thicknessPercent 20: a ring 9 px wide whose outer edge meets the view's. */
    static GaugeConfig config(int labelHeightPercent, int markPercent) {
        GaugeConfig config = new GaugeConfig();
        config.size = 300;
        config.thicknessPercent = 20;
        config.labelHeightPercent = labelHeightPercent;
        config.markPercent = markPercent;
        config.colorHex = HEX;
        return config;
    }

    @Test
    public void gaugeViewDrawsFrameMarksAndPointerOverItsRings() {
        Bitmap bitmap = draw(new GaugeView(context, config(0, 25)), 300, 300);
        // The full circle at radius 120, at 45°, between two marks.
        assertPixel(bitmap, 234, 234, OPAQUE);
        // The frame at the top, and the mark under it running in from radius 141 to 112.
        assertPixel(bitmap, 150, 3, OPAQUE);
        assertPixel(bitmap, 150, 25, OPAQUE);
        assertPixel(bitmap, 183, 24, 0);
        // markPercent 25 turns the pointer to 3 o'clock.
        assertPixel(bitmap, 200, 150, OPAQUE);
        assertPixel(bitmap, 100, 150, 0);
    }

    @Test
    public void percentDialViewDrawsItsLayersUnderThePointer() {
        Bitmap bitmap = draw(new PercentDialView(context, config(20, 10)), 300, 300);
        // Half-opaque circle at innerRadius 100, at 265°.
        assertPixel(bitmap, 141, 50, HALF);
        // Thick tick at radius 130, between 0° and 10°.
        assertPixel(bitmap, 279, 161, OPAQUE);
        assertPixel(bitmap, 150, 4, OPAQUE);
        // markPercent 10 turns the pointer 36° clockwise from 12 o'clock.
        assertPixel(bitmap, 179, 109, OPAQUE);
    }

    @Test
    public void spokeDialViewDrawsFromTheRadiusAndUnitItsCallerSets() {
        SpokeDialView view = new SpokeDialView(context);
        view.config = config(0, 0);
        view.centerX = view.centerY = 120;
        view.radius = 100;
        view.unit = 10;
        view.arcBounds = new RectF();
        Bitmap bitmap = draw(view, 240, 240);
        // Outer arc (120° to 240°) at radius 100, 10 px wide.
        assertPixel(bitmap, 20, 120, OPAQUE);
        // Half-opaque circle at innerRadius 60, at 20°.
        assertPixel(bitmap, 176, 140, HALF);
        assertPixel(bitmap, 120, 90, 0);
    }

    @Test
    public void spinnerViewDrawsIntoTheCallersBounds() {
        Launcher.config = new GaugeConfig();
        Launcher.config.themeColor = HEX;
        SpinnerView spinner = new SpinnerView(Robolectric.buildActivity(Launcher.class).get()) {
        };
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        spinner.drawSpinner(new Canvas(bitmap), new Paint(Paint.ANTI_ALIAS_FLAG), new RectF(0, 0, 400, 400));
        // Unit 10: the outer arc through 180° at radius 200, and the half-opaque circle at 160.
        assertPixel(bitmap, 3, 200, OPAQUE);
        assertPixel(bitmap, 350, 254, HALF);
        assertPixel(bitmap, 200, 200, 0);
    }

    @Test
    public void colorRingViewDrawsTheLowerHalfRingAndTheSplitInnerRing() {
        ColorRingView view = new ColorRingView(context, 200, 200, HEX);
        view.setBackgroundColor(Color.TRANSPARENT);
        Bitmap bitmap = draw(view, 200, 200);
        // strokeUnit 10: outer radius 90 below the centre only, inner radius 65 above and below.
        assertPixel(bitmap, 100, 189, OPAQUE);
        assertPixel(bitmap, 100, 10, 0);
        assertPixel(bitmap, 100, 35, OPAQUE);
        // The inner ring's gap around 0°.
        assertPixel(bitmap, 163, 117, 0);
    }
}
