/*
 * Turns cage definitions into drawable outlines over a 9x9 grid. loadGame stores the cage specs
 * and the solution digits and drops any computed cages. computeCages then needs a GridMetrics that
 * is already sized: for each spec it sums the solution digits of its cells, insets the cell boxes,
 * merges them into one region whose boundary is the outline, and sets up a clip that keeps the
 * outline clear of the label. draw paints the results, and hasNoCages tells callers when
 * computeCages has to run again; the constructor builds both paints and applyAttributes colors
 * them.
 */
package app.sudoku.grid;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.res.SmallResourceIds;
import app.res.StyleableIds;
import com.lorrafen.sudoku.R;
import app.level.config.BoardSize;
import app.level.config.GameMulti;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CageRenderer {
  @NotNull
  public final Context context;
  public final Paint linePaint;
  public final Paint textPaint;

  public String[] cageSpecs;
  public List<Integer> values;
  public List<Cage> cages;
  /**
   * Gap in pixels kept around the sum label by the clip region, set to 2dp in the constructor.
   */
  public int inset;

  /**
   * Converts density-independent pixels using the display metrics; at density 2.0, 2dp gives 4px.
   */
  public final float dpToPx(float dp) {
    Resources res = this.context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(res, "context.resources");

    float px = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    return px;
  }

  /**
   * Draws nothing while cages is null, that is, between loadGame and computeCages.
   */
  public final void draw(@NotNull Canvas canvas) {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    Iterable cageList;

    if (this.cages != null) {
      cageList = (Iterable) this.cages;
      Iterator iterator = cageList.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        Cage cage = (Cage) element;
        // save and restore bracket the clip so it trims only this cage's outline, leaving the
        // label and the later cages unclipped.
        canvas.save();
        canvas.clipPath(cage.getClipPath());
        canvas.drawPath(cage.getPath(), this.linePaint);
        canvas.restore();
        // drawText takes the baseline y, so the measured text height is added to bring the top of
        // the text close to textPos.
        canvas.drawText(cage.getSum(), (float) cage.getTextPos().x, (float) cage.getTextPos().y + (float) cage.getTextBounds().height(), this.textPaint);
      }
    }
  }

  /**
   * Returns one box per cell in the same order as cells, each shrunk by 6% of the cell size on
   * every side. With cellWidth 30 and a cell left edge of 6, the padding is 1.8 and the box runs
   * from round(7.8)=8 to round(34.2)=34.
   */
  public final List<Rect> cellRects(List<Integer> cells, GridMetrics metrics) {
    Collection collection = new ArrayList();
    Iterable cellList = (Iterable) cells;
    float innerPadding = metrics.getCellHeight() * 0.06F;
    float innerPaddingHorizontal = metrics.getCellWidth() * 0.06F;
    Iterator iterator = cellList.iterator();

    while (iterator.hasNext()) {
      int cell = ((Number) iterator.next()).intValue();
      int col = this.columnOf(cell);
      int row = this.rowOf(cell);
      float cellLeft = metrics.getCellXs()[col];
      float cellTop = metrics.getCellYs()[row];
      Rect rect = new Rect(MathKt.roundToInt(cellLeft + innerPaddingHorizontal),
          MathKt.roundToInt(cellTop + innerPadding),
          MathKt.roundToInt(cellLeft + metrics.getCellWidth() - innerPaddingHorizontal),
          MathKt.roundToInt(cellTop + metrics.getCellHeight() - innerPadding));
      collection.add(rect);
    }

    return (List) collection;
  }

  public final boolean hasNoCages() {
    return this.cages == null;
  }

  /**
   * Merges the padded cell boxes into one region, then fills the padding gaps so that joined cells
   * form one solid shape whose boundary path is a single outline. It relies on cellRects being in
   * the same order as cells, which is how cellRects returns them; empty input gives an empty
   * region.
   */
  public final Region buildRegion(List<Integer> cells, List<Rect> cellRects) {
    Region region = new Region();
    int index = 0;

    for (Iterator rectIterator = ((Iterable) cellRects).iterator(); rectIterator.hasNext(); ++index) {
      Object item = rectIterator.next();
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }

      Rect rect = (Rect) item;
      if (index != 0) {
        region.op(rect, Region.Op.UNION);
      } else {
        region.set(rect);
      }
    }

    Iterable cellList = (Iterable) cells;
    int cellPosition = 0;
    Iterator cellIterator = cellList.iterator();

    while (cellIterator.hasNext()) {
      Object item = cellIterator.next();
      if (cellPosition < 0) {
        CollectionsKt.throwIndexOverflow();
      }

      int cell = ((Number) item).intValue();
      int col = this.columnOf(cell);
      int row = this.rowOf(cell);
      boolean neighborLeft;
      // Column 8 has no right neighbor; without this check col + 1 would map to the first cell of
      // the next row.
      if (col < 8) {
        int neighborRightCell = this.cellIndex(col + 1, row);
        int neighborRight = cells.indexOf(neighborRightCell);
        boolean found;
        if (neighborRight > -1) {
          // Fills the strip from this box's right edge to the right neighbor's left edge, across
          // this box's height.
          region.op(((Rect) cellRects.get(cellPosition)).right,
              ((Rect) cellRects.get(cellPosition)).top,
              ((Rect) cellRects.get(neighborRight)).left,
              ((Rect) cellRects.get(cellPosition)).bottom,
              Region.Op.UNION);
          found = true;
        } else {
          found = false;
        }

        neighborLeft = found;
      } else {
        neighborLeft = false;
      }

      boolean neighborBottom;
      if (row < 8) {
        int neighborDownCell = this.cellIndex(col, row + 1);
        int neighborDown = cells.indexOf(neighborDownCell);
        boolean found;
        if (neighborDown > -1) {
          // Fills the strip from this box's bottom edge to the lower neighbor's top edge, across
          // this box's width.
          region.op(((Rect) cellRects.get(cellPosition)).left,
              ((Rect) cellRects.get(cellPosition)).bottom,
              ((Rect) cellRects.get(cellPosition)).right,
              ((Rect) cellRects.get(neighborDown)).top,
              Region.Op.UNION);
          found = true;
        } else {
          found = false;
        }

        neighborBottom = found;
      } else {
        neighborBottom = false;
      }

      // When both the right strip and the lower strip were added, the small square where four
      // cells meet is still empty. Filling it when the diagonal cell is also in the cage keeps a
      // 2x2 block from showing a hole inside its outline.
      if (neighborLeft && neighborBottom) {
        int rightCell = this.cellIndex(col + 1, row + 1);
        int rightDiagneal = cells.indexOf(rightCell);
        if (rightDiagneal > -1) {
          region.op(((Rect) cellRects.get(cellPosition)).right,
              ((Rect) cellRects.get(cellPosition)).bottom,
              ((Rect) cellRects.get(rightDiagneal)).left,
              ((Rect) cellRects.get(rightDiagneal)).top,
              Region.Op.UNION);
        }
      }

      ++cellPosition;
    }

    return region;
  }

  /**
   * Rebuilds cages from cageSpecs and replaces the previous list; with no specs the result is an
   * empty list, not null. The label text size is a quarter of the cell height.
   */
  public final void computeCages(@NotNull GridMetrics metric) {
    Intrinsics.checkParameterIsNotNull(metric, "metric");
    this.textPaint.setTextSize(metric.getCellHeight() * 0.25F);
    List cages = new ArrayList();

    String[] specs = this.cageSpecs;
    if (specs != null) {
      for (int index = 0; index < specs.length; ++index) {
        String spec = specs[index];
        int offsetX = MathKt.roundToInt(metric.getCellWidth() * 0.03F);
        int offsetY = MathKt.roundToInt(metric.getCellWidth() * 0.01F);
        // Each spec is a list of comma-separated cell indices; a part that is not a plain integer,
        // such as one with spaces, makes parseInt throw.
        Iterable parts = (Iterable) kotlin.text.StringsKt.split((CharSequence) spec, new String[]{","}, false, 0);
        Collection parsed = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10)));
        Iterator partIterator = parts.iterator();

        while (partIterator.hasNext()) {
          Object part = partIterator.next();
          String it = (String) part;
          int number = Integer.parseInt(it);
          parsed.add(Integer.valueOf(number));
        }

        // Sorting puts the lowest index first, which is the leftmost cell in the cage's top row,
        // so the label lands at the cage's top-left.
        List cellIndices = kotlin.collections.CollectionsKt.sorted((Collection) parsed);
        Collection cells = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cellIndices, 10)));
        Iterator cellIterator = cellIndices.iterator();

        while (cellIterator.hasNext()) {
          Object item = cellIterator.next();
          int it = ((Number) item).intValue();
          List values = this.values;
          // values must have been set by loadGame; a spec without values ends in a
          // NullPointerException here.
          if (values == null) {
            Intrinsics.throwNpe();
          }

          int cellValue = ((Number) values.get(it)).intValue();
          cells.add(Integer.valueOf(cellValue));
        }

        // The label is the sum of the solution digits: cage cells holding 5 and 3 give "8".
        int value = kotlin.collections.CollectionsKt.sumOfInt((Iterable) ((List) cells));
        String sum = String.valueOf(value);
        List cellRects = this.cellRects(cellIndices, metric);
        int cageXInner = ((Rect) cellRects.get(0)).left;
        int cageYInner = ((Rect) cellRects.get(0)).top;
        // The label sits slightly up and to the left of the first box; with cellWidth 30 the
        // offsets are round(0.9)=1 and round(0.3)=0.
        Point textPos = new Point(cageXInner - offsetX, cageYInner - offsetY);
        Region region = this.buildRegion(cellIndices, cellRects);
        Rect textRect = new Rect();
        this.textPaint.getTextBounds(sum, 0, sum.length(), textRect);
        int clipRight = textPos.x + textRect.width();
        int clipTop = textPos.y - this.inset;
        // The clip keeps two areas: the area right of the label plus inset, from the label top
        // minus inset downward, and the full width below the label bottom plus inset. The outline
        // is hidden only in a band around the label. Everything above clipTop is also left out,
        // but the first cell lies in the cage's top row, so no outline lies up there.
        Region clipRegion = new Region(clipRight + this.inset, clipTop,
            MathKt.roundToInt(metric.getWidth()),
            MathKt.roundToInt(metric.getHeight()));
        clipRegion.op(0, textPos.y + textRect.height() + this.inset,
            MathKt.roundToInt(metric.getWidth()),
            MathKt.roundToInt(metric.getHeight()),
            Region.Op.UNION);
        Path boundaryPath = region.getBoundaryPath();
        Intrinsics.checkExpressionValueIsNotNull(boundaryPath, "region.boundaryPath");
        Path clipPath = clipRegion.getBoundaryPath();
        Intrinsics.checkExpressionValueIsNotNull(clipPath, "clipRegion.boundaryPath");
        cages.add(new Cage(boundaryPath, sum, textPos, textRect, clipPath));
      }
    }

    this.cages = (List) cages;
  }

  /**
   * Only a 9x9 game replaces cageSpecs and values, and it reads each solution character as one
   * digit; other sizes keep the earlier ones. cages is cleared in every case, so computeCages must
   * run before anything is drawn.
   */
  public final void loadGame(@NotNull GameMulti game) {
    Intrinsics.checkParameterIsNotNull(game, "game");
    if (BoardSize._9x9 == game.getDifficultyConfig()) {
      this.cageSpecs = game.getKillerCages();
      CharSequence solution = (CharSequence) game.getSolution();
      Collection digits = (Collection) (new ArrayList(solution.length()));
      int position = 0;

      for (int length = solution.length(); position < length; ++position) {
        char it = solution.charAt(position);
        int digit = Integer.parseInt(String.valueOf(it));
        digits.add(Integer.valueOf(digit));
      }

      this.values = (List) digits;
    }

    this.cages = (List) null;
  }

  /**
   * Cells are numbered row by row over 9 columns: cell 40 is column 4, row 4, and cellIndex(4, 4)
   * returns 40.
   */
  public final int columnOf(int cell) {
    return cell % 9;
  }

  public final int rowOf(int cell) {
    return cell / 9;
  }

  public final int cellIndex(int column, int row) {
    return row * 9 + column;
  }

  /**
   * Sets the inset to 2dp, and the outline to a 1dp stroke dashed 3dp on and 2dp off.
   */
  public CageRenderer(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;

    this.inset = MathKt.roundToInt(this.dpToPx(2.0F));
    Paint dashPaint = new Paint();
    dashPaint.setAntiAlias(true);
    dashPaint.setStrokeWidth(this.dpToPx(1.0F));
    dashPaint.setStyle(Paint.Style.STROKE);
    dashPaint.setPathEffect(new DashPathEffect(new float[]{this.dpToPx(3.0F), this.dpToPx(2.0F)}, 0.0F));
    this.linePaint = dashPaint;
    Paint sumPaint = new Paint();
    sumPaint.setTypeface(ResourcesCompat.getFont(this.context, SmallResourceIds.cageFont));
    sumPaint.setAntiAlias(true);
    this.textPaint = sumPaint;
  }

  /**
   * Reads the line and text colors from styled attributes, with Widget_CageView as the default
   * style and opaque black as the fallback. It recycles the TypedArray afterward, since the array
   * must not be used after that.
   */
  public final void applyAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
    TypedArray a = this.context.obtainStyledAttributes(attrs,
        StyleableIds.cageView,
        defStyleAttr,
        R.style.Widget_CageView);
    this.linePaint.setColor(a.getColor(StyleableIds.cageViewLineColor, -16777216));
    this.textPaint.setColor(a.getColor(StyleableIds.cageViewTextColor, -16777216));
    a.recycle();
  }
}
