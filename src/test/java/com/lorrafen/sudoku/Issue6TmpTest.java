package com.lorrafen.sudoku;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Issue6TmpTest {
    @Test
    public void layoutsAndBindings() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).get();
        a.setTheme(R.style.Theme_Sudoku_AppThemeWhite);
        LayoutInflater inf = LayoutInflater.from(a);
        int[] plain = {R.layout.fragment_stats_pager, R.layout.dialog_theme_chooser, R.layout.fragment_statistics,
            R.layout.stats_row, R.layout.stats_section, R.layout.dialog_pause, R.layout.dialog_game_over, R.layout.dialog_notice,
            R.layout.fragment_about, R.layout.activity_consent_browser, R.layout.fragment_consent, R.layout.view_consent_page_easy,
            R.layout.dialog_storage_permission, R.layout.dialog_custom_rate, R.layout.screen_event_reward_postcard,
            R.layout.dialog_level_input, R.layout.native_ad_phone, R.layout.dialog_zoom_info, 
            R.layout.layout_trophy_room_achievement_item, R.layout.fragment_achievement_viewer, R.layout.dialog_reminder_achievement,
            R.layout.dialog_reward, R.layout.item_trophy_medal, R.layout.activity_how_to_play, R.layout.fragment_tutorial,
            R.layout.dialog_onboarding_pager, R.layout.item_calendar_day, R.layout.toolbar_main, R.layout.game_info_panel,
            R.layout.popup_window, R.layout.view_challenge_target};
        for (int id : plain) {
            assertNotNull(a.getResources().getResourceEntryName(id), inf.inflate(id, null, false));
        }
        ViewDataBinding b = DataBindingUtil.inflate(inf, R.layout.fragment_stats_pager, null, false);
        assertTrue(b instanceof app.gui.binding.StatsPagerBinding);
        app.gui.binding.AchievementViewerBinding v = app.gui.binding.AchievementViewerBinding.inflate(inf);
        assertNotNull(v.primaryButton);
        com.game.app.databinding.StatsBinding s = com.game.app.databinding.StatsBinding.inflate(inf, null, false);
        assertNotNull(s.resetStats);
        assertEquals("Reset statistics", s.resetStats.getText().toString());
        View day = inf.inflate(R.layout.item_calendar_day, null);
        assertNotNull(day.findViewById(0x7f0a00d7));
        assertEquals("phone", a.getString(0x7f12010e));
        assertFalse(a.getResources().getBoolean(0x7f050007));
        assertNotNull(androidx.core.content.res.ResourcesCompat.getFont(a, R.font.main_font));
        assertNotNull(android.graphics.BitmapFactory.decodeResource(a.getResources(), 0x7f08010e));
        assertEquals(6, a.getResources().getIntArray(R.array.rainbow_colors).length);
        a.setTheme(R.style.Theme_Sudoku_ThemeChooserDark);
    }
}
