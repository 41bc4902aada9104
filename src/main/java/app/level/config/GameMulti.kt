/*
 * Holds one puzzle game's full state: the board and its solution, timer, hints, mistake counts,
 * score and a large set of statistics counters. It relays board, state-machine and input events to
 * registered GameListener objects. Input flows from inputValue or useHint into a Command, which
 * executeCommand runs through commandStack against the board. applyAction then scores a correct
 * placement, validate dispatches FINISH or INVALIDATE to the state machine, and notifySaveManager
 * persists the whole object. loadLevel and copyFrom rebuild state with notifyEnabled off, then
 * send one full round of notifications once everything is consistent.
 */
package app.level.config

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseIntArray
import ads.manager2.SessionStorage
import app.analytics2.CrashReporter
import app.board.codec.BoardCodec
import app.board.codec.CagedBoardCodec
import app.config.external.HintsCountProvider
import app.game.command.Command
import app.game.command.CommandHistory
import app.game.command.PlaceValueCommand
import app.game.command.ResetCellCommand
import app.game.command.SetValueCommand
import app.game.session.GameAction
import app.game.session.GameEventLogger
import app.game.session.GameStateMachine
import app.game.ui.GameActivity
import app.gameover.GameOverDialog
import app.gui.binding.BaseGameBinding
import app.level.generator.Difficulty
import app.level.generator.GameDataStore
import app.level.generator.GameLevel
import app.level.generator.GameSettings
import app.newgame.GameStartType
import app.res.ResourceIds3
import app.storage.AppRepository
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The type string picks decoding in loadLevel, cage export in killerCages and the mode in
 * createModeStrategy: "killer" gets cage handling, while any other value behaves as classic or
 * falls back to an empty grid.
 */
class GameMulti @JvmOverloads constructor(type: String = "classic") : GameStateMachine.StateListener, Board.Listener {

    companion object {
        /**
         * Bundle key written by saveState and read by restoreState; it is the only value carried
         * across a saved instance state.
         */
        private const val KEY_EDIT_NOTE_MODE = "editNoteMode"
    }

    /**
     * Callbacks run while holding the listeners lock, and only when notifyEnabled is true, so they
     * are silent during loadLevel, copyFrom and restoreState.
     */
    interface GameListener {
        fun onBoardReset()
        fun onWrongAction(selectedCell: Cell?, inputTipType: InputTipType?)
        fun onNoteModeChanged(enabled: Boolean, hintsLeft: Int)
        fun onCellSelected(cell: Cell)
        fun onStateChanged(state: GameState)
        fun onCellChanged(cell: Cell?)
    }

    /**
     * This is passed to the state machine here, and init assigns it again as listener, so state
     * changes come back through onStateChanged.
     */
    private val stateMachine = GameStateMachine(this)
    /**
     * Guarded by synchronizing on the list itself; every add, clear and notify loop takes that
     * lock.
     */
    private val listeners = mutableListOf<GameListener>()

    var activity: androidx.appcompat.app.AppCompatActivity? = null
        private set
    private var binding: BaseGameBinding? = null
    /**
     * Read only by resetHints, which turns the current difficulty into the starting hintsLeft.
     */
    var hintProvider: HintsCountProvider = HintsCountProvider.HintsCountDefault.INSTANCE.default

    // --- Preferences (Boolean) ---
    var highlightErrors = false
    var hintsEnabled = false
    var autoValidate = false
    var markWrong = false
    var autoNotes = false
    var autoErase = false
    var timeLimited = false
    /**
     * Collects each tip type reported through addWrongAction while notifications are on; being an
     * EnumSet, a repeated type is stored once.
     */
    private var wrongActions: MutableSet<InputTipType> = EnumSet.noneOf(InputTipType::class.java)

    // --- State Flags ---
    var editNoteMode = false
        set(value) {
            field = value
            notifyNoteMode()
        }
    /**
     * Only while this is false (and timeLimited is true) does inputValue count repeated digits.
     */
    var pencilMode = false

    // --- Counters & Timers ---
    @Volatile
    private var notifyEnabled = true
    /**
     * Wall-clock time of the last scheduleMistakeDialog call, shared across threads, used to drop
     * calls closer than 750 ms apart.
     */
    val lastNotifyTime = AtomicLong(0)
    var dcType: GameStartType? = null

    /**
     * Together with repeatInputCount, tracks how many times in a row the same value was entered.
     */
    private var lastInputValue = 0
    private var repeatInputCount = 0

    /**
     * -1 means the timer is stopped; otherwise it holds SystemClock.uptimeMillis() from
     * startTimer.
     */
    private var timerStart: Long = -1

    // --- Core Data Objects ---
    var bonusScore: Int? = null
    val gameType: String = type
    /**
     * Derived on each read from difficulty, so changing difficulty changes the size used by every
     * bounds check without rebuilding the board.
     */
    val difficultyConfig: BoardSize
        get() = difficulty.boardType
    var difficulty: Difficulty = Difficulty.EASY
    /**
     * Assigning a board makes this object its listener and runs validate, so assigning an already
     * solved board dispatches FINISH at once.
     */
    var board: Board = GridBoard.factory.createEmptyGrid(difficultyConfig)
        set(value) {
            field = value
            value.listener = this
            validate()
        }

    /**
     * The setter loads the solution into whichever board is current, so the board must be assigned
     * first, as loadLevel and copyFrom do.
     */
    var solution: String = GridBoard.factory.describeEmpty(difficultyConfig)
        set(value) {
            field = value
            board.loadSolution(value)
        }

    var dcDate: String? = null
    var target: GridTarget = GridTarget.BOARD

    // A null value keeps the current history
    var commandStack: CommandHistory? = CommandHistory()
        set(value) {
            if (value != null) {
                field = value
            }
        }

    val state: GameState
        get() = stateMachine.state

    var selectedCell: Cell?
        get() = board.selectedCell
        set(value) {
            board.selectedCell = value
        }

    /**
     * Stays 0 until the first executed command; executeCommand then sets it to 1 and sends the
     * attempt event once, and resetState returns it to 0.
     */
    var attempt: Int = 0

    /**
     * Only ever 0 or 1 through setMistakesEnabled; isMistakesMode treats any non-zero value as
     * mistakes mode on.
     */
    var mistakesLimit = 0
    /**
     * Capped at 3 by recordMistake, while mistakesCountAll keeps the uncapped total.
     */
    var mistakesCount = 0
    var mistakesCountAll = 0

    /**
     * Overwritten with board.countCandidates() after a deselection or a scored placement, not
     * summed from cell scores.
     */
    var score = 0

    /**
     * elapsedTime at the last scored placement; applyAction measures the time penalty from here.
     */
    var scoreTime: Long = 0
    var trendIdRaw: String? = null
    var trendValueRaw: String? = null

    var rowMistakes = 0
    var columnHits = 0
    var sectorMistakes = 0
    var rowHits = 0

    var attempts = 0
    var eraseCount = 0
    var fillCount = 0
    var undoCount = 0
    var noteCount = 0
    var checkCount = 0
    var redoCount = 0
    var wrongCount = 0
    var hintsUsed = 0
    var flagCount = 0
    var rowCount = 0
    var sectorCount = 0

    var gameId: Int = 0

    @JvmField
    var seasonId: Int = 0
    var eventName: String? = null
    @JvmField
    var spareCounter: Int = 0
    var levelId: Int = 0

    var elapsedTimeRaw: Long = 0
        private set

    var lastPlayed: Long = 0
    var hintsLeft: Int = 3
        set(value) {
            field = value
            notifyNoteMode()
        }

    /**
     * Adds the running span while the timer is on. With elapsedTimeRaw 10000, timerStart 5000 and
     * uptime now 8000 this gives 13000; with the timer stopped it is just elapsedTimeRaw.
     */
    val elapsedTime: Long
        get() =
            if (timerStart != -1L)
                (elapsedTimeRaw + SystemClock.uptimeMillis() - timerStart)
            else
                elapsedTimeRaw

    val progress: Float
        get() = board.getProgress(target)

    /**
     * Checked in order: any dcDate gives "DC", then seasonId of 0 or less gives "classic" (also
     * for killer games), else eventName or, when that is empty, "events_" plus seasonId, e.g.
     * "events_7".
     */
    val gameTypeName: String?
        get() =
            when {
                dcDate != null -> "DC"
                seasonId <= 0 -> "classic"
                else -> if (TextUtils.isEmpty(eventName)) "events_$seasonId" else eventName
            }

    val dcTypeName: String?
        get() = dcType?.name

    val filledCount: Int
        get() = board.countCompleted(target)

    /**
     * Only killer games whose board is a GroupedCellBoard return cages, one string per piece of
     * groups split on "|"; otherwise null.
     */
    val killerCages: Array<String>?
        get() {
            val board = board
            if (gameType == "killer") {
                return (board as? GroupedCellBoard)?.groups?.split("|")?.toTypedArray()
            }
            return null
        }

    /**
     * Null reads as the empty string here and as "0" for trendValue.
     */
    val trendId: String
        get() = trendIdRaw ?: ""

    val trendValue: String
        get() = trendValueRaw ?: "0"

    fun setTrendId(value: String?) {
        trendIdRaw = value
    }

    fun setTrendValue(value: String?) {
        trendValueRaw = value
    }

    /*
     * Columns of the SudokuGame table under their own names, as the DAO reads and writes them.
     */
    var id: Int
        get() = gameId
        set(value) {
            gameId = value
        }

    var complexity: Difficulty
        get() = difficulty
        set(value) {
            difficulty = value
        }

    /**
     * Reading includes the running span; writing goes through setTimeSpent, which also stops the
     * timer.
     */
    var time: Long
        get() = elapsedTime
        set(value) = setTimeSpent(value)

    var cells: Board
        get() = board
        set(value) {
            board = value
        }

    val type: String
        get() = gameType

    /**
     * These column aliases only forward to counters with other names, so an incrementX or trackX
     * call changes the same storage that the DAO reads; e.g. trackHintsEnded raises columnHits,
     * read back as hintsEnded.
     */
    var hintsEnded: Int
        get() = columnHits
        set(value) {
            columnHits = value
        }

    var hintsZero: Int
        get() = sectorMistakes
        set(value) {
            sectorMistakes = value
        }

    var hintsAdd: Int
        get() = rowHits
        set(value) {
            rowHits = value
        }

    var pauses: Int
        get() = attempts
        set(value) {
            attempts = value
        }

    var erases: Int
        get() = eraseCount
        set(value) {
            eraseCount = value
        }

    var undoes: Int
        get() = fillCount
        set(value) {
            fillCount = value
        }

    var notesFilled: Int
        get() = undoCount
        set(value) {
            undoCount = value
        }

    var misclicks: Int
        get() = noteCount
        set(value) {
            noteCount = value
        }

    var pencilOn: Int
        get() = checkCount
        set(value) {
            checkCount = value
        }

    var pencilOff: Int
        get() = redoCount
        set(value) {
            redoCount = value
        }

    var rewardedCancel: Int
        get() = wrongCount
        set(value) {
            wrongCount = value
        }

    var rewardedWatch: Int
        get() = hintsUsed
        set(value) {
            hintsUsed = value
        }

    var countOfClicks: Int
        get() = flagCount
        set(value) {
            flagCount = value
        }

    var countOfClicksFi: Int
        get() = rowCount
        set(value) {
            rowCount = value
        }

    var zoomFieldAmount: Int
        get() = sectorCount
        set(value) {
            sectorCount = value
        }

    /**
     * Only "killer" gets KillerMode; every other type, including unknown ones, gets ClassicMode
     * for the same difficulty.
     */
    fun createModeStrategy(): GameMode =
            when (gameType) {
                "classic" -> GameMode.ClassicMode(difficulty)
                "killer" -> GameMode.KillerMode(difficulty)
                else -> GameMode.ClassicMode(difficulty)
            }

    init {
        // levelId is still its initial 0 here, since no level has been loaded yet.
        timber.log.Timber.d("SudokuGameMulti. init called on ${super.hashCode()} with levelId = $levelId")
        stateMachine.listener = this
    }

    /*
     * Listener management
     */

    fun addListener(listener: GameListener) {
        // A second registration of the same listener is rejected with a warning; any successful
        // registration turns on state-machine debug logging.
        synchronized(listeners) {
            if (listeners.contains(listener).not()) {
                listeners.add(listener)
                stateMachine.debugLogging = true
            } else {
                timber.log.Timber.w("Listener $listener is already registered.")
            }
        }
    }

    fun removeListeners() {
        synchronized(listeners) {
            // Clearing every listener also turns debug logging back off.
            listeners.clear()
            stateMachine.debugLogging = false
        }
    }

    /**
     * Each notify method checks notifyEnabled first and then calls every listener under the list
     * lock.
     */
    fun notifyBoardReset() {
        if (notifyEnabled) {
            synchronized(listeners) { listeners.forEach { it.onBoardReset() } }
        }
    }

    fun notifyStateChanged() {
        if (notifyEnabled) {
            synchronized(listeners) { listeners.forEach { it.onStateChanged(state) } }
        }
    }

    /**
     * The default is read at call time, so without an argument the currently selected cell is
     * reported.
     */
    fun notifyCellChanged(cell: Cell? = selectedCell) {
        if (notifyEnabled) {
            synchronized(listeners) { listeners.forEach { it.onCellChanged(cell) } }
        }
    }

    fun notifyCellSelected() {
        if (notifyEnabled) {
            // Nothing is sent when no cell is selected.
            synchronized(listeners) { selectedCell?.let { cell -> listeners.forEach { it.onCellSelected(cell) } } }
        }
    }

    fun notifyNoteMode() {
        if (notifyEnabled) {
            synchronized(listeners) {
                listeners.forEach { it.onNoteModeChanged(editNoteMode, hintsLeft) }
            }
        }
    }

    /**
     * Listeners get the currently selected cell with the tip; both the callback and the recording
     * into wrongActions are skipped while notifications are off.
     */
    fun addWrongAction(type: InputTipType) {
        if (notifyEnabled) {
            synchronized(listeners) {
                listeners.forEach {
                    it.onWrongAction(selectedCell, type)
                }
            }
            wrongActions.add(type)
        }
    }

    /*
     * Input & Logic
     */
    override fun onCellSelected(cell: Cell?) {
        // Board callback: a new selection is forwarded to listeners.
        notifyCellSelected()
    }

    override fun onCellDeselected(cell: Cell?) {
        // Deselecting recomputes score from the board's candidate count and reports the cell that
        // lost selection.
        score = board.countCandidates()
        notifyCellChanged(cell)
    }

    /**
     * Value 0 means erase; values run from 0 to the board size, so on a 9-wide board 10 is
     * rejected and logged as non-fatal.
     */
    fun inputValue(value: Int): Boolean {
        val cell = selectedCell
        if (cell == null) {
            CrashReporter.logNonFatal("Cell cannot be null.")
            return false
        }

        val max = difficultyConfig.size
        if (value < 0 || value > max) {
            CrashReporter.logNonFatal("Value must be between 0-$max.")
            return false
        }

        var tipType: InputTipType? = null
        // Erasing an empty cell, or touching a non-editable cell, is classified as a tip instead
        // of a move.
        if (cell.isEmpty && value == 0) {
            tipType = InputTipType.ERASE_EMPTY
        } else if (cell.isEditable.not()) {
            tipType = if (value == 0) {
                InputTipType.ERASE_PREFILLED
            } else {
                InputTipType.FILL_PREFILLED
            }
        }

        // Counting runs before the tip check, so rejected inputs still count. Entering 5, 5, 5
        // fires FIRS_INPUT_TIP_1 on the third; a fourth 5 makes it 4 and fires nothing; then
        // entering 4 restarts the count at 1.
        if (!pencilMode && timeLimited) {
            if (lastInputValue == value) {
                repeatInputCount++
            } else {
                lastInputValue = value
                repeatInputCount = 1
            }

            if (repeatInputCount == 3) {
                addWrongAction(InputTipType.FIRS_INPUT_TIP_1)
            }
        }

        // A classified input is reported and no command runs.
        if (tipType != null) {
            addWrongAction(tipType)
            return false
        }

        if (editNoteMode) {
            executeCommand(SetValueCommand(cell, value))
        } else {
            executeCommand(ResetCellCommand(cell, value, highlightErrors))
        }

        return true
    }

    /**
     * Free hints leave hintsLeft alone; paid hints need hintsLeft above 0. The cell's solution
     * must lie in 1..size, so a cell without a loaded solution value is rejected.
     */
    fun useHint(free: Boolean): Boolean {
        val cell = selectedCell
        if (cell == null) {
            CrashReporter.logNonFatal("Cell cannot be null.")
            return false
        }

        val value = cell.solutionValue
        val max = difficultyConfig.size
        if (value < 1 || value > max) {
            CrashReporter.logNonFatal("Solution value must be between 1-$max.")
            return false
        }

        if (cell.isEditable.not()) {
            addWrongAction(InputTipType.HINT_PREFILLED)
        } else if (free.not() && hintsLeft <= 0) {
            addWrongAction(InputTipType.NO_HINTS)
        } else {
            // With hintsLeft 1 and free false this becomes 0, and the setter notifies listeners of
            // the new count.
            hintsLeft = if (free) hintsLeft else hintsLeft - 1

            executeCommand(PlaceValueCommand(cell, value, highlightErrors))
            return true
        }
        return false
    }

    /**
     * Asks the history to undo against the board; a false result is reported as NO_UNDO, and the
     * time and save are updated either way.
     */
    fun commitMove(): Boolean {
        val success = commandStack!!.undo(board)
        if (!success) {
            addWrongAction(InputTipType.NO_UNDO)
        }
        lastPlayed = System.currentTimeMillis()
        notifySaveManager()
        return success
    }

    fun applyAction(command: Command) {
        // Daily challenge games (dcDate set) skip scoring entirely.
        if (hasDcDate()) {
            return
        }
        if (command is ResetCellCommand || command is PlaceValueCommand) {
            // Scoring needs a selected cell; it runs only for the two placement command types, and
            // only when the cell now matches its solution.
            val cell = selectedCell!!
            if (cell.value == cell.solutionValue) {

                // Adds 5 for each of row, column and block that is now fully correct, so this
                // bonus is 0, 5, 10 or 15.
                var score = 0
                if (cell.rowGroup.isAllCorrect()) {
                    score += 5
                }
                if (cell.colGroup.isAllCorrect()) {
                    score += 5
                }
                if (cell.blockGroup.isAllCorrect()) {
                    score += 5
                }

                val rules = difficulty.scoreRules
                // Hinted cells get the flat hint score. Otherwise, with say base 50, time 10, step
                // 5 and min 10, 37 s since scoreTime gives 37/10=3 steps, 50-15=35; 120 s gives
                // 50-60=-10, raised to the minimum 10.
                val diffScore = if (cell.isHinted()) {
                    rules.hint
                } else {
                    val elapsedSeconds = ((elapsedTime - scoreTime) / 1000).toInt()
                    val timeScore = rules.base - elapsedSeconds / rules.time * rules.step
                    if (rules.min > timeScore) rules.min else timeScore
                }

                // A group bonus is multiplied by base: with bonus 10 and base 50, a cell worth 35
                // gets 35+500=535.
                cell.setScore(if ((score > 0)) diffScore + score * rules.base else diffScore)
                // Moving scoreTime here makes the next placement's penalty count only the time
                // since this one.
                scoreTime = elapsedTime
                this.score = board.countCandidates()
                notifyCellChanged()
            }
        }
    }

    /**
     * Order matters: the command changes the board, applyAction scores it, and only then does
     * validate check for a solved grid, so the final placement is scored before FINISH; the save
     * comes last with all of it.
     */
    fun executeCommand(command: Command) {
        if (attempt == 0) {
            attempt = 1
            // Needs an attached activity on the first command, since it is dereferenced with !!.
            GameEventLogger.sendAttemptEvent(this, GameDataStore(activity!!).playerLevel)
        }
        commandStack?.execute(command, board)
        applyAction(command)
        validate()
        lastPlayed = System.currentTimeMillis()
        notifySaveManager()
    }

    fun setTrendTime(statisticType: StatisticType, timeMs: Long) {
        // Time is stored as its decimal millisecond string, e.g. 90500 becomes "90500".
        setTrend(statisticType, timeMs.toString())
    }

    fun setTrend(statisticType: StatisticType, value: String?) {
        // The id is the statistic's lower-case name; the pair is persisted immediately.
        trendIdRaw = statisticType.getLowerCaseName()
        trendValueRaw = value
        notifySaveManager()
    }

    fun setHintState(action: GameAction?) {
        stateMachine.dispatchAction(action)
    }

    fun validate() {
        timber.log.Timber.d("SudokuGameMulti. Validate called on ${super.hashCode()} with levelId = $levelId")
        // A solved target dispatches FINISH and records the first completion in SessionStorage
        // once, if an activity is attached.
        if (board.isTargetSolved(target)) {
            setHintState(GameAction.FINISH)
            activity?.let { ctx ->
                val store = SessionStorage(ctx)
                if (!store.isFirstCompleted) {
                    store.markFirstCompleted()
                }
            }
        } else if (board.isComplete()) {
            // A full but unsolved board dispatches INVALIDATE only when both hintsEnabled and
            // autoValidate are false.
            if (!hintsEnabled && !autoValidate) {
                setHintState(GameAction.INVALIDATE)
            }
        }
    }

    fun recordMistake() {
        // Only counts in mistakes mode. From 3, the increment gives 4, which is capped back to 3
        // while mistakesCountAll still grows; reaching 3 schedules the game-over dialog after 500
        // ms.
        if (isMistakesMode()) {
            val i = ++mistakesCount
            mistakesCountAll++
            if (i > 3) {
                mistakesCount = 3
            }
            notifySaveManager()
            if (mistakesCount >= 3) {
                scheduleMistakeDialog(500)
            }
            updateMistakeView()
        }
    }

    /* Getters & Utility */

    fun getCellSafe(x: Int, y: Int): Cell? =
        if (y in 0..<difficultyConfig.size && x in 0..<difficultyConfig.size) getCell(x, y) else null

    fun getCell(x: Int, y: Int): Cell? {
        // No range check here; getCellSafe adds one, and out-of-range handling is left to the
        // board.
        return board.getCell(x, y)
    }

    /**
     * Every digit 1..size is preset to 0, so absent digits still appear; empty cells (0) are
     * skipped. A board with two 5s yields counts[5]=2. Each in-range cell must exist because of
     * the !!.
     */
    fun getNumberCounts(): SparseIntArray {
        val size = difficultyConfig.size
        val counts = SparseIntArray().apply {
            for (v in 1..size) {
                put(v, 0)
            }
        }
        for (x in 0..<size) {
            for (y in 0..<size) {
                val value = getCell(x, y)!!.value
                if (value != 0) {
                    counts.put(value, counts[value] + 1)
                }
            }
        }
        return counts
    }

    fun updateBoard() {
        board.resetSectors()
    }

    /*
     * Misc
     */
    fun startTimer() {
        // Starting a running timer does nothing, so repeated calls do not lose time.
        if (timerStart == -1L) {
            timerStart = SystemClock.uptimeMillis()
        }
    }

    fun stopTimer() {
        // Folds the running span into the stored total: raw 10000, started at 5000, stopped at
        // 8000 leaves 13000 and marks the timer stopped.
        if (timerStart != -1L) {
            elapsedTimeRaw += SystemClock.uptimeMillis() - timerStart
            timerStart = -1
        }
    }

    fun updateMistakeView() {
        // Only updates when a binding is attached; shows "label count/3" in mistakes mode and
        // blank text otherwise. attachView sets activity together with binding, which the !!
        // relies on.
        binding?.let {
            val text = if (isMistakesMode()) {
                "${activity!!.resources.getString(ResourceIds3.mistakesLabel)} $mistakesCount/3"
            } else {
                ""
            }
            it.gameInfoPanel.gameOverMistakes.text = text
        }
    }

    fun notifySaveManager() {
        // Saves the whole game object through the repository; most state changes end with this
        // call.
        AppRepository.getInstance().gameStateStore.saveGame(this)
    }

    override fun onStateChanged(newState: GameState) {
        // State-machine callback, forwarded to listeners subject to notifyEnabled.
        notifyStateChanged()
    }

    /*
    * Getters
    */
    fun isAutoNotes(): Boolean = autoNotes

    fun isHighlightErrors(): Boolean = highlightErrors

    fun isHintsEnabled(): Boolean = hintsEnabled

    fun isAutoErase(): Boolean = autoErase

    fun isAutoValidate(): Boolean = autoValidate

    /**
     * Mistakes mode is on when enabled explicitly or for any season game, since seasonId above 0
     * is enough.
     */
    fun isMistakesMode(): Boolean = mistakesLimit != 0 || seasonId > 0

    fun isMarkWrong(): Boolean = markWrong

    fun hasDcDate(): Boolean = dcDate != null

    fun isPlaying(): Boolean = state == GameState.PLAYING

    fun isPaused(): Boolean = state == GameState.PAUSED

    fun isInterrupted(): Boolean = state == GameState.INTERRUPTED

    fun isCompleted(): Boolean = state == GameState.COMPLETED

    /**
     * With the timer stopped, timerStart is -1, so the delta is huge and this returns true. While
     * running, a save is due after 950 ms, or after 500 ms once some time has already been stored.
     */
    fun isSaveDue(): Boolean {
        val now = SystemClock.uptimeMillis()
        val delta = now - timerStart
        return (delta > 950) || ((elapsedTimeRaw > 0) && (delta > 500))
    }

    fun isEditNoteModeOn(): Boolean = editNoteMode

    fun isPencilMode(): Boolean = pencilMode

    fun isOutOfMistakes(): Boolean = isMistakesMode() && mistakesCount >= 3

    fun isTimeLimited(): Boolean = timeLimited

    fun isGiant(): Boolean = Difficulty.GIANT.equals(this.difficulty)

    /**
     * Either argument may be null; passing nulls detaches the view, after which updateMistakeView
     * does nothing.
     */
    fun attachView(ctx: androidx.appcompat.app.AppCompatActivity?, binding: BaseGameBinding?) {
        activity = ctx
        this.binding = binding
    }

    fun refreshAll() {
        notifyCellSelected()
        notifyNoteMode()
    }

    /**
     * Type and data choose the grid: empty data gives an empty grid; classic uses BoardCodec and
     * killer uses CagedBoardCodec with the level's cages; a null decode or an unknown type falls
     * back to an empty grid.
     */
    fun loadLevel(level: GameLevel, useMistakes: Boolean) {
        notifyEnabled = false
        gameId = 0
        levelId = level.levelId

        val data: String? = level.data
        val killerCages = level.cages
        var grid: Board? = null
        if ((data == null) || data.isEmpty()) {
            grid = GridBoard.factory.createEmptyGrid(difficultyConfig)
        } else if (gameType == "classic") {
            grid = BoardCodec.deserialize(data) ?: GridBoard.factory.createEmptyGrid(difficultyConfig)
        } else if (gameType == "killer") {
            grid = CagedBoardCodec.deserialize(data, killerCages) ?: GridBoard.factory.createEmptyGrid(
                difficultyConfig
            )
        } else {
            grid = GridBoard.factory.createEmptyGrid(difficultyConfig)
        }
        // The board setter runs validate here; any resulting state change reaches onStateChanged
        // but is not sent to listeners while notifications are off.
        board = grid
        selectCell(0, 0)

        // An empty solution string is replaced by the empty-grid description for the current size.
        solution = level.solution.takeIf { it.isNotEmpty() }
            ?: GridBoard.factory.describeEmpty(difficultyConfig)

        editNoteMode = false
        resetHints()
        resetState()
        resetCommands()
        setMistakesEnabled(useMistakes)

        // Notifications are restored only after hints, counters, history and mistakes mode are
        // reset, and then all views get one full refresh.
        notifyEnabled = true
        notifyBoardReset()
        notifyCellChanged()
        notifyCellSelected()
        notifyNoteMode()
    }

    fun resetHints() {
        // hintsLeft is set from the provider's count for the current difficulty; its setter
        // notifies listeners.
        hintsLeft = hintProvider.getHintsCount(difficulty)
    }

    fun resetCommands() {
        commandStack!!.clear()
    }

    fun setMistakesEnabled(useMistakes: Boolean) {
        mistakesLimit = if (useMistakes) 1 else 0
    }

    fun refreshListeners() {
        notifyBoardReset()
    }

    /**
     * getAndSet stores the current time even when the call is dropped. Calls at t and t+300 show
     * the dialog once, and a third at t+900 is also dropped, being 600 ms after the second.
     * Otherwise the activity is marked waiting and the dialog opens on the main thread after the
     * delay.
     */
    fun scheduleMistakeDialog(delayMs: Long) {
        val now = System.currentTimeMillis()
        if (now - lastNotifyTime.getAndSet(now) > 750) {
            (activity as? GameActivity)?.setGameOverWaiting(true)
            io.reactivex.Completable.timer(delayMs, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(object : io.reactivex.functions.Action {
                    override fun run() {
                        (GameOverDialog.Launcher).showGameOver(activity!!, this@GameMulti)
                    }
                })
                .subscribe()
        }
    }

    /**
     * Copies seven booleans from settings as mapped here; highlightErrors, taken from
     * isAutoRemoveNotes, is the flag later passed into ResetCellCommand and PlaceValueCommand.
     */
    fun applySettings(settings: GameSettings) {
        highlightErrors = settings.isAutoRemoveNotes
        hintsEnabled = settings.isHighlightDuplicates
        autoValidate = settings.isHighlightMistakes
        markWrong = settings.isHideUsedNumbers
        autoNotes = settings.isHighlightAreas
        autoErase = settings.isHighlightIdentical
        timeLimited = settings.isNumberFirstInput
    }

    fun resetState() {
        // Passing null sets every counter, mistake count, score and score time to 0 and both trend
        // values to null.
        copyStateFrom(null)
    }

    /**
     * Copies only statistics, mistakes, score and trend fields; board, timer, ids and hints are
     * left to copyFrom. The mistake view is refreshed at the end.
     */
    fun copyStateFrom(other: GameMulti?) {
        rowMistakes = other?.rowMistakes ?: 0
        columnHits = other?.columnHits ?: 0
        sectorMistakes = other?.sectorMistakes ?: 0
        rowHits = other?.rowHits ?: 0
        attempts = other?.attempts ?: 0
        eraseCount = other?.eraseCount ?: 0
        fillCount = other?.fillCount ?: 0
        undoCount = other?.undoCount ?: 0
        noteCount = other?.noteCount ?: 0
        checkCount = other?.checkCount ?: 0
        redoCount = other?.redoCount ?: 0
        wrongCount = other?.wrongCount ?: 0
        hintsUsed = other?.hintsUsed ?: 0
        flagCount = other?.flagCount ?: 0
        rowCount = other?.rowCount ?: 0
        sectorCount = other?.sectorCount ?: 0
        attempt = other?.attempt ?: 0
        mistakesCount = other?.mistakesCount ?: 0
        mistakesCountAll = other?.mistakesCountAll ?: 0
        score = other?.score ?: 0
        scoreTime = other?.scoreTime ?: 0
        trendIdRaw = other?.trendIdRaw
        trendValueRaw = other?.trendValueRaw

        updateMistakeView()
    }

    fun restoreState(inState: Bundle) {
        // Only editNoteMode is restored, with a missing key read as false; notifications are
        // paused so the setter stays silent, then selection and note mode are sent explicitly.
        notifyEnabled = false
        editNoteMode = inState.getBoolean(KEY_EDIT_NOTE_MODE)
        notifyEnabled = true
        notifyCellSelected()
        notifyNoteMode()
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_EDIT_NOTE_MODE, editNoteMode)
    }

    fun resetGameView() {
        // In mistakes mode, a count above 3 is set back to 1 and saved before the view and control
        // panel are refreshed.
        if (isMistakesMode()) {
            if (mistakesCount > 3) {
                mistakesCount = 1
                notifySaveManager()
            }
            updateMistakeView()
            binding?.controlPanel?.resetPanel()
        }
    }

    fun showInputTip() {
        addWrongAction(InputTipType.FIRS_INPUT_TIP_2)
    }

    fun applyMistakeDelay() {
        // Shows the game-over dialog with no delay when out of mistakes, still subject to the 750
        // ms throttle.
        if (isMistakesMode() && mistakesCount >= 3) {
            scheduleMistakeDialog(0)
        }
    }

    fun incrementRows() {
        rowCount++
    }

    fun incrementFlags() {
        flagCount++
    }

    /**
     * Each incrementX returns the counter's new value.
     */
    fun incrementRowMistakes(): Int = ++rowMistakes

    fun incrementColumnHits(): Int = ++columnHits

    fun incrementRowHits(): Int = ++rowHits

    fun incrementSectorHits(): Int = ++sectorMistakes

    fun incrementNotes(): Int = ++noteCount

    fun incrementUndos(): Int = ++undoCount

    fun incrementAttempts(): Int = ++attempts

    fun incrementRedo(): Int = ++redoCount

    fun incrementChecks(): Int = ++checkCount

    fun incrementFills(): Int = ++fillCount

    fun incrementSectorCount(): Int = ++sectorCount

    fun incrementWrong(): Int = ++wrongCount

    fun incrementHintsUsed(): Int = ++hintsUsed

    fun incrementErases(): Int = ++eraseCount

    /**
     * These three share storage with incrementColumnHits, incrementSectorHits and
     * incrementRowHits, so mixing calls raises the same counters.
     */
    fun trackHintsEnded(): Int = ++columnHits

    fun trackHintsZero(): Int = ++sectorMistakes

    fun trackHintAdRequest(): Int = ++rowHits

    /**
     * Adds left to the row index and top to the column index, then passes the row sum as
     * selectCell's first argument; with nothing selected both stay 0 and the offsets are ignored.
     * Row 2, column 4 with (1, 0) calls selectCell(3, 4).
     */
    fun moveSelection(left: Int, top: Int): Boolean {
        var x = 0
        var y = 0
        selectedCell?.let { cell ->
            y = cell.rowIndex + left
            x = cell.columnIndex + top
        }
        return selectCell(y, x)
    }

    fun selectCell(x: Int, y: Int): Boolean {
        val size = difficultyConfig.size
        // Out-of-range coordinates return false and keep the current selection.
        if (y < 0 || y >= size || x < 0 || x >= size) {
            return false
        }
        board.selectCell(x, y)
        return true
    }

    fun reduceToTwoMistakes() {
        // Resets the score clock as well, so the next placement is not penalised for time spent
        // before this call.
        mistakesCount = 2
        scoreTime = elapsedTime
        notifySaveManager()
    }

    fun setState(state: GameState) {
        // Sets the state directly instead of dispatching a GameAction.
        stateMachine.setState(state)
    }

    fun setTimeSpent(time: Long) {
        // Replaces the total and stops the timer, discarding any unfolded running span; the time
        // only advances again after startTimer.
        elapsedTimeRaw = time
        timerStart = -1
    }

    /**
     * Equality uses exact class and gameId only, so two games both still at gameId 0 compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || GameMulti::class.java != other.javaClass) {
            return false
        }

        val that = other as GameMulti
        if (gameId != that.gameId) {
            return false
        }
        return true
    }

    /**
     * Equal objects share gameId, so their hashes match as equals requires.
     */
    override fun hashCode(): Int {
        // An Int shifted by 32 is unchanged, so this is always 0
        return gameId xor (gameId ushr 32)
    }

    override fun toString(): String {
        // Uses the identity hash from Any, not the overridden hashCode, so different instances
        // stay distinguishable in logs.
        return "${super.hashCode()}{ " +
            "id = $gameId" +
            ", seasonId = $seasonId" +
            ", levelId = $levelId" +
            ", complexity = $difficulty" +
            ", type = $gameType" +
            ", state = $state" +
            ", dcDate = $dcDate" +
            ", target = $target" +
            ", time = $elapsedTimeRaw" +
            ", lastPlayed = $lastPlayed" +
            ", hintsLeft = $hintsLeft" +
            ", cells = $board" +
            ", solution = '$solution'" +
            ", editNoteMode = $editNoteMode" +
            ", commandStack = $commandStack" +
            ", attempt = $attempt" +
            ", mistakesLimit = $mistakesLimit" +
            ", mistakesCount = $mistakesCount" +
            ", mistakesCountAll = $mistakesCountAll" +
            ", score = $score" +
            ", scoreTime = $scoreTime" +
            ", trendId = $trendIdRaw" +
            ", trendValue = $trendValueRaw" +
            '}'
    }

    /**
     * board and commandStack are assigned by reference, so both games share them, and the board
     * setter makes this object the board's listener. setTimeSpent captures the other game's
     * running time and leaves this timer stopped. A null commandStack from the other game keeps
     * the current history.
     */
    fun copyFrom(other: GameMulti) {
        notifyEnabled = false
        gameId = other.gameId
        seasonId = other.seasonId
        bonusScore = other.bonusScore
        levelId = other.levelId
        difficulty = other.difficulty
        setState(other.state)
        setTimeSpent(other.elapsedTime)
        lastPlayed = other.lastPlayed
        board = other.board
        solution = other.solution
        hintsLeft = other.hintsLeft
        dcDate = other.dcDate
        commandStack = other.commandStack
        mistakesLimit = other.mistakesLimit
        target = other.target
        copyStateFrom(other)
        notifyEnabled = true
        notifyBoardReset()
        notifyCellChanged()
        notifyCellSelected()
        notifyStateChanged()
        notifyNoteMode()
    }

    fun clearWrongActions() = wrongActions.clear()

    fun getWrongActions(): MutableSet<InputTipType> = wrongActions

    fun setWrongActions(wrongActions: MutableSet<InputTipType>) {
        // The given set replaces the field itself, so later addWrongAction calls add into the
        // caller's set.
        this.wrongActions = wrongActions
    }

    fun toggleEditNoteMode() {
        // Goes through the setter, so listeners hear the new mode while notifications are on.
        editNoteMode = !editNoteMode
    }
}
