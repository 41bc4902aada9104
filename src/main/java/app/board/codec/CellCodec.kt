/*
 * Turns one cell into a "|"-separated string of value, notes, editable flag, error flag and group,
 * and back again.
 */
package app.board.codec

import app.level.config.BoardSize
import app.level.config.Cell

object CellCodec {
    fun decodeCell(cellData: String, type: BoardSize): Cell {
        val cellsData = cellData.split("|").toTypedArray()
        val cell = Cell()
        // Fields 0 to 3 must exist; a shorter string throws an index error, which the board codecs
        // log before returning null.
        cell.setValue(cellsData[0].toInt(), type.size)
        cell.notes = CellNoteCodec.INSTANCE.parse(cellsData[1])
        // Flags read as true only for "1"; any other text reads as false.
        cell.isEditable = "1" == cellsData[2]
        cell.isError = "1" == cellsData[3]
        // Optional fifth field holds the cell's group
        if (4 < cellsData.size) {
            cell.group = cellsData[4].toInt()
        }
        return cell
    }

    fun encodeCell(cell: Cell): String {
        val builder = StringBuilder()
            .append(cell.value)
            .append("|")
        val notes = cell.notes
        // Empty or null notes are written as "-", which keeps a placeholder in the second field,
        // as in "5|-|0|0|3".
        builder.append(
            if (notes != null && !notes.isEmpty()) {
                CellNoteCodec.INSTANCE.format(notes)
            } else {
                "-"
            }
        )
            .append("|")
            .append(if (cell.isEditable) "1" else "0")
            .append("|")
            .append(if (cell.isError) "1" else "0")
            .append("|")
            .append(cell.group)
        return builder.toString()
    }
}
