/*
 * Draws a pill-shaped switch itself in onDraw from the checked state that CompoundButton keeps; a
 * tap can toggle that state because the constructor makes the view clickable.
 */
package com.dalvilix.user.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A small toggle: a rounded track (green when checked, grey when not) and a white thumb.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The measure specs are ignored and the size is always 50 × 28 dp, for example 100 × 56 px
        // at density 2.0.
        setMeasuredDimension((int) (50 * d), (int) (28 * d));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's corner radius is half the height, and the thumb's radius is that minus h/14:
        // at 56 px high, r = 28 and the thumb radius is 28 − 4 = 24.
        float w = getWidth(), h = getHeight(), r = h / 2, pad = h / 14;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#BDBDBD"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits r from the right edge when checked and r from the left edge when
        // not.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - pad, paint);
    }
}
