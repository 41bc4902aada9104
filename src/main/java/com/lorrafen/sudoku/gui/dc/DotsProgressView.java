/*
 * Draws three equal dots in a row, colouring each by its progress value: at or below 0 as empty,
 * below 100 as partial, and 100 or more as complete. The values start at zero and can be set from
 * XML attributes. Dot size, spacing and centres come from dimension resources and are computed
 * once in the constructor. onMeasure sizes the view to fit the dots exactly.
 */
package com.lorrafen.sudoku.gui.dc;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrafen.sudoku.R;
import app.res.StyleableIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DotsProgressView extends View {

    public final Paint completePaint;
    public final Paint partialPaint;
    public final Paint emptyPaint;

    public final float dotSpacing;
    public final float dotDiameter;
    public final float dotRadius;
    public final PointF[] dotCenters;

    /**
     * Holds one value per dot. The instance initializer zeroes them before the constructor body
     * reads the attributes.
     */
    public final Float[] progressValues = new Float[3];

    {
        for (int i = 0; i < progressValues.length; i++) {
            progressValues[i] = 0f;
        }
    }

    public DotsProgressView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsProgressView(@NotNull final Context context, @Nullable final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Resources resources = context.getResources();

        this.dotDiameter = resources.getDimension(R.dimen.dots_diameter);
        this.dotSpacing = resources.getDimension(R.dimen.dots_spacing);
        this.dotRadius = dotDiameter / 2f;
        this.dotCenters = new PointF[3];

        // Centres sit one diameter plus one spacing apart. For example, with diameter 10 and
        // spacing 4, the third dot's centre x is 14*2+5 = 33.
        for (int i = 0; i < dotCenters.length; i++) {
            dotCenters[i] = new PointF(
                    (dotDiameter + dotSpacing) * i + dotRadius,
                    dotRadius
            );
        }

        completePaint = new Paint();
        completePaint.setAntiAlias(true);
        completePaint.setDither(true);
        completePaint.setColor(ContextCompat.getColor(context, R.color.dots_complete));

        partialPaint = new Paint();
        partialPaint.setAntiAlias(true);
        partialPaint.setDither(true);
        partialPaint.setColor(ContextCompat.getColor(context, R.color.dots_partial));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setDither(true);
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.dots_empty));

        // Clears the skip-drawing flag so the framework calls onDraw.
        setWillNotDraw(false);

        Resources.Theme theme = context.getTheme();

        // Any attribute left unset keeps progress at 0. The TypedArray is recycled in finally even
        // if a read throws.
        TypedArray values = theme.obtainStyledAttributes(attrs, StyleableIds.DOTS_PROGRESS_VIEW, 0, 0);

        try {
            progressValues[0] = values.getFloat(StyleableIds.DotsProgressView_progressFirst, 0f);
            progressValues[1] = values.getFloat(StyleableIds.DotsProgressView_progressSecond, 0f);
            progressValues[2] = values.getFloat(StyleableIds.DotsProgressView_progressThird, 0f);
        } finally {
            values.recycle();
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        int i = 0;

        // i walks dotCenters in step with progressValues. A value of 50, for example, draws that
        // dot with the partial paint.
        for (Float f : progressValues) {
            float progress = f;

            PointF center = dotCenters[i++];

            canvas.drawCircle(center.x, center.y, dotRadius, (progress <= 0) ? emptyPaint
                    : (progress < 100) ? partialPaint : completePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots, diameter 10 and spacing 4, the width is 3*10 + 4*2 = 38, matching the last
        // dot's right edge at 33 + 5.
        float totalWidth = progressValues.length * dotDiameter + dotSpacing * (progressValues.length - 1);

        float totalHeight = dotDiameter;

        // EXACTLY specs ignore the parent's constraints, and the int cast drops any fractional
        // pixel.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) totalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) totalHeight, MeasureSpec.EXACTLY)
        );
    }
}
