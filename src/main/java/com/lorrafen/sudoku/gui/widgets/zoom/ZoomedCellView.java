/*
 * Draws the chosen numbers of a NumberSelection as a small grid inside a card, one slot per
 * number. For example, a size-9 board with 3 sectors each way gives 3 slots per row and 3 rows.
 * bind must be called before anything is drawn; until then onMeasure and onDraw skip their work.
 * onMeasure stores the content size, text size and baseline offset that onDraw uses. Colors come
 * from the styled attributes.
 */
package com.lorrafen.sudoku.gui.widgets.zoom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrafen.sudoku.R;
import app.res.SmallResourceIds;
import app.res.StyleableIds;
import app.level.config.BoardSize;
import app.level.config.NumberSelection;
import app.sudoku.grid.CellText;

public class ZoomedCellView extends CardView {

    public int textColor;
    /**
     * These hold the whole content area, that is the view size minus padding, and not one slot;
     * onMeasure sets them.
     */
    public int cellHeight;
    public int cellWidth;
    /**
     * Distance from the top of a slot row to the text baseline.
     */
    public float baselineOffset;

    public Paint paint;
    public BoardSize grid;
    public NumberSelection boardModel;

    public ZoomedCellView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.zoomedCellViewStyle);
    }

    public ZoomedCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs, defStyleAttr);
    }

    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        setShadow(true);
        setRadius(getResources().getDimension(R.dimen.zoomed_cell_radius));
        readStyle(attrs, defStyleAttr);
    }

    public void readStyle(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.ZoomedCellView,
                defStyleAttr,
                R.style.Widget_ZoomedCellView);
        // Text defaults to black and the card background to white when no style provides them.
        textColor = a.getColor(StyleableIds.ZoomedCellView_textColor, Color.BLACK);
        setCardBackgroundColor(a.getColor(StyleableIds.ZoomedCellView_backgroundColor, Color.WHITE));
        a.recycle();
    }

    /**
     * Text size and baselineOffset are only set by a later onMeasure, which returns early while
     * paint is null.
     */
    public void bind(NumberSelection boardModel, BoardSize grid) {
        this.grid = grid;
        this.boardModel = boardModel;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourcesCompat.getFont(getContext(), SmallResourceIds.main_font));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null || grid == null || boardModel == null) {
            return;
        }

        paint.setColor(textColor);

        final int size = grid.getSize();
        // Slots per row is the board size over the horizontal sector count, for example 9 / 3 = 3.
        final int cellCountHor = size / grid.getCountSectorsH();
        final int cellCountVer = size / grid.getCountSectorsV();

        // This gives one slot's size; for example, a 120 px wide content area with 3 slots gives
        // 40 px.
        final float cellWidth = (float) this.cellWidth / cellCountHor;
        final float cellHeight = (float) this.cellHeight / cellCountVer;

        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();

        for (Integer chosen : boardModel.getNumbers()) {
            // Numbers are 1-based. For example, 5 with 3 slots per row gives index 4, column 1,
            // row 1.
            final int num = chosen - 1;
            final int col = num % cellCountHor;
            final int row = num / cellCountHor;

            // The paint is center-aligned, so x is the slot's middle; for example, padding 0,
            // column 1, width 40 gives 0 + 40 + 20 = 60.
            final float x = paddingLeft + col * cellWidth + (cellWidth / 2f);
            final float y = paddingTop + row * cellHeight + baselineOffset;

            canvas.drawText(CellText.toText(chosen), x, y, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used as-is, not the size super measured.
        final int minh = MeasureSpec.getSize(heightMeasureSpec);
        final int minw = MeasureSpec.getSize(widthMeasureSpec);

        // super.onMeasure has already run, so the view still has a measured size when this returns
        // early.
        if (grid == null || paint == null) {
            return;
        }

        cellWidth = minw - getPaddingLeft() - getPaddingRight();
        cellHeight = minh - getPaddingTop() - getPaddingBottom();
        final int cellCountVer = grid.getSize() / grid.getCountSectorsV();
        // The text is a quarter of the content height; for example, 120 px gives 30 px text. It is
        // set first, so the offset below uses this size's metrics.
        paint.setTextSize(cellHeight * 0.25f);
        // Half a slot's height minus the average of descent and ascent centers the glyphs
        // vertically. For example, a height of 120 with 3 rows gives 20; with ascent -28 and
        // descent 7 that is 20 + 10.5 = 30.5.
        baselineOffset = (cellHeight / (float) (cellCountVer * 2)) - (paint.descent() + paint.ascent()) / 2f;
    }

    public void setShadow(boolean value) {
        Resources res = getResources();
        // The elevation is either the configured dimension or 0.
        setCardElevation(value ? res.getDimension(R.dimen.zoomed_cell_elevation) : 0);
    }
}
