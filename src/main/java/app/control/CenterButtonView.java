/*
 * The constructor fixes the size and the inset bounds. setColorHex stores new hex digits and
 * invalidates, and onDraw reads colorHex on each pass, so a theme change shows on the next frame.
 */
package app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import app.ui.Styleable;

/**
 * The keyboard button: a rounded bar outlined in the theme colour over a translucent fill of it.
 */
public final class CenterButtonView extends View implements Styleable {
    public final int width;
    public final int height;
    public final Paint paint;
    public final RectF bounds;
    public String colorHex;

    public CenterButtonView(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The inset and the outline width are both a twentieth of the height, so half the stroke
        // lies outside bounds yet inside the view: at height 100 the inset is 5 and the stroke
        // reaches 2.5 past bounds.
        float inset = height / 20f;
        this.bounds = new RectF(inset, inset, width - inset, height - inset);
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = height / 2f;
        // 0x4D is about 30 % opacity, as the other widgets' fills.
        paint.setStyle(Paint.Style.FILL);
        // colorHex must be six hex digits so that this prefix makes an #AARRGGBB string. The fill
        // is drawn first so the outline covers its edge.
        paint.setColor(Color.parseColor("#4D" + colorHex));
        canvas.drawRoundRect(bounds, corner, corner, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height / 20f);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(bounds, corner, corner, paint);
    }
}
