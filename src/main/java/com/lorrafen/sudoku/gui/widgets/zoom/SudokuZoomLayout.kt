/*
 * Shows an enlarged copy of one Sudoku cell over the board while the board is zoomed, and reports
 * zoom use to analytics. setupZoom must run first: it wires the game, board and overlay view, sets
 * the 1–2 scale range and registers a game listener and two zoom filters. Game events, zoom
 * changes and gestures all go through showZoomedCell. That method either places and binds the
 * overlay over a zoomable cell or hides it. The nested gesture listener tracks scale and input
 * counts between zoom gestures, persists a sector counter and sends a field_zoom_use event.
 */
package com.lorrafen.sudoku.gui.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.math.MathUtils
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.level.config.BoardSize
import app.level.config.Cell
import app.level.config.GameMulti
import app.level.config.GameState
import app.level.config.InputTipType
import app.level.generator.toLogComplexity
import app.storage.AppRepository
import app.sudoku.grid.animation.AnimationAdapter
import com.lorrafen.sudoku.gui.widgets.SudokuBoardView
import kotlin.math.abs

class SudokuZoomLayout : ZoomLayout {
    private lateinit var game: GameMulti
    private lateinit var board: SudokuBoardView
    private lateinit var zoomedCell: ZoomedCellView
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    /**
     * Cell currently shown in the overlay, kept apart from game.selectedCell; null while the
     * overlay is hidden.
     */
    private var selectedCell: Cell? = null
    private var selectionTime: Long = 0
    /**
     * notesCount is the last seen note count of selectedCell, and notesChanged sums the absolute
     * changes since it was selected; both feed cell_zoom_off.
     */
    private var notesCount = 0
    private var notesChanged = 0
    private val zoomListener = ZoomGestureListener(this)

    private class ZoomGestureListener(private val layout: SudokuZoomLayout) : ZoomLayout.ZoomListener {
        // startScale of 0f means no scale seen since reset; the next onScaleChanged records the
        // baseline.
        private var startScale = 0f
        private var hasScaled = false
        private var currentScale = 0f
        private var targetScale = 0f
        private var maxScaleDelta = 0f

        // analytics
        private var zoomStartTime: Long = 0
        private var digitsFilled = 0
        private var lastDigitsFilled: Int = 0
        private var notesFilled = 0
        private var lastNotesFilled: Int = 0

        // Does nothing until trackScale has seen a real scale change. It then persists the
        // incremented sector count, blocking the calling thread until the store finishes, reports
        // the gesture and starts new counters.
        override fun onScaleBegin(scale: Float) {
            if (hasScaled) {
                val gameMulti = layout.game
                gameMulti.incrementSectorCount()

                AppRepository.getInstance().gameStateStore
                    .updateGameZoom(gameMulti.gameId, gameMulti.sectorCount).blockingAwait()

                AnalyticsEvent.field_zoom_use.send { params ->
                    params
                        .putInt(AnalyticsParam.levelId, gameMulti.levelId)
                        .putValue(AnalyticsParam.difficulty, gameMulti.toLogComplexity())
                        .putLong(AnalyticsParam.time_s, zoomStartTime / 1000)
                        .putInt(AnalyticsParam.digitsFilled, digitsFilled)
                        .putInt(AnalyticsParam.notesFilled, notesFilled)
                        .putFloat(AnalyticsParam.scale_start, startScale)
                        .putFloat(AnalyticsParam.scale_finish, scale)
                        .putFloat(AnalyticsParam.zoom_rate, maxScaleDelta)
                        .putInt(AnalyticsParam.amount, gameMulti.sectorCount)
                }
                // A timestamp when the gesture leaves the board zoomed in; the first
                // onScaleChanged after reset turns it into elapsed milliseconds, which the next
                // report sends as seconds.
                zoomStartTime = if (1 < scale) System.currentTimeMillis() else 0
                digitsFilled = 0
                lastDigitsFilled = gameMulti.board.countFilledCells()
                notesFilled = 0
                lastNotesFilled = gameMulti.board.countNotes()
            }
        }

        override fun onScaleChanged(scale: Float) {
            currentScale = scale

            // save first scale value
            if (0f == startScale) {
                startScale = scale
                lastDigitsFilled = layout.game.board.countFilledCells()
                lastNotesFilled = layout.game.board.countNotes()
                if (0 < zoomStartTime) {
                    zoomStartTime = System.currentTimeMillis() - zoomStartTime
                }
            } else {
                trackScale(scale)
            }

            val boardView = layout.board
            val metric = boardView.metric
            val cellHeight = metric?.cellHeight ?: 0f
            val cellWidth = metric?.cellWidth ?: 0f
            // Throws if no cell is selected; the zoom focus is pinned to the centre of the
            // selected cell, including board padding.
            val cell = layout.game.selectedCell!!
            layout.focusX = boardView.getColumnLeft(cell.column) + cellWidth / 2 + boardView.paddingLeft
            layout.focusY = boardView.getRowTop(cell.row) + cellHeight / 2 + boardView.paddingTop
        }

        override fun onScaleEnd(scale: Float) {
            trackScale(scale)
            // Only when a gesture ends back at scale 1 after being larger is the overlay
            // re-evaluated, since showZoomedCell positions it using the current scale.
            if (scale == 1f && currentScale > scale) {
                layout.showZoomedCell(layout.game.selectedCell, true)
            }
            targetScale = scale
        }

        override fun onScaleFinished() {
            // Reports the finished gesture using the end scale saved by onScaleEnd.
            onScaleBegin(targetScale)
        }

        override fun onScaleRelease(scale: Float) {
            trackScale(scale)
            layout.onZoomChanged()
        }

        override fun reset() {
            startScale = 0f
            hasScaled = false
            maxScaleDelta = 0f
        }

        override fun updateCounters() {
            // Counts absolute differences, so an erase counts like a fill. Example: filled cells
            // go 10 → 12 → 11, adding 2 then 1, so digitsFilled is 3.
            with(layout.game.board) {
                val digitsCount = countFilledCells()
                digitsFilled += abs(digitsCount - lastDigitsFilled)
                lastDigitsFilled = digitsCount
                val notesCount = countNotes()
                notesFilled += abs(notesCount - lastNotesFilled)
                lastNotesFilled = notesCount
            }
        }

        private fun trackScale(scale: Float) {
            // Only scales within the 1–2 range count. maxScaleDelta keeps the sign of the largest
            // move. Example: from startScale 1, seeing 1.4, 1.8, 1.5 leaves 0.8; from 2, seeing
            // 1.2 gives -0.8.
            if (scale != startScale && 1 <= scale && 2 >= scale) {
                hasScaled = true
                val scaleDelta = scale - startScale
                if (abs(scaleDelta) > abs(maxScaleDelta)) {
                    maxScaleDelta = scaleDelta
                }
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        disableZoom()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        disableZoom()
    }

    /**
     * The overlay is offered only on 16x16 boards in note-edit mode, while not paused, on an
     * editable cell with value 0.
     */
    private fun canZoomTo(cell: Cell): Boolean {
        return game.difficultyConfig == BoardSize._16x16 &&
                game.isEditNoteModeOn() &&
                !game.isPaused() && isEmptyCell(cell)
    }

    /**
     * When not immediate, the current gesture is reported before the zoom is reset.
     */
    fun refreshZoom(immediate: Boolean) {
        if (isZoomed) {
            if (!immediate) {
                zoomListener.onScaleBegin(scale)
            }
            resetZoom(immediate)
        }
    }

    private fun showZoomedCell(cell: Cell?, animated: Boolean) {
        if (cell == null) return
        if (canZoomTo(cell)) {
            val metric = board.metric
            val cellHeight = metric?.cellHeight ?: 0f
            val cellWidth = metric?.cellWidth ?: 0f
            // cellTop holds the horizontal centre taken from the column and later feeds
            // leftMargin, while cellLeft holds the vertical centre and feeds topMargin.
            var cellTop = board.getColumnLeft(cell.column) + cellWidth / 2 + board.paddingLeft
            var cellLeft = board.getRowTop(cell.row) + cellHeight / 2 + board.paddingTop
            val margin = board.metric?.margin ?: 0f
            val m = margin / 2.08f

            val boardRight = board.width - margin
            val boardBottom = board.height - margin

            // The overlay is about 2.08 cells wide. Example: cellWidth 40 and margin 10.4 give m =
            // 5 and viewWidth = (83.2 − 5).toInt() = 78.
            val viewHeight = (cellHeight * 2.08f - m).toInt()
            val viewWidth = (cellWidth * 2.08f - m).toInt()
            val margins = zoomedCell.layoutParams as ViewGroup.MarginLayoutParams
            margins.height = viewHeight
            margins.width = viewWidth
            val scale = scale
            // Board coordinates are multiplied by scale to match zoomed content, then centred on
            // the cell. The result is clamped between the scaled margin and the scaled board edge
            // minus the overlay size, so the overlay stays over the board. Example: margin 10.4 at
            // scale 2 gives delta 21.
            val delta = (margin * scale + 0.5f).toInt()
            cellTop *= scale
            cellLeft *= scale
            cellTop -= viewWidth / 2f
            cellLeft -= viewHeight / 2f
            margins.leftMargin = MathUtils.clamp(cellTop.toInt(), delta, (boardRight * scale - viewWidth - 0.5f).toInt()) + this.contentPadding.left.toInt()
            margins.topMargin = MathUtils.clamp(cellLeft.toInt(), delta, (boardBottom * scale - viewHeight - 0.5f).toInt()) + this.contentPadding.top.toInt()
            bindZoomedCell(cell)
            zoomedCell.layoutParams = margins
            zoomedCell.visibility = View.VISIBLE
            // A shadow is drawn unless the board is at the maximum scale of 2.
            zoomedCell.setShadow(2 > scale)

            // For the same cell only the note-change tally moves; a new cell fades in and starts a
            // fresh analytics selection.
            if (selectedCell?.isSameCell(cell) == true) {
                updateNotesCount()
            } else {
                if (animated) {
                    zoomedCell.startAnimation(fadeInAnimation)
                }
                setSelectedCell(cell)
            }
        } else if (zoomedCell.visibility == View.VISIBLE) {
            // The final note count is taken before hiding, because hiding sends cell_zoom_off with
            // the tally.
            if (selectedCell?.isSameCell(cell) == true) {
                if (selectedCell!!.hasNotes()) {
                    updateNotesCount()
                }
            }
            hideZoomedCell(animated)
        }
    }

    private fun hideZoomedCell(animated: Boolean) {
        if (animated) {
            // Needs setupZoom to have loaded the animation. Visibility changes only when the fade
            // ends, so the view stays drawable while it fades.
            fadeOutAnimation!!.setAnimationListener(object : AnimationAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    zoomedCell.visibility = View.INVISIBLE
                }
            })
            zoomedCell.startAnimation(fadeOutAnimation)
        } else {
            zoomedCell.visibility = View.INVISIBLE
        }
        setSelectedCell(null)
    }

    private fun bindZoomedCell(cell: Cell) {
        zoomedCell.bind(cell.note, game.difficultyConfig)
    }

    private fun isEmptyCell(cell: Cell): Boolean {
        return cell.isEditable && 0 == cell.value
    }

    private fun updateNotesCount() {
        // Example: notesCount 3, then 5, then 4 adds 2 and then 1, so notesChanged becomes 3.
        val count = selectedCell!!.note.numbers.size
        notesChanged += abs(notesCount - count)
        notesCount = count
    }

    private fun setSelectedCell(grid: Cell?) {
        // Any previous selection is closed with cell_zoom_off before the new one opens, so every
        // on event is followed by an off event when the selection changes or clears.
        if (selectedCell != null) {
            AnalyticsEvent.cell_zoom_off.send { params ->
                params
                    .putInt(AnalyticsParam.notes_filled, notesChanged)
                    .putLong(AnalyticsParam.time_s, (System.currentTimeMillis() - selectionTime) / 1000L)
            }
        }
        selectedCell = grid
        if (grid != null) {
            selectionTime = System.currentTimeMillis()
            notesChanged = 0
            notesCount = grid.note.numbers.size
            AnalyticsEvent.cell_zoom_on.send { params -> params.putInt(AnalyticsParam.notes_amount, notesCount) }
        }
    }

    fun setupZoom(game: GameMulti, board: SudokuBoardView, zoomedCell: ZoomedCellView) {
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeOutAnimation?.duration = 200
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeInAnimation?.duration = 250

        this.game = game
        this.board = board
        this.zoomedCell = zoomedCell

        // These limits match the 1–2 range that trackScale accepts and the shadow check in
        // showZoomedCell.
        minScale = 1f
        maxScale = 2f
        allowOverScale = false

        game.addListener(object : GameMulti.GameListener {
            override fun onBoardReset() {
                resetZoom(false)
            }

            override fun onStateChanged(state: GameState) {
                // While paused the overlay is updated without fading; since canZoomTo rejects
                // paused games, it is hidden at once.
                showZoomedCell(game.selectedCell, state != GameState.PAUSED)
                if (GameState.COMPLETED == state) {
                    resetZoom(true)
                }
            }

            override fun onCellSelected(cell: Cell) {}

            override fun onCellChanged(cell: Cell?) {
                // A cell that stays zoomable while shown is repositioned without animation so it
                // does not fade in again; any other case fades.
                if (zoomedCell.visibility == View.VISIBLE) {
                    if (canZoomTo(cell!!)) {
                        showZoomedCell(cell, false)
                    } else {
                        showZoomedCell(cell, true)
                    }
                } else {
                    showZoomedCell(cell, true)
                }
                // Input counts for the zoom report change only while zoomed.
                if (isZoomed) {
                    zoomListener.updateCounters()
                }
            }

            override fun onWrongAction(cell: Cell?, input: InputTipType?) {}

            override fun onNoteModeChanged(editEnabled: Boolean, valueSetAtCell: Int) {
                showZoomedCell(game.selectedCell, true)
            }
        })

        // This filter passes only when zoom is allowed and the board accepts a touch at the zoom
        // point.
        addZoomFilter { _, zoomInfo ->
            isZoomAllowed && board.handleTouchDown(zoomInfo.x.toInt(), zoomInfo.y.toInt())
        }
        // This filter shows the overlay for the cell under the zoom point and always passes.
        addZoomFilter { _, zoomInfo ->
            zoomAt(zoomInfo)
            return@addZoomFilter true
        }
        setZoomListener(zoomListener)
    }

    private fun disableZoom() {
        allowZoom = false
    }

    private fun zoomAt(zoomInfo: ZoomLayout.ZoomInfo) {
        showZoomedCell(board.getCellAt(zoomInfo.x.toInt(), zoomInfo.y.toInt()), true)
    }

    override fun onZoomChanged() {
        super.onZoomChanged()
        // onZoomChanged can run before setupZoom sets game, so showZoomedCell is skipped until
        // then.
        if (::game.isInitialized) {
            showZoomedCell(game.selectedCell, true)
        }
    }
}
