/*
 * Builds and paints a scrolling level map: a vertical path assembled from a bottom tile, a
 * repeated middle tile and a top tile, decorative images beside it, a header, and one circle per
 * level showing its number, a lock marker or a medal. The Factory reads a ThemeDto from a season's
 * asset folder, caching it in PackFileCache, and returns the result of toMapConfig. A caller then
 * sets sizes and paints, calls prepare to load and tint sprites and let the inner Layout compute
 * coordinates, calls renderActiveLevel to bake the current level into a bitmap, and calls draw to
 * paint. Layout X values are relative to the horizontal centre, and draw adds half the canvas
 * width to them.
 */
package app.level.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.lorrafen.sudoku.R
import app.analytics2.CrashReporter
import app.config.external.SeasonalEvent
import app.config2.ConfigType
import app.config2.PackFileCache
import app.config2.SeasonPaths
import app.theme.ThemeVariant
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * Sprite arrays are typed with nullable entries, but prepare and Layout dereference every entry of
 * pathItems and imageItems with !!, so a null entry makes prepare return null; computeLayout also
 * reads pathItems[0], [1] and [2], so pathItems needs at least three entries.
 */
class LevelMap(
    val id: Int,
    private val background: ColorDto?,
    private val colorString: String?,
    private val pathRepeat: Int,
    private val medals: Array<LevelDto?>?,
    private val pathItems: Array<TileSprite?>?,
    private val imageItems: Array<TileSprite?>?,
    private val headerImage: TileSprite?,
    private val levelCount: Int,
    private val activeMarker: TileSprite?,
    private val activeColor: String?,
    private var medalSize: Int,
    private var medalOffsetY: Int,
    private var barWidth: Int,
    private var levelSize: Int,
    private var markerSize: Int,
    private var spacing: Int,
    private var footerPadding: Int,
) :
    Numbered(id) {

    private var borderPaint: Paint? = null
    private lateinit var paintLevelLabelBg: Paint
    private lateinit var paintLockedBg: Paint
    private lateinit var paintProgressBg: Paint
    private lateinit var paintProgressFg: Paint
    private lateinit var paintPassedLevel: Paint
    private lateinit var paintFontLevel: Paint
    private lateinit var paintFontActiveLevel: Paint
    private lateinit var paintBitmap: Paint
    private lateinit var paintMedalBg: Paint

    /**
     * When true, computeLayout reserves the header image's height above the path instead of
     * fontSize, and draw spreads gravity-bound images toward the canvas edges instead of shifting
     * them by offsetX.
     */
    private var mirrored = false

    /**
     * Zero-based index of the current level; renderActiveLevel stores it even when it falls
     * outside 0 until levelCount, so -1 makes every level draw as locked and levelCount or more
     * makes every level draw as passed.
     */
    private var activeLevel = 0
    /**
     * Percentage for the progress arc; values outside 0 to 100 are kept here and clamped only
     * while painting.
     */
    private var progress = 0F

    /**
     * Template oval for the progress ring; renderActiveLevel copies it before offsetting, so the
     * stored rect never accumulates offsets across calls.
     */
    private var progressRect: RectF? = null
    /**
     * Bitmap baked by renderActiveLevel for the current level, medal included; null until that
     * call gets an in-range level.
     */
    private var activeBitmap: Bitmap? = null
    /**
     * Background bitmap shared by every non-active level, built by buildInactiveBitmap from
     * levelSize and padding, so changing those later needs a rebuild.
     */
    private var inactiveBitmap: Bitmap? = null
    /**
     * Transparent margin added on every side of both cached bitmaps; draw subtracts it when
     * placing the active bitmap.
     */
    private var padding = 0

    @Volatile
    private var scale = 1F

    private var fontSize: Int = 10

    val isMirrored: Boolean get() = mirrored
    private var lineWidth: Int = 7

    /**
     * Coordinate tables filled by computeLayout during prepare; its lateinit arrays must not be
     * read before that.
     */
    internal val layout = Layout()

    /**
     * Scratch rect reused for text measurement so labels need no new Rect on each draw.
     */
    private val textBounds = Rect()


    /**
     * Loads every sprite through BitmapUtils, tints path tiles with colorString and the marker
     * with activeColor, then computes the layout. Any exception in those steps is reported and
     * yields null, so a null result means the map cannot be shown. buildInactiveBitmap runs
     * outside the try and reads paintLevelLabelBg, so setPaintLevelLabelBg, setLevelSize and
     * setPadding must be called first. Returns this on success.
     */
    fun prepare(cnt: Context): LevelMap? {

        timber.log.Timber.v("start parse drawables")
        // Cleared before loading so a failure before computeLayout leaves height 0 rather than a
        // value from an earlier call.
        layout.totalHeight = 0
        try {

            BitmapUtils.applyConfigs(id, cnt, pathItems, 3)
            pathItems?.let {
                // Color.parseColor throws on a string it cannot parse, which lands in the catch
                // below; each wrapped drawable replaces the original so later draws use the tint.
                val activePaintColor = Color.parseColor(colorString)
                for (e in it) {
                    e!!.apply {
                        drawable = DrawableCompat.wrap(drawable!!)
                        DrawableCompat.setTint(drawable!!, activePaintColor)
                    }
                }
            }
            headerImage?.let {
                BitmapUtils.applyConfig(id, cnt, it)
            }
            imageItems?.let {
                // An empty array skips loading; computeLayout then allocates no image tables.
                if (it.isNotEmpty())
                    BitmapUtils.applyConfigs(id, cnt, it, -1)
            }

            BitmapUtils.applyConfigs(id, cnt, medals, -1)
            BitmapUtils.applyConfig(id, cnt, activeMarker)
            activeMarker?.let {
                val activePaintColor = Color.parseColor(activeColor)
                it.apply {
                    drawable = DrawableCompat.wrap(it.drawable!!)
                    DrawableCompat.setTint(it.drawable!!, activePaintColor)
                }
            }
            // Runs last inside the try so a layout failure also turns into a null result.
            layout.computeLayout()
        } catch (e: Exception) {
            CrashReporter.reportNonFatal(e)
            return null
        }
        timber.log.Timber.v("finish parse drawables")
        buildInactiveBitmap()
        return this
    }


    /**
     * Inflates a view sized levelSize square and moves it by adding the active level's layout X to
     * the left margin and its Y minus half levelSize to the top margin, so its vertical centre
     * sits on the level's centre line. Returns null when activeLevel is outside 0 until
     * levelCount. root must hand back FrameLayout.LayoutParams or the cast throws, and Layout must
     * already be computed.
     */
    fun inflateLevel(root: ViewGroup): View? {
        val last = levelCount
        if (activeLevel < 0 || last <= activeLevel) return null
        val v: View = LayoutInflater.from(root.context)
            .inflate(R.layout.view_active_level, root, false)
        v.layoutParams = (v.layoutParams as FrameLayout.LayoutParams).apply {
            height = levelSize
            width = levelSize
            leftMargin += layout.levelX[activeLevel]
            topMargin += layout.levelY[activeLevel] - levelSize / 2
        }
        return v
    }

    /**
     * Takes a one-based level number and stores it zero-based, then paints into a fresh
     * activeBitmap the level circle, either the completed marker or a progress ring with the
     * number, and the level's medal. When the number is out of range it returns after storing it,
     * keeping progress and activeBitmap from the previous call. The paints it uses must be set
     * beforehand.
     */
    fun renderActiveLevel(
        activeLevel: Int,
        progressLevel: Float,
        isCompleted: Boolean
    ) {
        this.activeLevel = activeLevel - 1
        val last = levelCount
        if (this.activeLevel < 0 || last <= this.activeLevel) {
            timber.log.Timber.v("activeLevel = ${this.activeLevel}, progressLevel = ${this.progress}")
            return
        }
        this.progress = progressLevel

        val imageRect = levelSize
        // findMedal gets the one-based number, matching draw's levelNumber == levelIndex + 1 test.
        val medal = findMedal(activeLevel)
        // the medal hangs below the level circle, so the bitmap grows by half its height
        val imageHeight = if (medal != null) medal.height / 2 + imageRect else imageRect

        // Width is levelSize plus padding on both sides; with levelSize 80, padding 6 and a
        // 40-high medal the bitmap is 92 by 112.
        activeBitmap =
            Bitmap.createBitmap(imageRect + padding * 2, imageHeight + padding * 2, Bitmap.Config.ARGB_8888)

        val activeCanvas = Canvas(activeBitmap!!)
        val actRadius = levelSize / 2
        val markerRadius = markerSize / 2
        activeCanvas.drawCircle(
            actRadius.toFloat() + padding,
            actRadius.toFloat() + padding,
            actRadius.toFloat(),
            paintLevelLabelBg
        )
        // Circle centre coordinate, used for both axes because the circle sits in the top-left
        // levelSize square inside the padding.
        val levelX = actRadius + padding
        // A completed level shows the active marker centred on the circle in place of the ring and
        // number.
        if (isCompleted) {
            activeMarker?.let {
                val halfWidth = it.width / 2
                val halfHeight = it.height / 2
                it.draw(
                    levelX - halfWidth, levelX - halfHeight,
                    levelX + halfWidth, levelX + halfHeight, activeCanvas, borderPaint
                )
            }
        } else {
            // Clamping keeps the sweep within one turn: 50 gives 180 degrees, 150 gives the full
            // 360.
            val clampedProgress = when {
                progress < 0 -> 0f
                progress > 100 -> 100f
                else -> progress
            }
            val sweep = 3.6F * clampedProgress
            // Copies the template and shifts it by levelX - markerRadius, which centres a rect
            // spanning 0 to markerSize on the circle; the arc starts at -90 degrees, twelve
            // o'clock, and runs clockwise. A null progressRect draws no ring.
            progressRect?.let { RectF(it) }?.apply {
                offset((levelX - markerRadius).toFloat(), (levelX - markerRadius).toFloat())
                activeCanvas.drawOval(this, paintProgressBg)
                activeCanvas.drawArc(this, -90F, sweep, false, paintProgressFg)
            }

            // The label is the one-based level number; the baseline sits half the text height
            // below the centre so digits look vertically centred, while horizontal centring
            // depends on paintFontActiveLevel's alignment.
            val levelText = (this.activeLevel + 1).toString()
            paintFontActiveLevel.getTextBounds(
                levelText,
                0,
                levelText.length,
                textBounds
            )

            activeCanvas.drawText(
                levelText,
                levelX.toFloat(),
                levelX + textBounds.height() / 2f,
                paintFontActiveLevel
            )
        }

        // The backing disc is centred medalOffsetY below the circle's bottom edge and the medal
        // sprite is centred on that bottom edge, the same geometry draw uses for other levels.
        medal?.let {
            activeCanvas.drawCircle(
                levelX.toFloat(),
                (levelX + actRadius).toFloat() + medalOffsetY,
                medalSize.toFloat() / 2, paintMedalBg
            )
            it.draw(
                levelX - it.width / 2,
                levelX + actRadius - it.height / 2, levelX + it.width / 2,
                levelX + actRadius + it.height / 2, activeCanvas, borderPaint
            )
        }
        borderPaint?.let { paint ->
            activeCanvas.drawRect(
                0F,
                0F,
                (imageRect + padding * 2 - 1).toFloat(),
                (imageHeight + padding * 2 - 1).toFloat(),
                paint
            )
            activeCanvas.drawRect(
                padding.toFloat(),
                padding.toFloat(),
                (imageRect + padding).toFloat(),
                (imageHeight + padding).toFloat(),
                paint
            )
            activeCanvas.drawRect(
                (padding + actRadius - lineWidth / 2).toFloat(),
                0F,
                (padding + actRadius - lineWidth / 2 - 1 + lineWidth).toFloat(),
                (imageHeight + padding * 2 - 1).toFloat(),
                paint
            )
            activeCanvas.drawRect(
                0F,
                (padding + imageHeight / 2 - lineWidth / 2).toFloat(),
                (imageRect + padding * 2 - 1).toFloat(),
                (padding + imageHeight / 2 - lineWidth / 2 - 1 + lineWidth).toFloat(),
                paint
            )
        }
        timber.log.Timber.v("activeLevel = ${this.activeLevel}, progressLevel = ${this.progress}")
    }

    fun setBarWidth(barWidth: Int) {
        this.barWidth = barWidth
    }

    fun setFontSize(fontSize: Int) {
        this.fontSize = fontSize
    }

    /**
     * Changing this after prepare leaves Layout positions and the inactive bitmap on the old size
     * until prepare or buildInactiveBitmap runs again.
     */
    fun setLevelSize(levelSize: Int) {
        this.levelSize = levelSize
    }

    fun setMedalOffsetY(medalOffsetY: Int) {
        this.medalOffsetY = medalOffsetY
    }

    fun setMedalSize(medalSize: Int) {
        this.medalSize = medalSize
    }

    fun setPaintBitmap(paintBitmap: Paint) {
        this.paintBitmap = paintBitmap
    }

    fun setPaintFontActiveLevel(paintFontActiveLevel: Paint) {
        this.paintFontActiveLevel = paintFontActiveLevel
    }

    fun setPaintFontLevel(paintFontLevel: Paint) {
        this.paintFontLevel = paintFontLevel
    }

    fun setPaintLevelLabelBg(paintLevelLabelBg: Paint) {
        this.paintLevelLabelBg = paintLevelLabelBg
    }

    fun setPaintLockedBg(paintLockedBg: Paint) {
        this.paintLockedBg = paintLockedBg
    }

    fun setPaintMedalBg(paintMedalBg: Paint) {
        this.paintMedalBg = paintMedalBg
    }

    fun setPaintPassedLevel(paintPassedLevel: Paint) {
        this.paintPassedLevel = paintPassedLevel
    }

    fun setPaintProgressBg(paintProgressBg: Paint) {
        this.paintProgressBg = paintProgressBg
    }

    fun setPaintProgressFg(paintProgressFg: Paint) {
        this.paintProgressFg = paintProgressFg
    }

    fun setMarkerSize(markerSize: Int) {
        this.markerSize = markerSize
    }

    /**
     * The stored rect is never modified; renderActiveLevel works on a copy.
     */
    fun setProgressRect(progressRect: RectF?) {
        this.progressRect = progressRect
    }

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    /**
     * The inactive bitmap picks up a new padding only when buildInactiveBitmap runs again.
     */
    fun setPadding(padding: Int) {
        this.padding = padding
    }

    fun setLineWidth(lineWidth: Int) {
        this.lineWidth = lineWidth
    }

    /**
     * computeLayout reads this, so set it before prepare; draw reads it on each call.
     */
    fun setMirrored(mirrored: Boolean) {
        this.mirrored = mirrored
    }

    fun setFooterPadding(footerPadding: Int) {
        this.footerPadding = footerPadding
    }

    /**
     * Scales a bitmap drawable to the map's full height, layout height plus the given footer
     * padding, keeping its aspect ratio: a 200 by 100 source with height 900 and footer 100
     * becomes 2000 by 1000. Any other drawable type gives null, and before prepare totalHeight is
     * 0 so only the footer counts.
     */
    fun scaleDrawable(drawable: Drawable?, footerPadding: Int): Bitmap? {
        if (drawable is BitmapDrawable) {
            val src: Bitmap = drawable.bitmap
            val bmHeight = (layout.totalHeight + footerPadding).toFloat()
            val sizeMultiplier = bmHeight / src.height
            val bmWidth = (sizeMultiplier * src.width).toInt()
            return Bitmap.createScaledBitmap(src, bmWidth, bmHeight.toInt(), true)
        }
        return null
    }

    /**
     * Affects only the active level's bitmap in draw.
     */
    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * Paints one levelSize circle with paintLevelLabelBg inside a square padded on every side;
     * draw stamps this same bitmap under each non-active level.
     */
    fun buildInactiveBitmap() {
        var imageRect = levelSize
        inactiveBitmap =
            Bitmap.createBitmap(imageRect + padding * 2, imageRect + padding * 2, Bitmap.Config.ARGB_8888)
        val inactiveCanvas = Canvas(inactiveBitmap!!)
        val actRadius = levelSize / 2
        inactiveCanvas.drawCircle(
            actRadius.toFloat() + padding,
            actRadius.toFloat() + padding,
            actRadius.toFloat(),
            paintLevelLabelBg
        )
        borderPaint?.let { paint ->
            inactiveCanvas.drawRect(
                0F,
                0F,
                (imageRect + padding * 2 - 1).toFloat(),
                (imageRect + padding * 2 - 1).toFloat(),
                paint
            )
            inactiveCanvas.drawRect(
                padding.toFloat(),
                padding.toFloat(),
                (imageRect + padding).toFloat(),
                (imageRect + padding).toFloat(),
                paint
            )
            inactiveCanvas.drawRect(
                (padding + imageRect / 2 - lineWidth / 2).toFloat(),
                0F,
                (padding + imageRect / 2 - lineWidth / 2 - 1 + lineWidth).toFloat(),
                (imageRect + padding * 2 - 1).toFloat(),
                paint
            )
            inactiveCanvas.drawRect(
                0F,
                (padding + imageRect / 2 - lineWidth / 2).toFloat(),
                (imageRect + padding * 2 - 1).toFloat(),
                (padding + imageRect / 2 - lineWidth / 2 - 1 + lineWidth).toFloat(),
                paint
            )
        }
    }

    /**
     * Paints the header, then path tiles, then images, then each level, so later layers cover
     * earlier ones. Levels and medals are drawn only when activeMarker exists, since the whole
     * level loop sits inside its let.
     */
    fun draw(canvas: Canvas) {
        var width = canvas.width
        // Horizontal centre of the canvas, added to every centre-relative layout X.
        var mirrorFactor =  width / 2
        // The header spans the full canvas width between footerY[0] and footerY[1].
        headerImage?.draw(0, layout.footerY[0], width, layout.footerY[1], canvas, borderPaint)
        pathItems?.also {
            // Same tile count as computeLayout: with three sprites and pathRepeat 4 there are six
            // tiles using sprites 0, 1, 1, 1, 1, 2 from bottom to top.
            val repeat = pathRepeat + it.size - 1
            for (position in 0 until repeat) {
                val c = if (position == 0) {
                    0
                } else if (repeat - 1 == position) {
                    2
                } else 1
                it[c]?.draw(
                    mirrorFactor + layout.snakeX[2 * position], layout.snakeY[2 * position],
                    mirrorFactor + layout.snakeX[2 * position + 1],
                    layout.snakeY[2 * position + 1], canvas, borderPaint
                )
            }
        }
        imageItems?.also {
            for (imageItemIndex in it.indices) {
                it[imageItemIndex]?.let { imageItem ->
                    var mirrorImageFactor = 0
                    // Gravity 0 keeps an image where Layout put it. Otherwise, unmirrored, it
                    // moves right by offsetX; mirrored, positive gravity measures free space from
                    // its right edge to the canvas's right edge, negative from the canvas's left
                    // edge to its left edge, and shifts by gravity times half that space. Canvas
                    // 1080, right edge 300, gravity 1: space 240, shift 120.
                    if (imageItem.gravity != 0) {
                        when {
                            !mirrored -> mirrorImageFactor += imageItem.offsetX;

                            mirrored -> {
                                val widthLandAdd = if (imageItem.gravity > 0) {
                                    mirrorFactor - layout.imagesX[1 + imageItemIndex * 2]
                                } else {
                                    mirrorFactor + layout.imagesX[0 + imageItemIndex * 2] + 0
                                }
                                if (widthLandAdd > 0) {
                                    mirrorImageFactor = imageItem.gravity * (widthLandAdd / 2)
                                }
                            }
                        }
                    }

                    // The canvas centre is added last so both branches work on centre-relative
                    // values.
                    mirrorImageFactor += mirrorFactor
                    imageItem.draw(
                        mirrorImageFactor + layout.imagesX[0 + imageItemIndex * 2],
                        layout.imagesY[0 + imageItemIndex * 2],
                        mirrorImageFactor + layout.imagesX[1 + imageItemIndex * 2],
                        layout.imagesY[1 + imageItemIndex * 2], canvas, borderPaint
                    )
                }
            }
        }
        // w and h are half the marker sprite's size; m, half of markerSize, is the radius of the
        // level discs.
        activeMarker?.let { marker ->
            val w = marker.width / 2
            val h = marker.height / 2
            val m = markerSize / 2
            for (levelIndex in 0 until levelCount) {
                if (activeLevel == levelIndex) {
                    activeBitmap?.also {
                        val markerWidth = it.width * scale
                        val markerHeight = it.height * scale
                        val src = Rect(
                            0, 0,
                            it.width, it.height
                        )
                        val left = mirrorFactor + layout.levelX[levelIndex] - markerWidth / 2
                        // At scale 1 this puts the baked circle's centre, padding plus levelSize/2
                        // below the bitmap's top, exactly on levelY; horizontally the bitmap is
                        // centred at any scale.
                        val top = layout.levelY[levelIndex] - levelSize / 2 * scale - padding
                        val dst = RectF(left, top, left + markerWidth, top + markerHeight)
                        canvas.drawBitmap(it, src, dst, paintBitmap)
                    }
                } else {
                    // Non-active levels reuse the shared inactive bitmap centred on the level
                    // position.
                    inactiveBitmap?.also {
                        canvas.drawBitmap(
                            it,
                            mirrorFactor + layout.levelX[levelIndex] - it.width / 2f,
                            layout.levelY[levelIndex] - it.height / 2f,
                            paintBitmap
                        )
                    }
                    // Levels above the active one are locked and get a locked disc plus the marker
                    // sprite; levels below get the passed disc and their one-based number.
                    if (activeLevel < levelIndex) {
                        canvas.drawCircle(
                            layout.levelX[levelIndex] + mirrorFactor.toFloat(),
                            layout.levelY[levelIndex].toFloat(),
                            m.toFloat(),
                            paintLockedBg
                        )
                        marker.draw(
                            layout.levelX[levelIndex] + mirrorFactor - w,
                            layout.levelY[levelIndex] - h,
                            layout.levelX[levelIndex] + mirrorFactor + w,
                            layout.levelY[levelIndex] + h, canvas, borderPaint
                        )
                    } else {
                        val levelText = (levelIndex + 1).toString()
                        canvas.drawCircle(
                            layout.levelX[levelIndex] + mirrorFactor.toFloat(),
                            layout.levelY[levelIndex].toFloat(), m.toFloat(), paintPassedLevel
                        )
                        paintFontLevel.getTextBounds(
                            levelText,
                            0,
                            levelText.length,
                            textBounds
                        )
                        canvas.drawText(
                            levelText,
                            layout.levelX[levelIndex] + mirrorFactor.toFloat(),
                            layout.levelY[levelIndex] + textBounds.height() / 2f,
                            paintFontLevel
                        )
                    }
                }
                // The active level's medal is already inside activeBitmap, so it is skipped here;
                // for other levels the first medal whose levelNumber equals the one-based level is
                // drawn, and the break limits each level to one medal.
                if (levelIndex != activeLevel)
                    medals?.let { levelMedals ->
                        for (medal in levelMedals) {
                            if (medal != null && medal.levelNumber == levelIndex + 1) {
                                canvas.drawCircle(
                                    layout.levelX[levelIndex] + mirrorFactor.toFloat(),
                                    (layout.levelY[levelIndex] + levelSize / 2).toFloat() + medalOffsetY,
                                    medalSize.toFloat() / 2, paintMedalBg
                                )
                                medal.draw(
                                    layout.levelX[levelIndex] + mirrorFactor - medal.width / 2,
                                    layout.levelY[levelIndex] + levelSize / 2 - medal.height / 2,
                                    layout.levelX[levelIndex] + mirrorFactor + medal.width / 2,
                                    layout.levelY[levelIndex] + levelSize / 2 + medal.height / 2,
                                    canvas, borderPaint
                                )
                                break
                            }
                        }
                    }
            }
        }
    }

    /**
     * With a negative index it returns the total layout height, the map's bottom; an index past
     * the end is clamped to the last level, so 35 with 30 levels reads levelY[29].
     */
    fun getLevelY(): Int {
        if (activeLevel < 0) return getLayoutHeight()

        return layout.levelY[if (activeLevel < layout.levelY.size) activeLevel else layout.levelY.size - 1]
    }

    fun getBackground() = background?.let {
        DrawableFactoryKt.createDrawable(it)
    }

    fun getBarWidth() = barWidth

    fun getHeaderImage() = headerImage

    fun getFontSize() = fontSize

    fun getLayoutHeight() = layout.totalHeight

    fun getImageItems() = imageItems

    fun getLevelSize() = levelSize

    fun getActiveMarker() = activeMarker

    fun getFooterPadding() = footerPadding

    /**
     * Returns the first medal whose levelNumber equals the argument, or null; renderActiveLevel
     * passes the one-based number.
     */
    fun findMedal(levelIndex: Int): LevelDto? {
        return medals?.find {
            it != null && it.levelNumber == levelIndex
        }
    }

    fun getMedalOffsetY() = medalOffsetY

    fun getMedalSize() = medalSize

    fun getPaintBitmap() = paintBitmap

    fun getPaintLevelLabelBg() = paintLevelLabelBg

    fun getPaintLockedBg() = paintLockedBg

    fun getPaintProgressBg() = paintProgressBg

    fun getPaintProgressFg() = paintProgressFg

    fun getMarkerSize() = markerSize

    fun getSpacing() = spacing

    fun getPathItems() = pathItems

    fun getPathRepeat() = pathRepeat

    fun getLineWidth() = lineWidth


    /**
     * Inner class so it reads the map's sprites and sizes directly. X values are centre-relative
     * and Y grows downward; snake and image arrays hold two entries per item, left or top at even
     * and right or bottom at odd positions.
     */
    inner class Layout {
        var totalHeight = 0

        lateinit var footerY: IntArray
        lateinit var snakeX: IntArray
        lateinit var snakeY: IntArray
        lateinit var levelY: IntArray
        lateinit var levelX: IntArray
        lateinit var imagesX: IntArray
        lateinit var imagesY: IntArray

        /**
         * Stacks the path upward from the map's bottom, then places images and levels against
         * those tiles. Needs at least three non-null path sprites, a non-null imageItems (a null
         * array makes imageItems!! throw, which prepare catches), levelCount of at least one, and
         * activeMarker whenever a middle level gets type 1 or 3.
         */
        fun computeLayout() {
            totalHeight = 0

            // The _big name switches both the level offsets inside the bottom tile and where the
            // level column cycle starts below.
            val isNewLevelSkin = pathItems!![0]!!.name!!.contains("_big")
            val headerHeight = if (isMirrored) headerImage?.height ?: 0 else fontSize
            // Bottom tile plus middle tile times pathRepeat plus top tile plus header or font
            // space plus footerPadding: 300 + 400 * 3 + 300 + 40 + 60 = 1900.
            totalHeight += pathItems!![0]!!.height + pathItems!![1]!!.height * pathRepeat +
                    pathItems!![2]!!.height + headerHeight + footerPadding
            // footerY is the header band. Mirrored, it fills the last header height of
            // totalHeight; otherwise it starts fontSize above totalHeight and can reach below it:
            // total 1900, fontSize 40, header 120 gives 1860 to 1980.
            footerY = if (isMirrored) intArrayOf(
                totalHeight - (headerImage?.height ?: 0),
                totalHeight
            ) else intArrayOf(
                totalHeight - fontSize,
                totalHeight + (headerImage?.height ?: 0) - fontSize
            )
            var repeatCount: Int = pathItems!!.size + pathRepeat - 1
            snakeX = IntArray(2 * repeatCount)
            snakeY = IntArray(snakeX.size)

            // Tiles stack upward from footerY[0], so index 0 is the bottom tile and Y falls as the
            // index grows.
            var yPos = footerY[0].toFloat()
            var cellType: Int
            for (indexPos in 0 until repeatCount) {
                cellType = if (indexPos == 0) // first index
                    0
                else if (repeatCount - 1 == indexPos) { // last index
                    2
                } else 1
                // Every tile shares the middle tile's right edge at half its width, so wider end
                // tiles extend further left: a 200-wide middle tile gives right edge 100, and a
                // 300-wide end tile spans -200 to 100.
                snakeX[2 * indexPos + 1] =
                    if (1 == cellType) pathItems!![cellType]!!.width / 2 else pathItems!![1]!!.width / 2
                snakeX[2 * indexPos] =
                    snakeX[2 * indexPos + 1] - pathItems!![cellType]!!.width
                snakeY[2 * indexPos + 1] = yPos.toInt()
                yPos -= pathItems!![cellType]!!.height.toFloat()
                snakeY[2 * indexPos] = yPos.toInt()
            }

            // Image tables exist only for a non-empty array; with an empty one the loop below does
            // nothing and they stay unset.
            imageItems?.also {
                if (it.isNotEmpty()) {
                    imagesX = IntArray(2 * it.size)
                    imagesY = IntArray(imagesX.size)
                }
            }
            // Image centres start half a middle tile above the bottom tile's lower edge and climb
            // half a tile per image, so image i past the first is centred (i + 1) half-tiles above
            // that edge, before offsetX.
            yPos = snakeY[1] - pathItems!![1]!!.height.toFloat() / 2
            imageItems!!.also {
                for (imageItemIndex in it.indices) {
                    // Image 0 is centred horizontally; negative gravity aligns an image's right
                    // edge with tile 1's right edge, and other gravity aligns its left edge with
                    // tile 1's left edge.
                    imagesX[1 + imageItemIndex * 2] = if (imageItemIndex == 0) {
                        it[imageItemIndex]!!.width / 2
                    } else if (it[imageItemIndex]!!.gravity < 0) {
                        snakeX[3]
                    } else {
                        snakeX[2] + it[imageItemIndex]!!.width
                    }
                    imagesX[0 + imageItemIndex * 2] = imagesX[1 + imageItemIndex * 2] -
                            it[imageItemIndex]!!.width
                    // offsetX is added to the bottom Y as well; image 0 rests its bottom on
                    // footerY[0], the others are centred on yPos.
                    imagesY[1 + imageItemIndex * 2] = it[imageItemIndex]!!.offsetX + ((if (imageItemIndex == 0) footerY[0].toFloat() else yPos + (it[imageItemIndex]!!.height / 2f)).toInt());
                    imagesY[0 + imageItemIndex * 2] =
                        imagesY[1 + imageItemIndex * 2] - it[imageItemIndex]!!.height
                    yPos -= pathItems!![1]!!.height.toFloat() / 2
                }
            }

            // levelX entries not set below stay 0, so the first and last levels are centred.
            levelX = IntArray(levelCount)
            levelY = IntArray(levelCount)
            // Level 0 sits inside the bottom tile, 5/7 of its height below its top for the _big
            // skin and 1/3 otherwise: a 350-high tile gives 250 or 116.
            levelY[0] = snakeY[0] + if (isNewLevelSkin) {
                pathItems!![0]!!.height * 5 / 7
            } else {
                pathItems!![0]!!.height / 3
            }
            // The first middle level starts at the bottom tile's top, lowered by three quarters of
            // a middle tile for the _big skin.
            yPos = pathItems!![1]!!.height.toFloat() / 4
            yPos = snakeY[0] + if (isNewLevelSkin) {
                yPos * 3
            } else {
                0f
            }

            repeatCount = levelCount - 1
            // Middle levels step up a quarter middle tile each and cycle four columns by type: 0
            // right path edge, 1 left of centre, 2 left path edge, 3 right of centre. Edges move
            // inward by half lineWidth, centre columns sit levelSize/2 plus the marker's offsetX
            // from centre. The _big skin starts the cycle at type 1, the other at 0.
            for (levelIndex in 1 until repeatCount) {
                cellType = if (isNewLevelSkin) levelIndex else levelIndex - 1
                cellType %= 4
                levelX[levelIndex] = when(cellType){
                    0 ->{
                        snakeX[3] - lineWidth / 2
                    }
                    2 ->{
                        snakeX[2] + lineWidth / 2
                    }
                    else ->{
                        (cellType - 2) * (levelSize / 2 + activeMarker!!.offsetX)
                    }
                }

                levelY[levelIndex] = yPos.toInt()
                yPos -= pathItems!![1]!!.height.toFloat() / 4
            }
            // The last level sits levelSize/5 below the top tile's upper edge; with levelCount 1
            // this replaces level 0's Y.
            levelY[levelCount - 1] =
                snakeY[snakeY.size - 2] + levelSize / 5
        }
    }
    /**
     * Returns null without a seasonal event, when the config kind is unresolved, or when reading
     * or parsing the asset fails; otherwise returns what toMapConfig gives for the parsed
     * ThemeDto.
     */
    companion object Factory {
        fun load(
            cnt: Context,
            seasonInfo: SeasonalEvent?,
            themeVariant: ThemeVariant?
        ): LevelMap? {
            if (seasonInfo != null)
                with(PackFileCache.INSTANCE) {
                    val key = seasonInfo.id
                    val configType = seasonInfo.type
                    // config file kind for the requested dto class
                    val dtoClass = ThemeDto::class
                    // With dtoClass fixed to ThemeDto, this when resolves to MAP_CONFIG.
                    val fileType = when {
                        dtoClass == SeasonBriefDto::class -> ConfigType.BRIEF
                        dtoClass == MedalGroupsDto::class || dtoClass == GameConfig::class -> ConfigType.GAME_CONFIG
                        dtoClass == InfoConfig::class -> ConfigType.INFO_CONFIG
                        dtoClass == ThemeDto::class || dtoClass == SkinDto::class -> ConfigType.MAP_CONFIG
                        dtoClass == TimerConfig::class -> ConfigType.TIMER_CONFIG
                        else -> {
                            CrashReporter.logNonFatal("Unresolved dto config " + ThemeDto::class.java.simpleName)
                            null
                        }
                    }
                    val mapConfig: ThemeDto? = if (fileType != null) {
                        // One int per season id and file kind; keys stay distinct for non-negative
                        // ids while every ordinal is below packCount.
                        val cacheKey = packCount * key + fileType.ordinal
                        // A cached ThemeDto is reused; otherwise the file is opened from assets
                        // under the season's path, parsed with Gson and stored in objectCache, and
                        // use closes the stream.
                        objectCache[cacheKey] as? ThemeDto ?: run {
                            val name = resolveFile(cnt, fileType, key, configType)
                            try {
                                val fileName = fileType.jsonFileName(name)
                                timber.log.Timber.v("open season $fileName: $key")
                                cnt.assets.open(SeasonPaths.getSeasonPath(configType, key) + "/" + fileName).use { stream ->
                                    Gson().fromJson(InputStreamReader(stream), ThemeDto::class.java)
                                        .also { objectCache.put(cacheKey, it) }
                                }
                            } catch (e: Exception) {
                                // Any read or parse failure is reported and gives null, so load
                                // returns null.
                                CrashReporter.reportNonFatal(e)
                                null
                            }
                        }
                    } else null
                    if (mapConfig != null) {
                        return mapConfig.toMapConfig(seasonInfo.id, cnt, themeVariant)
                    }
                }
            return null
        }

    }
}
