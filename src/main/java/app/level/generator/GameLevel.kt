/*
 * Holds one puzzle level: an id, a difficulty, and puzzle, solution and cage strings that default
 * to empty. The array constructors read index 0 as the data, index 1 as the solution and index 2
 * as the integer id. Cages come from index 0 of a second array.
 */
package app.level.generator

class GameLevel(
    var levelId: Int,
    var complexity: Difficulty,
) {
    var data: String = ""
    var solution: String = ""
    var cages: String = ""

    constructor(
        levelId: Int,
        complexity: Difficulty,
        data: String,
        solution: String,
        cages: String
    )
            :this(levelId, complexity) {
        this.data = data
        this.solution = solution
        this.cages = cages
    }

    /**
     * Cages stay empty here; an element of the wrong type throws ClassCastException.
     */
    constructor(
        complexity: Difficulty,
        levelObject: Array<Any>
    )
            :this(
        levelId = levelObject[2] as Int,
        complexity = complexity
    ) {
        this.data = levelObject[0] as String
        this.solution = levelObject[1] as String
    }

    constructor(
        complexity: Difficulty,
        levelObject: Array<Any>,
        cagesObject: Array<Any>
    )
            :this(
        levelId = levelObject[2] as Int,
        complexity = complexity,
        data = levelObject[0] as String,
        solution = levelObject[1] as String,
        cages = cagesObject[0] as String
    )

    /**
     * Only id and difficulty count, so two levels with the same id and difficulty are equal even
     * when their puzzle strings differ; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is GameLevel) false
        else if (levelId != other.levelId || complexity !== other.complexity) false
        else true
    }
    override fun hashCode(): Int {
        var result = levelId
        result = 31 * result + complexity.hashCode()
        return result
    }
    override fun toString(): String {
        return "GameLevel(id=$levelId, complexity=$complexity)"
    }

    companion object {
        /**
         * Reads the id from the same index 2 the constructors use, so an id can be read without
         * building a level.
         */
        fun getLevelId(levelObject: Array<Any>): Int
            = levelObject[2] as Int
    }
}
