/*
 * Implements the input panel under a Sudoku board: a pad of number buttons sized to the board (6
 * for 6x6, 16 for 16x16, otherwise 9) plus erase, hint, pencil and undo controls, all wired to a
 * GameMulti controller whose listener callbacks keep the panel in sync. Touches on the pad pass
 * through onNumberButtonTouch and numberTouchListener to enterNumber, which calls inputValue on
 * the controller, plays a sound and logs events. In time-limited games a press held through a
 * two-stage animation instead selects the number, and onCellSelected then enters it into each
 * editable cell the controller reports as selected. The fields selectedNumber, pressedNumber and
 * pressCancelled are shared by the touch handler, the animation callbacks, the pager touch handler
 * and resetNumberSelection. bindGame must run before any input, because it supplies the board view
 * and builds the number buttons through setupLayout; subclasses decide how hints are paid for
 * through isRewardedHintRequired and showRewardedAd.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.core.view.ViewCompat;

import com.lorrafen.sudoku.R;
import app.res.StyleableIds;
import app.level.config.BoardSize;
import app.level.config.Cell;
import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.InputTipType;
import app.game.session.GameAction;
import ads.manager2.AdsManager;
import app.analytics2.AnalyticsEvent;
import app.config.external.RemoteConfig;
import app.puzzle.sudoku.sound.ActionSoundPlayer;
import app.puzzle.sudoku.sound.SoundEffect;
import app.sudoku.grid.GameEvents;
import app.sudoku.grid.ViewIdPagerAdapter;
import app.ui.util.progress.ProgressAnimation;
import app.theme.ThemeAttrs;
import app.ui.util2.ContextUtilsKt;

/**
 * Abstract because the rewarded-ad side of hints is left to subclasses. The panel registers itself
 * as a GameMulti.GameListener in bindGame, and every callback it receives from then on updates the
 * panel's views.
 */
public abstract class BaseControlPanelView extends ConstraintLayout implements GameMulti.GameListener {
    /**
     * Fallback text colour for both number and control buttons when the style gives no colour list
     * for them.
     */
    public static final ColorStateList DEFAULT_TEXT_COLOR = ColorStateList.valueOf(Color.BLACK);
    /**
     * Fixed order set in the constructor: index 0 erase, 1 hint, 2 pencil, 3 undo. Later code
     * addresses the buttons by these indices and casts index 1 to BadgeImageButton, so the order
     * must not change.
     */
    public TextImageButton[] controlButtons;
    /**
     * Filled by setupLayout for the current board size and null until then. Position i always
     * holds the button for value i + 1, because setNumberValues and bindNumberButtons both number
     * the buttons by position.
     */
    public BoardNumButton[] numberButtons;
    /**
     * Created on first use by playActionSound and released in onDetachedFromWindow.
     */
    public ActionSoundPlayer soundPlayer;
    public boolean hasSound = true;
    /**
     * Holds the most recent dialog built by createHintDialog, so onDetachedFromWindow can dismiss
     * it.
     */
    public Dialog hintDialog;
    /**
     * Lets the zero-hints event be logged once. onHintRequested clears it after logging and sets
     * it again each time a hint goes through the rewarded-ad path.
     */
    public boolean reportZeroHints = true;
    /**
     * Value and cell of the last non-erase entry, used by trackMissClick. -1 and null mean no
     * recent entry; clearLastEntryRunnable resets both 3000 ms after the last entry.
     */
    public volatile int lastEnteredValue = -1;
    public volatile Cell lastEnteredCell = null;
    /**
     * Kept in a field so trackMissClick can cancel this same instance with removeCallbacks before
     * posting it again.
     */
    public Runnable clearLastEntryRunnable = () -> clearLastEntry();
    /**
     * One-based number whose long-press animation is running; 0 means no press is pending.
     * ACTION_DOWN only starts a new press while this is 0.
     */
    public int pressedNumber = 0;
    /**
     * Wall-clock time of ACTION_DOWN, compared on ACTION_UP against the 180 ms tap limit.
     */
    public long pressStartTime;
    /**
     * Fill animation of the pressed button's progress bar. resetNumberSelection cancels it.
     */
    public ProgressAnimation progressAnimation;
    /**
     * Set when a press ends as a tap or the pager sees action code 2. Both animation-end callbacks
     * check it, so a finished animation does not select the number.
     */
    public boolean pressCancelled = false;
    /**
     * Pixel size of number text after textScale is applied. updateNumberTextSize scales it for the
     * selected and the other numbers.
     */
    public int numberTextSize;
    public int selectedNumberBackground;
    public int unselectedNumberBackground;
    /**
     * Read from the same style attribute as the panel background, as a colour, and used to clear
     * number button backgrounds.
     */
    public int numberBackground;
    /**
     * One-based number chosen by a long press, 0 if none. While it is non-zero, pencil mode is on
     * and onCellSelected enters it into newly selected editable cells.
     */
    public int selectedNumber = 0;
    /**
     * Shared by the erase control, which is tagged 0, so erasing takes the same inputValue path as
     * numbers.
     */
    public final View.OnClickListener valueClickListener = view -> onNumpadClick(view);
    public final View.OnClickListener pencilClickListener = view -> onPencilClick(view);
    /**
     * Raised before commitMove runs, so that an onCellSelected call arriving while it is set skips
     * the automatic entry of the selected number. onCellSelected clears it, and so does a failed
     * commitMove.
     */
    public boolean undoPerformed = false;
    public View.OnClickListener undoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Undo only acts while the game is playing and isSaveDue holds. The counter returned
            // by incrementFills is what gets logged.
            if (gameController.isPlaying() && gameController.isSaveDue()) {
                undoPerformed = true;
                if (gameController.commitMove()) {
                    playActionSound(SoundEffect.UNDO);
                    GameEvents.logUndo(gameController.incrementFills());
                } else {
                    undoPerformed = false;
                }
            }
            // Runs even when the guard above fails, so the board highlight is refreshed for the
            // current selection on every click.
            boardView.highlightNumber(selectedNumber);
        }
    };
    public View.OnClickListener hintClickListener = view -> onHintClick(view);
    /**
     * The constructor creates a placeholder instance; bindGame replaces it with the real game, and
     * all later calls go to that one.
     */
    public GameMulti gameController;
    /**
     * 1.0 by default, or 0.8 after scaleToFit finds too little room. applyAttributes multiplies
     * the styled text size by it.
     */
    public float textScale = 1.0f;
    public View[] dividers = null;
    /**
     * Set only by bindGame. The touch handlers and listener callbacks dereference it, so the panel
     * must be bound before it gets input.
     */
    public SudokuBoardView boardView;
    /**
     * When true, updateNumberVisibility hides a number once it has been placed as many times as
     * the board size.
     */
    public boolean hideUsedNumbers = true;
    /**
     * Handles number touches in two modes. In time-limited games, ACTION_DOWN starts a long press
     * and ACTION_UP decides whether the press was a tap. In other games, ACTION_UP enters the
     * number at once. Both actions return true and everything else returns false, but
     * onNumberButtonTouch ignores that result.
     */
    public final OnTouchListener numberTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Button button = (Button) view;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A long press on a number selects it
                    if (gameController.isTimeLimited() && pressedNumber == 0) {
                        pressCancelled = false;
                        // Passing false restores the button visuals but keeps selectedNumber, so a
                        // running selection survives until the release decides what the press
                        // meant.
                        resetNumberSelection(false);
                        // Tags are the one-based values set by bindNumberButtons, so pressedNumber
                        // - 1 indexes numberButtons.
                        pressedNumber = (Integer) button.getTag();
                        pressStartTime = System.currentTimeMillis();
                        startLongPressAnimation();
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                    if (gameController.isTimeLimited()) {
                        // Counts as a tap only if it is the same button and the press lasted 180
                        // ms or less. For example, down at 1000 and up at 1150 is 150 ms, a tap.
                        // Up at 1250 is 250 ms: nothing happens here, and the animation goes on to
                        // select the number.
                        if (pressedNumber == (Integer) button.getTag() && System.currentTimeMillis() - pressStartTime <= 180L) {
                            // A tap enters the number only when nothing is selected. With a
                            // selection active, the tap just clears it.
                            if (selectedNumber == 0) {
                                enterNumber((Integer) button.getTag(), true);
                            }
                            // Marks the press cancelled before the reset, so callbacks from the
                            // animation already started cannot select the number afterwards.
                            pressCancelled = true;
                            resetNumberSelection(true);
                            selectedNumber = 0;
                            boardView.highlightNumber(selectedNumber);
                        }
                    } else {
                        // Without a time limit there is no selection mode: any leftover selection
                        // is cleared and the tapped number is entered directly.
                        resetNumberSelection(true);
                        enterNumber((Integer) button.getTag(), true);
                    }
                    return true;
            }
            return false;
        }
    };

    public BaseControlPanelView(Context context, AttributeSet set) {
        // Defaults the style to the theme's controlPanelViewStyle attribute.
        this(context, set, R.attr.controlPanelViewStyle);
    }

    public BaseControlPanelView(Context context, AttributeSet set, int i) {
        // Inflates the panel layout into this view, creates a placeholder controller and collects
        // the four control buttons. scaleToFit is deferred to the first global layout pass, when
        // heights are known; the listener removes itself, so it runs once.
        super(context, set, i);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_control_panel, this);
        gameController = new GameMulti();
        controlButtons = new TextImageButton[]{(TextImageButton) findViewById(R.id.erase_button), (TextImageButton) findViewById(R.id.hint_button), (TextImageButton) findViewById(R.id.pencil_button), (TextImageButton) findViewById(R.id.undo_button)};
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scaleToFit();
            }
        });
    }

    /**
     * The player is created even when sound is off, so release on detach has an object to work
     * with. hasSound only gates playback.
     */
    public final void playActionSound(SoundEffect paramSoundEffect) {
        if (this.soundPlayer == null) {
            this.soundPlayer = new ActionSoundPlayer(getContext());
        }
        if (this.hasSound) {
            this.soundPlayer.play(paramSoundEffect);
        }
    }

    /**
     * In time-limited games, action code 2 on the number pager cancels any running long press and
     * clears the selection. Returning false leaves the event to the pager itself, so swiping
     * between pad pages still works.
     */
    private boolean onPagerTouch(View paramView, MotionEvent paramMotionEvent) {
        if (2 == paramMotionEvent.getAction() && this.gameController.isTimeLimited()) {
            this.pressCancelled = true;
            resetNumberSelection(true);
            this.selectedNumber = 0;
            this.boardView.highlightNumber(selectedNumber);
        }
        return false;
    }

    /**
     * Positive button of the hint dialog: shows the rewarded ad. Its boolean result is not used
     * here.
     */
    private void onHintDialogPositive(DialogInterface paramDialogInterface, int paramInt) {
        showRewardedAd();
    }

    /**
     * Declining resumes the paused hint state, logs the rewarded-hint cancel with the counter
     * returned by incrementWrong, and closes the dialog.
     */
    private void onHintDialogNegative(DialogInterface paramDialogInterface, int paramInt) {
        this.gameController.setHintState(GameAction.RESUME);
        GameEvents.logEvent(AnalyticsEvent.g_hint_rewarded_cancel, this.gameController.incrementWrong(), this.gameController, "ad");
        paramDialogInterface.dismiss();
    }

    /**
     * The hint state stays paused for as long as the offer dialog is on screen.
     */
    private void onHintDialogShown(DialogInterface paramDialogInterface) {
        this.gameController.setHintState(GameAction.PAUSE);
    }

    /**
     * Cancelling the dialog counts as declining: it resumes the hint state and logs the same
     * cancel event as the negative button.
     */
    private void onHintDialogCancelled(DialogInterface paramDialogInterface) {
        this.gameController.setHintState(GameAction.RESUME);
        GameEvents.logEvent(AnalyticsEvent.g_hint_rewarded_cancel, this.gameController.incrementWrong(), this.gameController, "ad");
    }

    /**
     * Attached to each button's touch area. Touches are forwarded only while the number button is
     * visible and are then left unconsumed. A hidden, used-up number swallows the touch, so it
     * cannot be entered.
     */
    private boolean onNumberButtonTouch(NumStyledButton paramNumStyledButton, View paramView, MotionEvent paramMotionEvent) {
        if (paramNumStyledButton.getVisibility() == 0) {
            this.numberTouchListener.onTouch(paramNumStyledButton, paramMotionEvent);
            return false;
        }
        return true;
    }

    /**
     * Run 3000 ms after the last entry, which ends the window in which trackMissClick compares
     * neighbouring values.
     */
    private void clearLastEntry() {
        this.lastEnteredValue = -1;
        this.lastEnteredCell = null;
    }

    /**
     * Recolours the pad for the current selection. With resetBackgrounds, all backgrounds first go
     * back to numberBackground. With a selection, the chosen number keeps full text alpha and the
     * others drop to alpha 60 of 255. Background tints change only when the orientation is not 1.
     * Text alpha is not restored when nothing is selected; resetNumberSelection restores it
     * itself.
     */
    private void setNumericButtonActiveTextColor(boolean resetBackgrounds) {
        int i = 0;
        if (resetBackgrounds) {
            i = 0;
            while (true) {
                BoardNumButton[] numberButtonArr = this.numberButtons;
                if (i >= numberButtonArr.length) {
                    break;
                }
                View findViewById = numberButtonArr[i];
                if (findViewById != null) {
                    findViewById.setBackgroundColor(this.numberBackground);
                }
                i++;
            }
        }
        if (this.selectedNumber != 0) {
            // A number is selected: highlight it and dim the others
            i = 0;
            while (true) {
                BoardNumButton[] tagDrawable = this.numberButtons;
                // The loop stops at the first missing button or inner number button, leaving any
                // later buttons untouched.
                if (i < tagDrawable.length && tagDrawable[i] != null && tagDrawable[i].numberButton != null) {
                    if (((Integer) tagDrawable[i].numberButton.getTag()).intValue() == this.selectedNumber) {
                        tagDrawable[i].numberButton.setTextColor(tagDrawable[i].numberButton.getTextColors().withAlpha(255));
                        if (getResources().getConfiguration().orientation != 1) {
                            tagDrawable[i].setBackgroundColor(this.selectedNumberBackground);
                        }
                    } else {
                        tagDrawable[i].numberButton.setTextColor(tagDrawable[i].numberButton.getTextColors().withAlpha(60));
                        if (getResources().getConfiguration().orientation != 1) {
                            tagDrawable[i].setBackgroundColor(this.unselectedNumberBackground);
                        }
                    }
                    i++;
                } else {
                    return;
                }
            }
        } else {
            // no number selected
            for (int i2 = 0; i2 < this.numberButtons.length; i2++) {
                BoardNumButton findViewById2 = this.numberButtons[i2];
                if (findViewById2 != null) {
                    findViewById2.setBackgroundColor(this.numberBackground);
                }
            }
        }
    }

    /**
     * Click handler of the erase control, so paramView's tag is 0 in practice. It follows the same
     * steps as enterNumber(value, true). The local selectedNumber shadows the field and leaves the
     * field unchanged.
     */
    private void onNumpadClick(View paramView) {
        if (gameController.isPlaying() && gameController.isSaveDue()) {
            int selectedNumber = (int) paramView.getTag();
            if (gameController.inputValue(selectedNumber)) {
                if (selectedNumber == 0) {
                    playActionSound(SoundEffect.ERASE);
                    GameEvents.logErase(gameController.incrementErases());
                } else {
                    if (gameController.isEditNoteModeOn()) {
                        playActionSound(SoundEffect.EDIT_NOTE);
                        gameController.incrementUndos();
                    } else {
                        playActionSound(SoundEffect.EDIT_VALUE);
                        trackMissClick(selectedNumber);
                    }
                    Cell selectedCell = gameController.getSelectedCell();
                    // A mistake is recorded when, after the input, the selected cell is not given
                    // and holds a value above 0 that differs from its solution.
                    if (!selectedCell.isGiven() && selectedCell.getValue() > 0 && selectedCell.getValue() != selectedCell.getSolution()) {
                        gameController.recordMistake();
                    }
                }
            }
        }
    }

    /**
     * Toggles note mode on the controller, then plays the sound matching the new state. The
     * counters logged come from incrementChecks when turning on and from incrementRedo when
     * turning off.
     */
    private void onPencilClick(View paramView) {
        if (gameController.isPlaying() && gameController.isSaveDue()) {
            gameController.toggleEditNoteMode();
            if (gameController.isEditNoteModeOn()) {
                playActionSound(SoundEffect.PENCIL_ON);
                GameEvents.logPencilOn(gameController.incrementChecks());
            } else {
                playActionSound(SoundEffect.PENCIL_OFF);
                GameEvents.logPencilOff(gameController.incrementRedo());
            }
        }
    }

    /**
     * Refreshes the badge from the current hint count before deciding between a free hint and the
     * ad path.
     */
    private void onHintClick(View paramView) {
        if (this.gameController.isPlaying() && this.gameController.isSaveDue()) {
            updateHintBadge();
            onHintRequested();
        }
    }

    /**
     * Returns true when an ad was shown, in which case onHintRequested pauses the hint state.
     */
    public abstract boolean showRewardedAd();

    /**
     * When true and the user is not ad-free, a hint request goes through the rewarded-ad path, and
     * the hint badge shows "Ad" instead of a count.
     */
    public abstract boolean isRewardedHintRequired();

    /**
     * Cancels any running press animation and restores every number button to full-alpha text, the
     * base text size, zero padding, an empty progress bar and a hidden note icon. With true, it
     * also clears pressedNumber and selectedNumber, turns pencil mode off, refreshes the selected
     * cell and recolours the pad. With false, the selection state is kept, for callers that redraw
     * it themselves.
     */
    public void resetNumberSelection(boolean paramBoolean) {
        if (this.progressAnimation != null) {
            this.progressAnimation.cancel();
        }
        for (BoardNumButton button : this.numberButtons) {
            button.numberButton.setTextColor(button.numberButton.getTextColors().withAlpha(255));
            button.numberButton.setTextSize(0, this.numberTextSize);
            button.numberButton.setPadding(0, 0, 0, 0);
            button.progressBar.setProgress(0);
            button.imageView.setVisibility(View.INVISIBLE);
        }
        if (paramBoolean) {
            this.pressedNumber = 0;
            this.gameController.setPencilMode(false);
            this.selectedNumber = 0;
            refreshSelectedCell();
            setNumericButtonActiveTextColor(false);
        }
    }

    /**
     * Must be called before the panel takes input. It replaces the placeholder controller,
     * registers this panel for game callbacks, and builds the pad for the game's board size, with
     * no AttributeSet so only the default style applies.
     */
    public void bindGame(GameMulti gameMulti, SudokuBoardView sudokuBoardView) {
        this.gameController = gameMulti;
        this.boardView = sudokuBoardView;
        gameMulti.addListener(this);
        setupLayout(null, R.attr.controlPanelViewStyle);
    }

    /**
     * With no selection, every button gets the given unit and size. With a selection in portrait,
     * the selected button becomes 1.3 × numberTextSize and the others 0.95 ×, ignoring the
     * arguments; with a selection in other orientations nothing changes. For example,
     * numberTextSize 40 gives 52 px for the selected button and 38 px for the rest.
     */
    public void updateNumberTextSize(int paramInt, float paramFloat) {
        for (int i = 0; i < this.numberButtons.length; i++) {
            NumStyledButton button = this.numberButtons[i].numberButton;
            if (button != null) {
                if (this.selectedNumber == 0) {
                    button.setTextSize(paramInt, paramFloat);
                    button.setPadding(0, 0, 0, 0);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (((Integer) button.getTag()).intValue() == this.selectedNumber) {
                        int newSize = (int) (this.numberTextSize * 1.3f);
                        button.setTextSize(0, (float) newSize);
                        // Negative vertical padding of size / 7.5, rounded, keeps the enlarged
                        // digit within the button's height: 52 / 7.5 = 6.93 gives -7 at top and
                        // bottom.
                        double newSize2 = ((double) newSize) / 7.5d;
                        int dp = -((int) Math.round(newSize2));
                        button.setPadding(0, dp, 0, dp);
                    } else {
                        button.setTextSize(0, (float) ((int) (this.numberTextSize * 0.95f)));
                        button.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the tab layout exists and both drawables resolve. The first child of the
     * TabLayout is taken as the container of tab views; tab 0 gets its own drawable and every
     * other tab the shared one.
     */
    public void setTabBackgrounds(int resid, int resid2) {
        TabLayout tablayout = (TabLayout) findViewById(R.id.tab_layout);
        if (tablayout != null) {
            Drawable tabDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), resid);
            Drawable firstTabDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), resid2);
            if (!(tabDrawable == null || firstTabDrawable == null)) {
                ViewGroup viewgroup = (ViewGroup) tablayout.getChildAt(0);
                for (int i = 0; i < viewgroup.getChildCount(); i++) {
                    View view = viewgroup.getChildAt(i);
                    if (view != null) {
                        Drawable result = tabDrawable;
                        if (i == 0) {
                            result = firstTabDrawable;
                        }
                        ViewCompat.setBackground(view, result);
                    }
                }
            }
        }
    }

    /**
     * Long-press selection in two 180 ms stages: the pressed button's progress bar fills to 100,
     * then a scale animation runs on it. Only when both stages finish without a cancel does the
     * number become selected, about 360 ms after the press. pressedNumber - 1 relies on one-based
     * tags matching array positions.
     */
    public final void startLongPressAnimation() {
        this.progressAnimation = new ProgressAnimation(this.numberButtons[this.pressedNumber - 1].progressBar, 180L);
        this.progressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation paramAnonymousAnimation) {
                // The scale animation squeezes the bar horizontally from 1 to 0.02 and stretches
                // it vertically to 1.5 around pivot fractions 0.5, and setFillAfter keeps that
                // final frame.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.02f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(180L);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation paramAnonymous2Animation) {
                        // Checked again because the press may have been released as a tap, or
                        // cleared by the pager, while the second stage was running.
                        if (!pressCancelled && pressedNumber != 0) {
                            numberButtons[pressedNumber - 1].progressBar.setProgress(0);
                            gameController.setPencilMode(true);
                            // Selection turns pencil mode on, shows the note icon, restyles the
                            // pad, shows the input tip and highlights the number on the board.
                            // Clearing pressedNumber then lets the next ACTION_DOWN start a new
                            // press.
                            selectedNumber = pressedNumber;
                            numberButtons[pressedNumber - 1].imageView.setVisibility(View.VISIBLE);
                            setNumericButtonActiveTextColor(false);
                            updateNumberTextSize(0, numberTextSize);
                            gameController.showInputTip();
                            boardView.highlightNumber(selectedNumber);
                            pressedNumber = 0;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation paramAnonymous2Animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation paramAnonymous2Animation) {
                    }
                });
                // The second stage starts only if the first was not cancelled in the meantime.
                if (!pressCancelled && pressedNumber != 0) {
                    numberButtons[pressedNumber - 1].progressBar.startAnimation(scaleAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation paramAnonymousAnimation) {
            }

            @Override
            public void onAnimationStart(Animation paramAnonymousAnimation) {
            }
        });
        this.progressAnimation.animateToProgress(100);
    }

    /**
     * Short orientation label sent with the miss-click event. Orientations other than portrait and
     * landscape report "undef".
     */
    public final String getOrientationName() {
        String str = "undef"; // undefined
        int i = getResources().getConfiguration().orientation;
        switch (i) {
            case Configuration.ORIENTATION_PORTRAIT:
                str = "port";
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                str = "land";
                break;
        }
        return str;
    }

    /**
     * The badge is allowed only when the user is not ad-free. It reads "Ad" when a rewarded hint
     * is required, otherwise the controller's remaining hint count, for example "3".
     */
    public void updateHintBadge() {
        ((BadgeImageButton) controlButtons[1]).setBadgeAllowed(!AdsManager.getInstance().isAdFree());
        if (isRewardedHintRequired()) {
            ((BadgeImageButton) controlButtons[1]).setBadgeValue("Ad");
            return;
        }
        int hintsLeft = this.gameController.getHintsLeft();
        ((BadgeImageButton) controlButtons[1]).setBadgeValue(String.valueOf(hintsLeft));
    }

    // Hides the number buttons whose number is already placed on the board as often as the board size allows
    public final void updateNumberVisibility() {
        // m is the board size, which is both the highest value and the number of times each value
        // appears in a full board. On a 9x9 board, value 4 is hidden once getNumberCounts reports
        // 9 or more fours, and shown again if the count falls back to 8.
        int m = this.gameController.getDifficultyConfig().getSize();
        // In note mode, or with the feature turned off, every number stays available, so all
        // buttons are made visible and counts are not read.
        if (!this.hideUsedNumbers || this.gameController.isEditNoteModeOn()) {
            for (int i = 0; i < this.numberButtons.length; i++) {
                this.numberButtons[i].numberButton.setVisibility(View.VISIBLE);
            }
            return;
        }
        SparseIntArray numberCounts = this.gameController.getNumberCounts();
        for (int i = 1; i <= m; i++) {
            int i2 = numberCounts.get(i);
            BoardNumButton[] buttons = this.numberButtons;
            if (i <= buttons.length) {
                BoardNumButton button = buttons[i - 1];
                // Hiding a used-up number also hides its progress bar and note icon. If it was the
                // selected number, the whole selection is reset, since it can no longer be
                // entered.
                if (button.numberButton.getVisibility() == View.VISIBLE && i2 >= m) {
                    button.numberButton.setVisibility(View.INVISIBLE);
                    button.progressBar.setVisibility(View.INVISIBLE);
                    button.imageView.setVisibility(View.INVISIBLE);
                    if (this.selectedNumber == i) {
                        resetNumberSelection(true);
                    }
                } else if (button.numberButton.getVisibility() == View.INVISIBLE && i2 < m) {
                    button.numberButton.setVisibility(View.VISIBLE);
                    if (this.gameController.isTimeLimited() && this.selectedNumber == ((Integer) button.numberButton.getTag()).intValue()) {
                        button.imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Outside time-limited games no selection should survive, so it is cleared in full.
     */
    public void resetIfNotTimeLimited() {
        if (!this.gameController.isTimeLimited()) {
            resetNumberSelection(true);
        }
    }

    /**
     * Re-applies the visuals of the current selection without changing it, or clears everything
     * and turns pencil mode off when nothing is selected.
     */
    public void restoreSelection() {
        if (this.selectedNumber > 0) {
            resetNumberSelection(false);
            this.gameController.setPencilMode(true);
            this.numberButtons[this.selectedNumber - 1].imageView.setVisibility(View.VISIBLE);
            setNumericButtonActiveTextColor(false);
            updateNumberTextSize(0, numberTextSize);
            this.boardView.highlightNumber(this.selectedNumber);
            return;
        }
        resetNumberSelection(true);
        this.gameController.setPencilMode(false);
    }

    /**
     * Builds the pad for the controller's board size. In portrait the pad container is refilled
     * first: the 16x16 pad layout is used only on phones with a 16x16 board, and a number pager
     * found there gets two pages linked to the tab layout. Then the buttons, dividers and hidden
     * views are chosen, styles applied and listeners bound.
     */
    public final void setupLayout(AttributeSet paramAttributeSet, int paramInt) {
        View view;
        View[] viewArray;
        BoardSize iBoardSize = this.gameController.getDifficulty().getBoardType();
        Context context = getContext();
        if (ContextUtilsKt.isInPortrait(context)) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.number_pad_container);
            frameLayout.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            frameLayout.addView(ContextUtilsKt.isTabletApp(context) || !BoardSize._16x16.equals(iBoardSize)
                    ? layoutInflater.inflate(R.layout.view_number_pad, null) : layoutInflater.inflate(R.layout.view_number_pad_16x16, null));
            ViewPager paramViewPager = (ViewPager) findViewById(R.id.number_pager);
            if (paramViewPager != null) {
                // Lets pager gestures cancel a pending long press through onPagerTouch.
                paramViewPager.setOnTouchListener((paramAnonymousView, paramAnonymousMotionEvent) -> onPagerTouch(paramAnonymousView, paramAnonymousMotionEvent));
                ViewIdPagerAdapter localViewIdPagerAdapter = new ViewIdPagerAdapter();
                localViewIdPagerAdapter.addPageId(R.id.number_page_1);
                localViewIdPagerAdapter.addPageId(R.id.number_page_2);
                paramViewPager.setAdapter(localViewIdPagerAdapter);
                ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(paramViewPager, true);
            }
        }
        // 6x6 takes the buttons with ids 1, 2, 3, 5, 6 and 7. Since array position defines the
        // value, the button with id 5 carries value 4. The remaining buttons, some dividers and
        // both spacers are hidden.
        if (BoardSize._6x6.equals(iBoardSize)) {
            numberButtons = findNumberButtons(new int[]{R.id.number_button_1, R.id.number_button_2, R.id.number_button_3, R.id.number_button_5, R.id.number_button_6, R.id.number_button_7});
            dividers = findViews(new int[]{R.id.divider_1, R.id.divider_2, R.id.divider_3, R.id.divider_4, R.id.divider_5, R.id.divider_6, R.id.divider_7, R.id.divider_8, R.id.divider_10, R.id.divider_11, R.id.divider_12, R.id.divider_22, R.id.divider_23});
            viewArray = findViews(new int[]{R.id.number_button_4, R.id.number_button_8, R.id.number_button_9, R.id.number_button_10, R.id.number_button_11, R.id.number_button_12, R.id.number_button_13, R.id.number_button_14, R.id.number_button_15, R.id.number_button_16, R.id.divider_9, R.id.divider_13, R.id.divider_14, R.id.divider_15, R.id.divider_16, R.id.divider_17, R.id.divider_18, R.id.divider_19, R.id.divider_20, R.id.divider_21, R.id.spacer_1, R.id.spacer_2});
        } else if (BoardSize._16x16.equals(iBoardSize)) {
            numberButtons = findNumberButtons(new int[]{R.id.number_button_1, R.id.number_button_2, R.id.number_button_3, R.id.number_button_4, R.id.number_button_5, R.id.number_button_6, R.id.number_button_7, R.id.number_button_8, R.id.number_button_9, R.id.number_button_10, R.id.number_button_11, R.id.number_button_12, R.id.number_button_13, R.id.number_button_14, R.id.number_button_15, R.id.number_button_16});
            dividers = findViews(new int[]{R.id.divider_1, R.id.divider_2, R.id.divider_3, R.id.divider_4, R.id.divider_5, R.id.divider_6, R.id.divider_7, R.id.divider_8, R.id.divider_9, R.id.divider_10, R.id.divider_11, R.id.divider_12, R.id.divider_13, R.id.divider_14, R.id.divider_15, R.id.divider_16, R.id.divider_17, R.id.divider_18, R.id.divider_19, R.id.divider_20, R.id.divider_21, R.id.divider_22, R.id.divider_23});
            view = findViewById(R.id.spacer_1);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            view = findViewById(R.id.spacer_2);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            viewArray = null;
        } else {
            numberButtons = findNumberButtons(new int[]{R.id.number_button_1, R.id.number_button_2, R.id.number_button_3, R.id.number_button_5, R.id.number_button_6, R.id.number_button_7, R.id.number_button_9, R.id.number_button_10, R.id.number_button_11});
            dividers = findViews(new int[]{R.id.divider_1, R.id.divider_2, R.id.divider_3, R.id.divider_4, R.id.divider_5, R.id.divider_6, R.id.divider_7, R.id.divider_8, R.id.divider_9, R.id.divider_10, R.id.divider_11, R.id.divider_12, R.id.divider_13, R.id.divider_14, R.id.divider_15, R.id.divider_16, R.id.divider_17, R.id.divider_18, R.id.divider_19, R.id.divider_20, R.id.divider_21, R.id.divider_22, R.id.divider_23});
            viewArray = findViews(new int[]{R.id.number_button_4, R.id.number_button_8, R.id.number_button_12, R.id.number_button_13, R.id.number_button_14, R.id.number_button_15, R.id.number_button_16, R.id.spacer_2});
            view = findViewById(R.id.spacer_1);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        // Views left out of this board size become GONE, so they take no layout space.
        if (viewArray != null) {
            for (View view2 : viewArray) {
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
        }
        if (this.dividers != null) {
            for (View view2 : this.dividers) {
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
        // Attributes are applied after numberButtons is set, because applyAttributes numbers,
        // colours and tints those buttons. The touch and click listeners are bound last.
        applyAttributes(paramAttributeSet, paramInt);
        bindNumberButtons();
        bindControlButtons();
        requestLayout();
        invalidate();
    }

    /**
     * Reads the ControlPanelView style. Each missing resource falls back: default icons for the
     * four controls, DEFAULT_TEXT_COLOR for text, Color.RED for dividers and 0 for the number
     * backgrounds. The TypedArray is recycled in finally even if a setter throws.
     */
    public void applyAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.ControlPanelView, i, 0);
        try {
            setBackground(obtainStyledAttributes.getDrawable(StyleableIds.ControlPanelView_background));
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(StyleableIds.ControlPanelView_numTextSize, 0);
            // A text size of 0 or less means the attribute is absent, and the current size is
            // kept. For example, 40 px with textScale 0.8 stores 32 in numberTextSize.
            if (dimensionPixelSize > 0) {
                this.numberTextSize = (int) (((float) dimensionPixelSize) * this.textScale);
                updateNumberTextSize(0, (float) dimensionPixelSize);
            }
            ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(StyleableIds.ControlPanelView_numTextColor);
            if (colorStateList == null) {
                colorStateList = DEFAULT_TEXT_COLOR;
            }
            setNumericButtonTextColor(colorStateList);
            ColorStateList colorStateList2 = obtainStyledAttributes.getColorStateList(StyleableIds.ControlPanelView_controlTextColor);
            if (colorStateList2 == null) {
                colorStateList2 = DEFAULT_TEXT_COLOR;
            }
            setControlButtonTextColor(colorStateList2);
            int resourceId = obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_undoDrawable, 0);
            if (resourceId == 0) {
                resourceId = R.drawable.ic_undo;
            }
            setUndoDrawable(resourceId);
            int resourceId2 = obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_eraseDrawable, 0);
            if (resourceId2 == 0) {
                resourceId2 = R.drawable.ic_erase;
            }
            setEraseDrawable(resourceId2);
            int resourceId3 = obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_pencilDrawable, 0);
            if (resourceId3 == 0) {
                resourceId3 = R.drawable.ic_pencil;
            }
            setPencilDrawable(resourceId3);
            int resourceId4 = obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_hintDrawable, 0);
            if (resourceId4 == 0) {
                resourceId4 = R.drawable.ic_hint;
            }
            setHintDrawable(resourceId4);
            setHintBadgeBackground(obtainStyledAttributes.getDrawable(StyleableIds.ControlPanelView_hintBadgeBackground));
            setHintBadgeTextColor(obtainStyledAttributes.getColor(StyleableIds.ControlPanelView_hintBadgeTextColor, -1));
            setTabBackgrounds(obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_tabBackground, 0), obtainStyledAttributes.getResourceId(StyleableIds.ControlPanelView_firstTabBackground, 0));
            setDividerBackground(obtainStyledAttributes.getColor(StyleableIds.ControlPanelView_dividerColor, Color.RED));
            this.selectedNumberBackground = obtainStyledAttributes.getColor(StyleableIds.ControlPanelView_selectedNumberBackground, 0);
            this.unselectedNumberBackground = obtainStyledAttributes.getColor(StyleableIds.ControlPanelView_unselectedNumberBackground, 0);
            this.numberBackground = obtainStyledAttributes.getColor(StyleableIds.ControlPanelView_background, 0);
            // Runs last, once colours and backgrounds are known: it numbers the buttons, recolours
            // them with a background reset, and tints bars and note icons for the controller's
            // current note mode.
            setNumberValues();
            setNumericButtonActiveTextColor(true);
            tintProgressBars(this.gameController.isEditNoteModeOn());
            tintNoteIcons(this.gameController.isEditNoteModeOn());
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Assigns values by position, so a 6x6 pad shows 1–6 whatever ids its buttons have.
     */
    public final void setNumberValues() {
        for (int i = 0; i < this.numberButtons.length; i++) {
            NumStyledButton numButton = this.numberButtons[i].numberButton;
            if (numButton != null) {
                numButton.setValue(i + 1);
            }
        }
    }

    /**
     * Tints every progress bar from the first number button's text colours at full alpha. The loop
     * stops at the first missing bar.
     */
    public final void tintProgressBars(boolean paramBoolean) {
        for (int i = 0; i < this.numberButtons.length; i++) {
            Object localObject1 = this.numberButtons[i].progressBar;
            Object localObject2 = this.numberButtons[0].numberButton;
            if ((localObject1 == null) || (localObject2 == null)) {
                return;
            }
            // In notes mode the tint comes from a specific state of the colour list, with
            // R.color.default_activated_color as the fallback. Otherwise it uses the default
            // colour.
            if (paramBoolean) {
                ((ProgressBar) localObject1).getProgressDrawable().setColorFilter(((Button) localObject2).getTextColors().withAlpha(255).getColorForState(new int[]{16843518}, R.color.default_activated_color), PorterDuff.Mode.SRC_IN);
            } else {
                ((ProgressBar) localObject1).getProgressDrawable().setColorFilter(((Button) localObject2).getTextColors().withAlpha(255).getDefaultColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Same colour choice as tintProgressBars, applied to the note icons shown on a selected
     * number.
     */
    public final void tintNoteIcons(boolean paramBoolean) {
        for (int i = 0; i < this.numberButtons.length; i++) {
            Object localObject1 = this.numberButtons[i].imageView;
            Object localObject2 = this.numberButtons[0].numberButton;
            if ((localObject1 == null) || (localObject2 == null)) {
                return;
            }
            if (paramBoolean) {
                ((ImageView) localObject1).setColorFilter(((Button) localObject2).getTextColors().withAlpha(255).getColorForState(new int[]{16843518}, R.color.default_activated_color), PorterDuff.Mode.SRC_IN);
            } else {
                ((ImageView) localObject1).setColorFilter(((Button) localObject2).getTextColors().withAlpha(255).getDefaultColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Shared entry path for pad touches (checkMistake true) and automatic entry from
     * onCellSelected (false). Input is ignored unless the game is playing and isSaveDue holds. An
     * accepted erase plays its sound, logs, and stops there. Otherwise the note or value sound
     * plays, value entries go to miss-click tracking, and only with the flag set is a wrong value
     * recorded as a mistake.
     */
    public final void enterNumber(int paramInt, boolean paramBoolean) {
        if (this.gameController.isPlaying() && this.gameController.isSaveDue()) {
            if (this.gameController.inputValue(paramInt)) {
                if (paramInt == 0) {
                    playActionSound(SoundEffect.ERASE);
                    GameEvents.logErase(this.gameController.incrementErases());
                    return;
                }
                if (this.gameController.isEditNoteModeOn()) {
                    playActionSound(SoundEffect.EDIT_NOTE);
                    this.gameController.incrementUndos();
                } else {
                    playActionSound(SoundEffect.EDIT_VALUE);
                    trackMissClick(paramInt);
                }
                if (paramBoolean) {
                    Object localObject = this.gameController.getSelectedCell();
                    if (!((Cell) localObject).isGiven() && ((Cell) localObject).getValue() > 0 && ((Cell) localObject).getValue() != ((Cell) localObject).getSolution()) {
                        this.gameController.recordMistake();
                    }
                }
            }
        }
    }

    /**
     * Runs once, after the first layout, and only in portrait. If the controls plus the pad do not
     * fit in the height minus the minimum free space, controls shrink to 90 % and number text to
     * 80 %. Otherwise the panel's height grows to the content plus a third of the spare room. For
     * example, height 900 with controls 120 and pad 480 gives 600 of content, 300 spare, and a new
     * height of 700.
     */
    public void scaleToFit() {
        if (!ContextUtilsKt.isInPortrait(getContext())) {
            return;
        }
        int height = getHeight();
        if (height > 0) {
            float f = (float) controlButtons[0].getHeight();
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.number_pad_container);
            float f2 = f + ((float) frameLayout.getHeight());
            float f3 = (float) height;
            if (f2 > f3 - getResources().getDimension(R.dimen.control_panel_min_free_space)) {
                for (View view : controlButtons) {
                    view.setScaleX(0.9f);
                    view.setScaleY(0.9f);
                }
                this.textScale = 0.8f;
                // Text is rescaled from the current size, and this method runs only from the
                // one-shot layout listener, so the 0.8 factor is applied a single time.
                this.numberTextSize = (int) (((float) this.numberTextSize) * 0.8f);
                for (TextImageButton textImageButton : controlButtons) {
                    textImageButton.setPadding(0, 0, 0, 0);
                }
                updateNumberTextSize(0, (float) this.numberTextSize);
                return;
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            float f4 = (f3 - f2) / 3.0f;
            layoutParams.height = Math.round(f2 + f4);
            setLayoutParams(layoutParams);
            // On phones with a non-zero numbers position from remote config, half of the added
            // third goes below the pad as padding: 50 px in the example above.
            if (!ContextUtilsKt.isTabletApp(getContext()) && RemoteConfig.getInstance().getNumbersPosition() != 0) {
                frameLayout.setPadding(0, 0, 0, Math.round(f4 / 2.0f));
            }
        }
    }

    public void resetPanel() {
        resetNumberSelection(true);
    }

    /**
     * Builds the rewarded-hint offer with the theme taken from the hintDialogTheme attribute. The
     * show, cancel and button handlers keep the controller's hint state paused exactly while the
     * offer is open.
     */
    public final Dialog createHintDialog() {
        androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(getContext(), ThemeAttrs.getThemeResourceId(getContext(), R.attr.hintDialogTheme));
        aVar.setMessage(R.string.hint_dialog_message);
        aVar.setPositiveButton(R.string.hint_dialog_positive, (paramAnonymousDialogInterface, paramAnonymousInt) -> onHintDialogPositive(paramAnonymousDialogInterface, paramAnonymousInt));
        aVar.setNegativeButton(R.string.hint_dialog_negative, (paramAnonymousDialogInterface, paramAnonymousInt) -> onHintDialogNegative(paramAnonymousDialogInterface, paramAnonymousInt));
        Dialog localDialog = aVar.create();
        localDialog.setOnShowListener(paramAnonymousDialogInterface -> onHintDialogShown(paramAnonymousDialogInterface));
        localDialog.setOnCancelListener(paramAnonymousDialogInterface -> onHintDialogCancelled(paramAnonymousDialogInterface));
        return localDialog;
    }

    /**
     * With ad-free status or no reward required, a hint is spent through useHint. On success it
     * plays a sound, updates counters, notifies saving, logs, and re-highlights the selection in
     * pencil mode. Otherwise the rewarded path runs: either through the offer dialog, when remote
     * config asks for it, or by showing the ad directly.
     */
    public final void onHintRequested() {
        boolean isAdFree = AdsManager.getInstance().isAdFree();
        if (isAdFree || !isRewardedHintRequired()) {
            if (this.gameController.useHint(isAdFree)) {
                playActionSound(SoundEffect.HINT);
                this.gameController.incrementHintsUsed();
                this.gameController.notifySaveManager();
                GameEvents.logHint(this.gameController);
                if (this.gameController.isPencilMode()) {
                    this.boardView.highlightNumber(this.selectedNumber);
                }
            }
            // Runs after every free hint attempt, not only a successful one. For example, a
            // non-ad-free user with one hint left spends it, the count drops to 0, and "hints
            // ended" is logged as "ad" or "zero" depending on whether the rewarded placement is
            // available.
            if (!isAdFree && this.gameController.getHintsLeft() == 0) {
                boolean isPlacementAvailable = AdsManager.getInstance().isPlacementAvailable("rewarded_hint");
                this.gameController.trackHintsEnded();
                if (isPlacementAvailable) {
                    GameEvents.logHintEnded(this.gameController, "ad");
                } else {
                    GameEvents.logHintEnded(this.gameController, "zero");

                    // The zero-hints event is logged only once per run of the free path. The
                    // rewarded branch below re-arms it.
                    if (this.reportZeroHints) {
                        this.reportZeroHints = false;
                        this.gameController.trackHintsZero();
                        GameEvents.logHintZero(this.gameController);
                    }
                }
            }
        } else {
            this.reportZeroHints = true;
            this.gameController.trackHintAdRequest();
            if (RemoteConfig.getInstance().getGameConfig().shouldShowRewardedDialog()) {
                this.hintDialog = createHintDialog();
                this.hintDialog.show();
                GameEvents.logHintAdd(this.gameController);
                return;
            }
            GameEvents.logHintAdd(this.gameController);
            // The hint state is paused only if an ad was actually shown.
            if (showRewardedAd()) {
                this.gameController.setHintState(GameAction.PAUSE);
            }
        }
    }

    // Logs a likely miss-click when a neighbouring value is entered into the same cell shortly after another one
    public final void trackMissClick(int paramInt) {
        // Erase entries are ignored, so they neither count as a miss-click nor open a new window.
        if (paramInt == 0) {
            return;
        }
        // Cancelling the pending reset restarts the 3000 ms window from this entry.
        removeCallbacks(this.clearLastEntryRunnable);
        Cell currentCell = this.gameController.getSelectedCell();
        // Cells are compared by reference. Entering 4 and then 5 into the same cell within 3 s
        // logs a miss-click; 4 followed by 6, or 5 in another cell, does not.
        if (currentCell == this.lastEnteredCell && this.lastEnteredValue != -1) {
            int i = this.lastEnteredValue;
            if (paramInt == i + 1 || paramInt == i - 1) {
                GameEvents.logMissClick(this.gameController.incrementNotes(), getOrientationName());
            }
        }
        this.lastEnteredCell = currentCell;
        this.lastEnteredValue = paramInt;
        postDelayed(this.clearLastEntryRunnable, 3000L);
    }

    /**
     * Re-applies the controller's current selected cell to itself, only while the game is playing
     * and isSaveDue holds.
     */
    public final void refreshSelectedCell() {
        if (this.gameController.isPlaying() && this.gameController.isSaveDue()) {
            this.gameController.setSelectedCell(this.gameController.getSelectedCell());
        }
    }

    // Looks up the number buttons with the given ids.
    public final BoardNumButton[] findNumberButtons(int[] ids) {
        BoardNumButton[] res = new BoardNumButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            res[i] = findViewById(ids[i]);
        }
        return res;
    }

    /**
     * A reset may change the board size, so the whole pad is rebuilt.
     */
    @Override
    public void onBoardReset() {
        setupLayout(null, R.attr.controlPanelViewStyle);
    }

    /**
     * The erase control gets tag 0 and the value listener, so erasing runs as inputValue(0). The
     * other three controls each get their own handler.
     */
    public final void bindControlButtons() {
        this.controlButtons[0].setTag(0);
        this.controlButtons[0].setOnClickListener(this.valueClickListener);
        this.controlButtons[1].setOnClickListener(this.hintClickListener);
        this.controlButtons[2].setOnClickListener(this.pencilClickListener);
        this.controlButtons[3].setOnClickListener(this.undoClickListener);
    }

    @Override
    public void onWrongAction(Cell paramCell, InputTipType paramInputTipType) {
        playActionSound(SoundEffect.ERROR);
    }

    /**
     * Listeners go on each button's touch area rather than on the number button itself. Tags and
     * setNumber both use the one-based value i + 1, which the touch handler and selection code
     * read back.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindNumberButtons() {
        for (int i = 0; i < this.numberButtons.length; i++) {
            this.numberButtons[i].setVisibility(View.VISIBLE);

            this.numberButtons[i].setNumber(i + 1);
            final NumStyledButton localButton = this.numberButtons[i].numberButton;
            if (localButton != null) {
                localButton.setTag(i + 1);
                View touchable = this.numberButtons[i].findViewById(R.id.touch_area);
                if (touchable != null) {
                    touchable.setOnTouchListener((v, event) -> onNumberButtonTouch(localButton, v, event));
                }
            }
        }
    }

    /**
     * Syncs the pencil and number buttons' activated state with note mode. Visibility is
     * recomputed because note mode shows all numbers, and the badge and tints are refreshed. The
     * second parameter is not used.
     */
    @Override
    public void onNoteModeChanged(boolean pencilOn, int paramInt2) {
        this.controlButtons[2].setActivated(pencilOn);
        for (int i = 0; i < this.numberButtons.length; i++) {
            this.numberButtons[i].numberButton.setActivated(pencilOn);
        }
        updateNumberVisibility();
        updateHintBadge();
        setNumericButtonActiveTextColor(false);
        tintProgressBars(pencilOn);
        tintNoteIcons(pencilOn);
    }

    /**
     * Like findNumberButtons, returns a slot per id in the same order, null where the layout has
     * no such view.
     */
    public final View[] findViews(int[] resIDs) {
        View[] res = new View[resIDs.length];
        for (int i = 0; i < resIDs.length; i++) {
            res[i] = findViewById(resIDs[i]);
        }
        return res;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return BaseControlPanelView.class.getName();
    }

    // Selected cell on the board is changing
    @Override
    public void onCellSelected(Cell cell) {
        // Automatic entry needs a selected number, an editable cell and no undo in progress, and
        // the number's button must still be visible, that is, not used up. The flag is cleared
        // afterwards in every case, so it affects only one selection.
        if (this.selectedNumber > 0 && cell.isEditable() && !this.undoPerformed) {
            Button findViewById = this.numberButtons[this.selectedNumber - 1].numberButton;
            if (findViewById != null && findViewById.getVisibility() == View.VISIBLE) {
                enterNumber(this.selectedNumber, false);
                this.boardView.highlightNumber(this.selectedNumber);
            }
        }
        this.undoPerformed = false;
    }

    // Game state has changed
    @Override
    public void onStateChanged(GameState gameState) {
        boolean completed = false;
        if (gameState == GameState.COMPLETED) {
            completed = true;
        }
        if (!GameState.PAUSED.equals(gameState) && !GameState.PLAYING.equals(gameState)) {
            resetPanel();
        }
        for (TextImageButton controlButton : this.controlButtons) {
            controlButton.setClickable(!completed);
        }
        for (int i = 0; i < this.numberButtons.length; i++) {
            this.numberButtons[i].numberButton.setClickable(!completed);
        }
    }

    // A content of one of cells was changed
    @Override
    public void onCellChanged(Cell cell) {
        // Any cell change can use up or free a number, so button visibility is recomputed.
        updateNumberVisibility();
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the sound player and closes any open hint dialog when the view leaves the
        // window. A later sound would use the released player, since it is recreated only when the
        // field is null.
        ActionSoundPlayer actionSoundPlayer = this.soundPlayer;
        if (actionSoundPlayer != null) {
            actionSoundPlayer.release();
        }
        Dialog dialog = this.hintDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // State not written by this class goes straight to the superclass.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restores the pencil activation on the views and the selected number. A selection turns
        // pencil mode on and redraws its highlight on the board, so boardView must already be
        // bound when state is restored.
        this.controlButtons[2].setActivated(savedState.pencilOn);
        for (int i = 0; i < this.numberButtons.length; i++) {
            this.numberButtons[i].numberButton.setActivated(savedState.pencilOn);
        }
        this.selectedNumber = savedState.selectedNumber;
        if (this.selectedNumber > 0) {
            this.gameController.setPencilMode(true);
            this.numberButtons[this.selectedNumber - 1].imageView.setVisibility(View.VISIBLE);
            setNumericButtonActiveTextColor(false);
            updateNumberTextSize(0, (float) this.numberTextSize);
            this.boardView.highlightNumber(this.selectedNumber);
            return;
        }
        this.gameController.setPencilMode(false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(onSaveInstanceState);
        // The pencil flag is taken from the pencil control's activated state, which
        // onNoteModeChanged keeps in step with the controller.
        savedState.pencilOn = this.controlButtons[2].isActivated();
        savedState.selectedNumber = this.selectedNumber;
        return savedState;
    }

    public void setControlButtonTextColor(ColorStateList colorStateList) {
        for (TextImageButton button : this.controlButtons) {
            button.setTextColor(colorStateList);
        }
    }

    public void setDividerBackground(int color) {
        View[] viewArr = this.dividers;
        if (viewArr != null) {
            for (View view : viewArr) {
                if (view != null) {
                    view.setBackgroundColor(color);
                }
            }
        }
    }

    public void setEraseDrawable(int resId) {
        this.controlButtons[0].setImageResource(resId);
    }

    public void setHasSound(boolean hasSound) {
        this.hasSound = hasSound;
    }

    /**
     * Takes effect at once, so numberButtons must already be built by setupLayout.
     */
    public void setHideUsedNumbers(boolean hideUsedNumbers) {
        this.hideUsedNumbers = hideUsedNumbers;
        updateNumberVisibility();
    }

    public void setHintBadgeBackground(Drawable paramDrawable) {
        ((BadgeImageButton) this.controlButtons[1]).setBadgeBackground(paramDrawable);
    }

    public void setHintBadgeTextColor(int paramInt) {
        ((BadgeImageButton) this.controlButtons[1]).setBadgeTextColor(paramInt);
    }

    public void setHintDrawable(int paramInt) {
        this.controlButtons[1].setImageResource(paramInt);
    }

    public void setNumericButtonTextColor(ColorStateList paramColorStateList) {
        for (int i = 0; i < this.numberButtons.length; i++) {
            this.numberButtons[i].numberButton.setTextColor(paramColorStateList);
        }
    }

    public void setPencilDrawable(int paramInt) {
        this.controlButtons[2].setImageResource(paramInt);
    }

    public void setUndoDrawable(int paramInt) {
        this.controlButtons[3].setImageResource(paramInt);
    }

    /**
     * Parcelable view state holding the pencil flag and selected number after the superclass
     * state. writeToParcel and the Parcel constructor must keep the same field order.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public boolean pencilOn;
        public int selectedNumber;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public String toString() {
            return "ControlPanelView.SavedState{pencilOn=" + this.pencilOn + ", pencilOn=" + this.pencilOn + "}";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The boolean is stored as an int, 1 or 0, and read back as "non-zero means on".
            out.writeInt(this.pencilOn ? 1 : 0);
            out.writeInt(this.selectedNumber);
        }

        public SavedState(Parcel in) {
            super(in);
            this.pencilOn = in.readInt() != 0;
            this.selectedNumber = in.readInt();
        }
    }
}
