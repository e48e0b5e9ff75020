/*
 * Image view that clips its drawing to the largest circle centred in its bounds, so the image
 * appears round.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    public final Path circlePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is half the shorter side; for example, a 200 by 120 view gives radius 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f;

        circlePath.reset();
        circlePath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CCW);

        canvas.clipPath(circlePath);

        super.onDraw(canvas);
    }
}
