/*
 * Converts skin DTOs into board configuration: colour strings are parsed with a fallback,
 * backgrounds are picked per theme variant, and complexity colour entries lacking a complexity are
 * dropped.
 */
@file:JvmName("SkinMapperKt")

package app.level.config

import app.theme.ThemeVariant

/**
 * A null receiver yields the empty pair instead of parsed defaults.
 */
fun ColorPairDto?.toBounds(): ColorPair =
    if (this != null) ColorPair(
        BitmapUtils.parseColorOrDefault(this.background),
        BitmapUtils.parseColorOrDefault(this.foreground)
    )
    else (ColorPair.Companion).empty()

fun SkinDto.toLevelModel(boardSize: Int, t: ThemeVariant?): BoardConfig? {
    val background = BitmapUtils.pickByComplexity(t, backgrounds)
    val gridBackground = BitmapUtils.parseColorOrDefault(gridBackground)

    val selectedColors = selectedColors.toBounds()

    // A null list gives an empty array, and a null entry or one without complexity is skipped.
    val complexityColors = complexityColors
        ?.mapNotNull { c ->
            val com = c?.complexity ?: return@mapNotNull null
            ComplexityColor(com, c.colors.toBounds())
        }
        ?.toTypedArray()
        ?: arrayOf()

    return BoardConfig(
        boardSize,
        background,
        gridBackground,
        selectedColors,
        complexityColors
    )
}
