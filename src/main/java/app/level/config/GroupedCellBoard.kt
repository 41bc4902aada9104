package app.level.config

/**
 * Extended game board with support for cell groups.
 *
 * @param cells matrix of cells
 * @param groups string with description of groups in format `x,x,x|y,y,y` - cells indexes separated by comma and groups by `|`
 */
class GroupedCellBoard(cells: Array<Array<Cell>>, val groups: String?) : Board(cells) {

    init {
        // A null groups string yields no groups; a non-numeric index throws NumberFormatException.
        val targetGroups = groups?.split("|")?.toTypedArray()

        val groups = arrayOfNulls<CellGroup>(targetGroups?.size ?: 0)

        for (i in groups.indices) {
            val indexesString = targetGroups!![i].split(",").toTypedArray()

            val size = indexesString.size
            val group = CellGroup(size)

            for (indexString in indexesString) {
                val index = indexString.toInt()
                // Indexes are row-major on a 9-wide board, so index 23 gives row 2, column 5.
                val row = index / 9
                val col = index % 9

                group.add(cells[row][col])
                cells[row][col].setGroup(group)
            }

            groups[i] = group
        }

        refreshCells()
    }
}
