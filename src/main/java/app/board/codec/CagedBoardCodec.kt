/*
 * Converts a board to text and back using the same cell format as the plain codec, and adds group
 * data for a GroupedCellBoard. serialize writes the "(…)" cell pieces and the optional selection
 * index, then, only for a GroupedCellBoard, a fixed delimiter followed by its groups. deserialize
 * sends text containing ")(" to parseCellsWithCages, which takes the groups from the text after
 * the delimiter. Other text goes to parseDigitsWithCages, which uses the groups argument instead.
 * Both paths build a GroupedCellBoard, and any exception is logged and yields null.
 */
package app.board.codec

import app.analytics2.CrashReporter
import app.level.config.Board
import app.level.config.BoardSize
import app.level.config.Cell
import app.level.config.GroupedCellBoard
import app.level.generator.LevelParser

/**
 * Codec for GroupedCellBoard - same format as regular boards but with support
 * for groups data stored after the cell data.
 */
object CagedBoardCodec {

    @JvmStatic
    fun serialize(board: Board?): String {
        val result = StringBuilder()
        val boardSize = board!!.boardSize.size
        val cells = board.cells

        // Cells encoding
        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                val cell: Cell = cells[i][j]
                result.append("(")
                    .append(CellCodec.encodeCell(cell))
                    .append(")")
            }
        }

        // Selected cell encoding
        val selectedCell: Cell? = board.selectedCell
        if (selectedCell != null) {
            val index = selectedCell.col + selectedCell.row * boardSize
            result.append("(").append(index).append(")")
        }

        // Add groups data if it's a GroupedCellBoard
        if (board is GroupedCellBoard) {
            result.append("---cages_delimiter---")
            result.append(board.groups)
        }

        return result.toString()
    }

    @JvmStatic
    fun countChar(chars: CharArray, c: Char): Int {
        var result = 0
        for (s in chars) {
            if (c == s) {
                result++
            }
        }
        return result
    }

    /**
     * The groups argument is only used for digit strings; the cells format carries its own groups
     * after the delimiter.
     */
    fun deserialize(data: String, groups: String?): Board? {
        try {
            return if (data.contains(")(")) {
                parseCellsWithCages(data)
            } else {
                parseDigitsWithCages(data, groups)
            }
        } catch (e: Exception) {
            CrashReporter.logNonFatal("Can not deserialize cells, data corrupted: $data\n$e")
        }
        return null
    }

    @Throws(Exception::class)
    fun parseCellsWithCages(data: String): Board {
        val delimiter = "---cages_delimiter---"
        // Without the delimiter the array has one element, so reading dataParts[1] throws, and
        // deserialize turns that into null.
        val dataParts = data.split(delimiter).toTypedArray()

        // The cell part still starts with "(" and ends with the ")" of its last piece, so the same
        // strip-and-split as the plain codec applies.
        val dataIn = dataParts[0].substring(1, dataParts[0].length - 1)
        val cellsData = dataIn.split(")(").toTypedArray()
        val size = findBoardType(cellsData.size)
        val boardSize = size.size
        val cells = Array(boardSize) { Array(boardSize) { Cell() } }

        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                val index = i * boardSize + j
                cells[i][j] = CellCodec.decodeCell(cellsData[index], size)
            }
        }

        val board: Board = GroupedCellBoard(cells, dataParts[1])

        val extraData = size.countCells
        // An extra piece after the cells is the row-major selection index, split back into row and
        // column with / and %.
        if (extraData < cellsData.size && cellsData[extraData].isNotEmpty()) {
            val index = cellsData[extraData].toInt()
            board.selectCell(index / boardSize, index % boardSize)
        }

        return board
    }

    @Throws(Exception::class)
    fun parseDigitsWithCages(data: String, groups: String?): Board {
        val boardSize: Int
        val digits: IntArray
        if (data.matches("\\d{81}".toRegex())) {
            val size = BoardSize._9x9
            boardSize = size.size
            val countDigits = size.countCells
            digits = IntArray(countDigits)
            for (i in 0 until countDigits) {
                digits[i] = data[i] - '0'
            }
        } else {
            // The entry count is the number of commas plus one and must match _6x6 or _16x16; the
            // 81-digit case above needs no commas.
            val countCells = countChar(data.toCharArray(), ',') + 1
            boardSize = when {
                BoardSize._6x6.countCells == countCells -> BoardSize._6x6.size
                BoardSize._16x16.countCells == countCells -> BoardSize._16x16.size
                else -> throw Exception("Undefine board size")
            }
            digits = LevelParser.parseLevelGrid(data.toCharArray(), boardSize)
        }

        val cells = Array(boardSize) { Array(boardSize) { Cell() } }
        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                val index = i * boardSize + j
                val cell = Cell()
                cell.setValue(digits[index], boardSize)
                cell.isEditable = digits[index] == 0
                cells[i][j] = cell
            }
        }

        // The board is built even when groups is null; the value goes straight to
        // GroupedCellBoard.
        return GroupedCellBoard(cells, groups)
    }

    @Throws(Exception::class)
    fun findBoardType(size: Int): BoardSize {
        for (type in BoardSize.values()) {
            // Matches a cell count with or without one trailing selection piece.
            if (type.countCells == size || type.countCells == size - 1) {
                return type
            }
        }
        throw Exception("Undefine board size")
    }
}
