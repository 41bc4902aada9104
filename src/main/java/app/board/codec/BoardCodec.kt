/*
 * Converts a Board to text and back. serialize writes every cell, row by row, as a "(…)" piece
 * built by CellCodec, and then adds the selected cell's flat index as one more piece when a cell
 * is selected. deserialize picks a parser by looking at the content. Text containing ")(" goes to
 * parseCells, which rebuilds the cells and the selection; any other text goes to parseDigits,
 * which reads a plain digit string or a comma list. Both parsers work out the board size from the
 * number of entries and build a GridBoard, and any exception is logged and gives a null result.
 */
package app.board.codec

import app.analytics2.CrashReporter
import app.level.config.Board
import app.level.config.BoardSize
import app.level.config.Cell
import app.level.config.GridBoard
import app.level.generator.LevelParser

object BoardCodec {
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
            // Row-major flat index: row 2, column 5 on a size-9 board gives 5 + 2 * 9 = 23.
            val index = selectedCell.col + selectedCell.row * boardSize
            result.append("(").append(index).append(")")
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

    @JvmStatic
    fun deserialize(data: String): Board? {
        try {
            // The pair ")(" only appears between two parenthesized pieces, so it separates the
            // encoded-cell format from a digit string.
            return if (data.contains(")(")) {
                parseCells(data)
            } else {
                parseDigits(data)
            }
        } catch (e: Exception) {
            CrashReporter.logNonFatal("Can not deserialize cells, data corrupted: $data\n$e")
        }
        return null
    }

    @Throws(
        Exception::class
    )
    fun parseCells(data: String): Board {
        // Drops the first "(" and the last ")" so that splitting on ")(" leaves bare pieces; for
        // example, "(a)(b)" becomes ["a", "b"].
        val dataIn = data.substring(1, data.length - 1)
        val cellsData = dataIn.split(")(").toTypedArray()
        val size = findBoardType(cellsData.size)
        val boardSize = size.size
        val cells = Array(boardSize) {
            Array(
                boardSize
            ) { Cell() }
        }
        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                val index = i * boardSize + j
                cells[i][j] = CellCodec.decodeCell(cellsData[index], size)
            }
        }
        val board: Board = GridBoard(cells)
        val extraData = size.countCells
        // A piece at position countCells, just past the last cell, is the selection; 23 on size 9
        // gives 23 / 9 = 2 and 23 % 9 = 5.
        if (extraData < cellsData.size && cellsData[extraData].isNotEmpty()) {
            val index = cellsData[extraData].toInt()
            board.selectCell(index / boardSize, index % boardSize)
        }
        return board
    }

    @Throws(
        Exception::class
    )
    fun parseDigits(data: String): Board {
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
            // k commas mean k + 1 entries, which must equal the countCells of _6x6 or _16x16; any
            // other count throws.
            val countCells = countChar(data.toCharArray(), ',') + 1
            boardSize = if (BoardSize._6x6.countCells == countCells) {
                BoardSize._6x6.size
            } else if (BoardSize._16x16.countCells == countCells) {
                BoardSize._16x16.size
            } else {
                throw Exception("Undefine board size")
            }
            digits = LevelParser.parseLevelGrid(data.toCharArray(), boardSize)
        }
        val cells = Array(boardSize) {
            Array(
                boardSize
            ) { Cell() }
        }
        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                val index = i * boardSize + j
                val cell = Cell()
                cell.setValue(digits[index], boardSize)
                // Zero entries become editable cells, and non-zero entries are locked.
                cell.isEditable = digits[index] == 0
                cells[i][j] = cell
            }
        }
        return GridBoard(cells)
    }

    @Throws(
        Exception::class
    )
    fun findBoardType(size: Int): BoardSize {
        for (type in BoardSize.values()) {
            // Accepts either exactly the cell count or one more, which leaves room for the
            // trailing selection piece; the first type in declaration order that matches wins.
            if (type.countCells == size || type.countCells == size - 1) {
                return type
            }
        }
        throw Exception("Undefine board size")
    }
}
