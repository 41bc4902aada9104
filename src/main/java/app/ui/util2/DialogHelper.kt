/*
 * Shows dialog fragments and a difficulty picker on top of an AppCompatActivity. showDialog first
 * replaces any dialog already under the same tag and passes the layout id through the fragment
 * arguments. When the game screen is the host, it also pauses play and removes its banner.
 * showComplexityDialog builds its view in code and hands the chosen difficulty and count to the
 * game state store.
 */
package app.ui.util2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.game.ui.GameActivity
import app.level.generator.Difficulty
import app.res.ResourceIds3
import com.lorrafen.sudoku.R
import app.storage.AppRepository
import app.theme.ThemeAttrs

object DialogHelper {
    @JvmStatic
    fun showDialog(
        act: AppCompatActivity,
        layoutId: Int,
        tag: String,
        df: DialogFragment
    ) {
        // Dismissing first keeps two dialogs with the same tag from stacking.
        dismissDialogByTag(act, tag)
        val ft = act.supportFragmentManager.beginTransaction()
        val args = Bundle()
        args.putInt("dlg_layout_id", layoutId)
        // This replaces any arguments the fragment already had.
        df.arguments = args
        df.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        df.setCancelable(true)
        val fmr = act.supportFragmentManager
        // Showing after state is saved would throw IllegalStateException, so in that case nothing
        // is shown and the game is not paused.
        if (!fmr.isDestroyed() && !fmr.isStateSaved()) {
            df.show(ft, tag)
            if (act is GameActivity) {
                act.pauseGame()
                act.destroyBanner()
            }
        }
    }

    @JvmStatic
    fun showComplexityDialog(context: Context) {
        val complexitySpinner = Spinner(context)
        val countSpinner = Spinner(context)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        complexitySpinner.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            Difficulty.values()
        )
        layout.addView(complexitySpinner)
        countSpinner.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            arrayOf(5, 10, 25, 50, 100, 250, 1000)
        )
        layout.addView(countSpinner)
        val builder = AlertDialog.Builder(
            context,
            ThemeAttrs.getThemeResourceId(context, R.attr.dialogTheme)
        )
        builder.setView(layout)
        builder.setMessage("Select complexity and count classic games\n")
        builder.setPositiveButton(
            ResourceIds3.dialogPositiveButton
        ) { dialog, _ ->
            val gameStats = AppRepository.getInstance().getGameStateStore()
            // The casts hold because the adapters hold Difficulty values and boxed Ints;
            // subscribe() starts the work, and its result is not observed here.
            gameStats.fillCompletedClassicGames(
                complexitySpinner.selectedItem as Difficulty,
                countSpinner.selectedItem as Int
            ).subscribe()
            dialog.dismiss()
        }
        builder.create().show()
    }

    fun dismissDialogByTag(act: AppCompatActivity, tag: String) {
        (act.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }
}
