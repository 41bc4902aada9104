/*
 * Lists the game difficulties, and each one ties together a display string resource, an asset
 * name, a scoring preset and a board size. killerValues leaves out FAST (6x6) and GIANT (16x16).
 * defaultValues returns all six in declaration order.
 */
package app.level.generator

import app.level.config.BoardSize
import app.level.config.DifficultyPreset
import app.res.ResourceIds3

enum class Difficulty(
    val nameResId: Int,
    val assetName: String,
    val scoreRules: DifficultyPreset,
    val boardType: BoardSize
) {

    FAST(
        ResourceIds3.difficulty_fast,
        "fast",
        DifficultyPreset.FAST,
        BoardSize._6x6
    ),
    EASY(
        ResourceIds3.difficulty_easy,
        "easy",
        DifficultyPreset.EASY,
        BoardSize._9x9
    ),
    MEDIUM(
        ResourceIds3.difficulty_medium, "medium",
        DifficultyPreset.MEDIUM,
        BoardSize._9x9
    ),
    HARD(
        ResourceIds3.difficulty_hard, "hard", DifficultyPreset.HARD,
        BoardSize._9x9
    ),
    EXPERT(
        ResourceIds3.difficulty_expert, "expert", DifficultyPreset.EXPERT,
        BoardSize._9x9
    ),
    GIANT(
        ResourceIds3.difficulty_giant, "giant", DifficultyPreset.GIANT,
        BoardSize._16x16
    ) ;


    companion object {

        /**
         * filter keeps declaration order, so the result is EASY, MEDIUM, HARD, EXPERT.
         */
        fun killerValues(): Array<Difficulty> =
            values().filter { it !== FAST && it != GIANT }.toTypedArray()

        fun defaultValues(): Array<Difficulty> =
            Difficulty.values()
    }
}
