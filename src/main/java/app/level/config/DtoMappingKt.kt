package app.level.config

import app.theme.ThemeVariant

/**
 * A null DTO falls back to the default color pair instead of failing.
 */
fun ColorPairDto?.toBounds(): ColorPair =
    if (this != null) ColorPair(
        background = BitmapUtils.parseColorOrDefault(this.background),
        foreground = BitmapUtils.parseColorOrDefault(this.foreground)
    )
    else ColorPair.createDefault()

fun SkinDto.toLevelModel(boardSize: Int, t: ThemeVariant?): BoardConfig? {
    val background = BitmapUtils.pickByComplexity(t, backgrounds)
    val gridBackground = BitmapUtils.parseColorOrDefault(gridBackground)

    val selectedColors = selectedColors.toBounds()

    val complexityColors = complexityColors
        ?.mapNotNull { c ->
            val com = c?.complexity ?: return@mapNotNull null
            ComplexityColor(com, c.colors.toBounds())
        }
        ?.toTypedArray()
        ?: arrayOf()

    return BoardConfig(
        boardSize = boardSize,
        background = background,
        gridBackground = gridBackground,
        selectedColors = selectedColors,
        complexityColors = complexityColors
    )
}
