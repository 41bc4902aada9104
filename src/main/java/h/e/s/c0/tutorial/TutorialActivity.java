/*
 * Abstract host activity for the tutorial. On a fresh start it inflates the layout, reads the
 * firstStart extra and places a TutorialFragment built from the subclass's logger and page
 * provider. It then sets up the toolbar, showing an up button only when this is not the first
 * start. Back presses go to the fragment first so it can step back a page. Up presses reuse that
 * path unless the window is floating.
 */
package h.e.s.c0.tutorial;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import ads.manager2.Screen;
import com.studio.game.databinding.ActivityHowToPlayBinding;
import app.game.ui.BaseGameActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TutorialActivity extends BaseGameActivity {
    @NotNull
    public ActivityHowToPlayBinding binding;

    @Override
    @NotNull
    public Screen getAdProvider() {
        return Screen.tutorial;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Only a TutorialFragment in the container can consume the back press; any other content,
        // or a false from handleBack, falls through to the default behaviour.
        Fragment fragment = fm.findFragmentById(ResourceIds2.fragment_container);
        if (!(fragment instanceof TutorialFragment) || !((TutorialFragment) fragment).handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FrameLayout mainContent = binding.mainContent;
        // The activity handles this configuration change itself, so the layout is not re-inflated;
        // the content height is re-read from the dimension resource for the new configuration. The
        // float result is truncated to whole pixels.
        mainContent.getLayoutParams().height = (int) getResources().getDimension(R.dimen.main_content_height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHowToPlayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_how_to_play);
        this.binding = binding;

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Missing extras mean a non-first start.
        boolean firstStart = extras != null ? extras.getBoolean("firstStart", false) : false;

        // After recreation the FragmentManager restores the existing fragment; replacing it here
        // would discard it for a fresh one starting on page 0.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            TutorialFragment fragment = TutorialFragment.FACTORY.newInstance(firstStart, getLogger(), getPageProvider());
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(ResourceIds2.fragment_container, fragment);
            transaction.commit();
        }

        // On first start there is no screen to go up to, so the up arrow is hidden.
        boolean canGoUp = !firstStart;
        setupActionBar(this.binding.toolbar, canGoUp);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(canGoUp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Window window = getWindow();
            // In a dialog-style floating window, up closes the screen outright; otherwise it
            // behaves like back and may just go to the previous page.
            if (window.isFloating()) {
                finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplied by subclasses; also read by a restored TutorialFragment that lost its logger.
     */
    @NotNull
    public abstract TutorialLogger getLogger();

    @NotNull
    public abstract TutorialPages getPageProvider();
}
