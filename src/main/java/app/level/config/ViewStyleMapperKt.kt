/*
 * Turns a theme DTO into a LevelMap ready for drawing. Sizes are scaled by display density, colour
 * arrays are resolved for the theme variant, and Paint objects built by createPaint are stored on
 * the map. Order matters: sizes are scaled inside also before the stroke widths, label text size
 * and progress rect read spacing, bar width and marker size. prepare runs last, on the fully
 * configured map.
 */
package app.level.config

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.res.ResourcesCompat
import app.res.SmallResourceIds
import app.theme.ThemeVariant
import app.ui.util2.isTabletApp

fun ThemeDto.toMapConfig(id: Int, cnt: Context, t: ThemeVariant?): LevelMap? {
    val scale = cnt.resources.displayMetrics.density

    val backgrounds = BitmapUtils.pickByComplexity(t, backgrounds)
    val snakeColors = BitmapUtils.pickByComplexity(t, snakeColors)
    val snakeMiddleCount = snakeMiddleCount
    // A null list stays null, and a null entry stays null inside the scaled array.
    val medals = medals?.map { it?.let { LevelScalerKt.scaleLevel(it, scale) } }?.toTypedArray()
    val snake = snake?.map { it?.let { TileScalerKt.scaleTile(it, scale) } }?.toTypedArray()
    val images = images?.map { it?.let { TileScalerKt.scaleTile(it, scale) } }?.toTypedArray()
    val footer = footer?.let { TileScalerKt.scaleTile(it, scale) }
    val levelsCount = levelsCount
    val lock = locked?.let { TileScalerKt.scaleTile(it, scale) }
    val lockIconColor = BitmapUtils.pickByComplexity(t, lockedIconColor)
    val medalBgSize = medalBackgroundSize
    val medalBgOffsetY = medalBackgroundOffsetY
    val fontSize = fontSize
    val lockIconSize = levelLabelSize
    val passedLabelYOffset = passedLabelSize
    val pointSize = progressLineSize
    val levelsPaddingTop = topOffset

    val config = LevelMap(
        id,
        backgrounds,
        snakeColors,
        snakeMiddleCount,
        medals,
        snake,
        images,
        footer,
        levelsCount,
        lock,
        lockIconColor,
        medalBgSize,
        medalBgOffsetY,
        fontSize,
        lockIconSize,
        passedLabelYOffset,
        pointSize,
        levelsPaddingTop
    ).also {
        // Each size is multiplied by density and truncated to Int; for example, 24 at density 2.75
        // becomes 66.
        it.setBarWidth((it.getBarWidth() * scale).toInt())
        it.setLevelSize((it.getLevelSize() * scale).toInt())
        it.setMarkerSize((it.getMarkerSize() * scale).toInt())
        it.setSpacing((it.getSpacing() * scale).toInt())
        it.setFooterPadding((it.getFooterPadding() * scale).toInt())
        it.setMedalSize((it.getMedalSize() * scale).toInt())
        it.setMedalOffsetY((it.getMedalOffsetY() * scale).toInt())
        it.setLineWidth((it.getLineWidth() * scale).toInt())
        // fontSize passed to the constructor is raw and only becomes pixels here.
        it.setFontSize((it.getFontSize() * scale).toInt())
    }

    config.setMirrored(cnt.isTabletApp())
    config.setPaintLockedBg(createPaint(cnt, dto = this.lockedBackgroundColor, t = t)
        .apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        })
    config.setPadding((5 * scale).toInt())
    config.setPaintLevelLabelBg(createPaint(cnt, dto = this.levelLabelBackgroundColor, t = t)
        .apply {
            // The shadow has a 3dp blur, no horizontal offset and a 2dp downward offset, in a
            // colour with low alpha (0x20).
            setShadowLayer(3 * scale, 0f * scale, 2 * scale, 0x20000080)
            isAntiAlias = true
        })

    config.setPaintProgressBg(
        createPaint(cnt, dto = this.progressBackgroundColor, t = t, Paint.Style.STROKE))
    // Both progress stroke widths equal the already scaled spacing.
    config.getPaintProgressBg().strokeWidth = config.getSpacing().toFloat()
    config.setPaintProgressFg(
        createPaint(cnt, dto = this.progressForegroundColor, t = t, Paint.Style.STROKE))
    config.getPaintProgressFg().strokeWidth = config.getSpacing().toFloat()

    config.setPaintPassedLevel(createPaint(cnt, dto = passedBackgroundColor, t = t))

    val fontStyle = Paint.Style.FILL_AND_STROKE
    // Label text size uses the scaled bar width, not the DTO fontSize.
    val labelFontSize = config.getBarWidth()
    val fontType = SmallResourceIds.levelFont

    config.setPaintFontLevel(
        createPaint(cnt, dto = this.fontColor, t = t, fontStyle, labelFontSize, fontType))
    config.setPaintFontActiveLevel(createPaint(
        cnt,
        dto = this.activeFontColor,
        t = t,
        fontStyle,
        fontSize = config.getBarWidth(),
        fontFamilyId = fontType
    ))

    config.setPaintBitmap(Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    })

    // A square of marker size inset by spacing on every side; marker 60 and spacing 5 give
    // (5,5,55,55).
    config.setProgressRect(RectF(
        /* left = */ config.getSpacing().toFloat(),
        /* top = */ config.getSpacing().toFloat(),
        /* right = */ (config.getMarkerSize() - config.getSpacing()).toFloat(),
        /* bottom = */ (config.getMarkerSize() - config.getSpacing()).toFloat()
    ))

    config.setPaintMedalBg(createPaint(
        context = cnt,
        dto = this.medalBackgroundColor,
        t = t
    ))

    return config.prepare(cnt)
}

/**
 * Builds an anti-aliased Paint whose colour is the entry picked for the theme variant and parsed
 * by Color.parseColor, which throws on an unparsable string. Font, centred alignment and text size
 * are applied only when fontFamilyId is given, so fontSize is ignored otherwise.
 */
fun createPaint(
    context: Context,
    dto: Array<String?>?,
    t: ThemeVariant?,
    style: Paint.Style = Paint.Style.FILL_AND_STROKE,
    fontSize: Int = 0,
    fontFamilyId: Int? = null
): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    .apply {
        this.style = style
        this.color = Color.parseColor(BitmapUtils.pickByComplexity(t, dto))
        if (fontFamilyId != null) {
            typeface = ResourcesCompat.getFont(context, fontFamilyId)
            textAlign = Paint.Align.CENTER
            this.textSize = fontSize.toFloat()
        }
    }
