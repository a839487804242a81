/*
 * Checks two helpers against real Android objects under Robolectric. The first test writes four
 * keyed groups into a Parcel with ParcelOffsetWriter, rewinds, and reads them back through a
 * second ParcelOffsetWriter. It asserts that copy() shares the reader's keys, values and objects,
 * that seekToKey leaves the parcel at the first value of a group, and that absent keys give false.
 * The second test wraps the application context with ThemeOverlayHelper.wrapWithOverlay and reads
 * theme attributes to see which style applies and when the context comes back unwrapped.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import app.content.OverlayContextWrapper;
import app.theme2.ThemeOverlayHelper;

import com.lwsipl.visionarylauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Groups written into a real Parcel and found again; theme overlays wrapped around a context. */
@RunWith(RobolectricTestRunner.class)
public class ParcelAndOverlayTest {
    @Test
    public void groupsAreFoundAgainInStringOrder() {
        Parcel parcel = Parcel.obtain();
        ParcelOffsetWriter writer = new ParcelOffsetWriter(parcel);
        // Keys go in the order of their strings: "1" < "10" < "2" < "9".
        writer.startKey(1);
        parcel.writeString("one");
        // Key 10 holds an int and then a string, so finding it must leave the parcel at the 100.
        writer.startKey(10);
        parcel.writeInt(100);
        parcel.writeString("ten");
        writer.startKey(2);
        parcel.writeString("two");
        writer.startKey(9);
        parcel.writeString("nine");

        // The reader is made at position 0, where the writer began.
        parcel.setDataPosition(0);
        ParcelOffsetWriter reader = new ParcelOffsetWriter(parcel);
        ParcelOffsetWriter copy = reader.copy();
        assertEquals(reader.dataEnd, copy.dataEnd);
        assertSame(reader.keys, copy.keys);
        assertSame(reader.values, copy.values);
        assertSame(reader.objects, copy.objects);
        // Seeking 10 and then 2 moves forward through the string order, since "10" sorts before
        // "2".
        assertTrue(reader.seekToKey(10));
        assertEquals(100, parcel.readInt());
        assertTrue(reader.seekToKey(2));
        assertEquals("two", parcel.readString());
        // "3" would sit between "2" and "9", so no group matches.
        assertFalse(reader.seekToKey(3));
        // A copy made after reading ends where this reader got to.
        assertEquals(reader.dataPosition, reader.copy().dataEnd);

        parcel.setDataPosition(0);
        // A fresh reader from position 0 searches from the first group again.
        reader = new ParcelOffsetWriter(parcel);
        assertTrue(reader.seekToKey(9));
        assertEquals("nine", parcel.readString());
        // "90" sorts after the tail key "9": the scan stops at the tail.
        assertFalse(reader.seekToKey(90));
        // recycle() returns the Parcel to the pool; it must not be used afterwards.
        parcel.recycle();
    }

    static int background(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    @Test
    public void overlayWrapsOnceWithTheBaseThemeApplied() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/PanelOverlay").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(context, overlay, 0, 0);
        // The wrapped context is an OverlayContextWrapper carrying the style id named by
        // materialThemeOverlay.
        assertEquals(R.style.PanelOverlay, ((OverlayContextWrapper) wrapped).themeResId);
        TypedArray a = wrapped.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        assertEquals(0xFFFFFFFF, a.getColor(0, 0));
        a.recycle();
        // Wrapping an already wrapped context returns it unchanged, so a second overlay is not
        // stacked.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, overlay, 0, 0));
        // Without a materialThemeOverlay attribute the original context comes back.
        assertSame(context, ThemeOverlayHelper.wrapWithOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));

        // The app's theme attribute stands in when android:theme is absent, and is applied over the overlay.
        AttributeSet themed = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/PanelOverlay")
                .addAttribute(R.attr.theme, "@android:style/Theme.Material.Light").build();
        Context light = ThemeOverlayHelper.wrapWithOverlay(context, themed, 0, 0);
        int lightBackground = background(new ContextThemeWrapper(context, android.R.style.Theme_Material_Light));
        assertEquals(lightBackground, background(light));
        // The light background differs from the overlay-only one, so the match above shows the
        // theme attribute took effect.
        assertTrue(lightBackground != background(wrapped));
    }
}
