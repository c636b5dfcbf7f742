/*
 * Each builder returns a new anti-aliased Paint or TextPaint that the caller owns. The dashed
 * builder starts from createStrokePaint and adds a path effect; the hollow-text builder starts
 * from createTextPaint and switches it to stroke style. getBaselineY turns a paint's font metrics
 * into the y at which to draw text so that it sits centred in a rect.
 */
package org.valneno.business;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * Anti-aliased paints for the game boards and the print sheet.
 */
public class PaintUtils {

    /**
     * With stroke style only outlines are drawn, and width is the line thickness in pixels.
     */
    public static Paint createStrokePaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    public static Paint createFillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    public static TextPaint createTextPaint(int color, Paint.Align align, float textSize) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setTextSize(textSize);
        return paint;
    }

    /**
     * DashPathEffect alternates on and off lengths taken from intervals, which needs an even count
     * of at least two; phase shifts where in the pattern drawing begins.
     */
    public static Paint createStrokeDashPaint(int color, float width, float[] intervals, float phase) {
        Paint paint = createStrokePaint(color, width);
        paint.setPathEffect(new DashPathEffect(intervals, phase));
        return paint;
    }

    /**
     * Text drawn as its outline only.
     */
    public static TextPaint createTextHollowPaint(int color, float strokeWidth, Paint.Align align, float textSize) {
        TextPaint paint = createTextPaint(color, align, textSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /**
     * The baseline that centres the paint's text vertically in rect. Font metrics top and bottom
     * are relative to the baseline.
     */
    public static float getBaselineY(Rect rect, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Metrics top is negative (above the baseline) and bottom positive. For a rect from 0 to
        // 100 with top -30 and bottom 10: (0 + 100 - (10 - 30)) / 2 = 60, so the text spans 30 to
        // 70, centred on 50.
        return (rect.top + rect.bottom - (fontMetrics.bottom + fontMetrics.top)) / 2;
    }
}
