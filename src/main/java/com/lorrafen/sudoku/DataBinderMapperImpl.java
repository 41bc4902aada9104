/*
 * Maps views inflated from data-binding layouts to their binding classes. The static table turns
 * an R.layout id into a local index from 1 to 33. getDataBinder switches on that index and then
 * compares the root view's tag, which has the form "layout[-qualifiers]/<name>_0". This picks the
 * binding for the resource folder the layout came from, such as a tablet or landscape variant.
 * collectDependencies lists the library's base-adapters mapper as its one dependency, and
 * getLayoutId turns a tag back into an R.layout id by reflection. The table's indexes and the
 * switch labels must stay in step.
 */
package com.lorrafen.sudoku;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.sudoku.databinding.ActivityStartBinding;
import app.gui.binding.CompactGameBinding;
import app.core.sudoku.databinding.ComingSoonPopupBinding;
import app.core.sudoku.databinding.DcFragmentBinding;
import app.core.sudoku.databinding.DcFragmentTabletBinding;
import app.core.sudoku.databinding.DcFragmentTabletLandBinding;
import app.core.sudoku.databinding.DialogPopupBinding;
import app.gui.binding.GameFragmentBinding;
import app.core.sudoku.databinding.GameInfoPanelBinding;
import app.core.sudoku.databinding.HowToPlayBinding;
import app.core.sudoku.databinding.HowToPlayTabletBinding;
import app.core.sudoku.databinding.MainToolbarBinding;
import app.core.sudoku.databinding.NewGameBottomSheetBinding;
import app.core.sudoku.databinding.NewGameBottomSheetTabletBinding;
import app.core.sudoku.databinding.OnboardingPopupBinding;
import app.core.sudoku.databinding.PlayBottomSheetBinding;
import app.core.sudoku.databinding.PopupMenuToolbarBinding;
import app.core.sudoku.databinding.PopupWindowBinding;
import app.core.sudoku.databinding.PostcardBannerCompletedPopupBinding;
import app.core.sudoku.databinding.PostcardCompletedPopupBinding;
import app.core.sudoku.databinding.StatisticsDetailsFragmentBinding;
import app.core.sudoku.databinding.StatisticsFragmentBinding;
import app.gui.binding.StatsPanelBinding;
import app.core.sudoku.databinding.ThemeChooserDialogBinding;
import app.core.sudoku.databinding.TrophyRoomAchievementItemBinding;
import app.core.sudoku.databinding.TrophyRoomAchievementSeparatorBinding;
import app.core.sudoku.databinding.TrophyRoomAchievementTitleBinding;
import app.core.sudoku.databinding.TrophyRoomAchievementsFragmentBinding;
import app.core.sudoku.databinding.TrophyRoomChallengesFragmentBinding;
import app.core.sudoku.databinding.TrophyRoomCupBinding;
import app.core.sudoku.databinding.TrophyRoomEmptyCupBinding;
import app.core.sudoku.databinding.TrophyRoomEventsFragmentBinding;
import app.core.sudoku.databinding.TrophyRoomFragmentBinding;
import app.core.sudoku.databinding.TrophyRoomYearBinding;
import app.core.sudoku.databinding.TutorialFragmentBinding;
import app.core.sudoku.databinding.WebViewActivityBinding;
import app.core.sudoku.databinding.YouWinFlagsBinding;
import app.core.sudoku.databinding.YouWinLabelBinding;


import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here. The capacity of 33 matches the number of entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Each index must be unique and must equal the case label in getDataBinder that builds that
    // layout's binding. Adding a layout means a new entry here and a new case there.
    layoutIds.put(R.layout.activity_game_play, 1);
    layoutIds.put(R.layout.activity_how_to_play, 2);
    layoutIds.put(R.layout.activity_start, 3);
    layoutIds.put(R.layout.activity_web_view, 4);
    layoutIds.put(R.layout.bottom_sheet_new_game, 5);
    layoutIds.put(R.layout.bottom_sheet_play, 6);
    layoutIds.put(R.layout.dialog_theme_chooser, 7);
    layoutIds.put(R.layout.fragment_coming_soon_popup, 8);
    layoutIds.put(R.layout.fragment_dc, 9);
    layoutIds.put(R.layout.fragment_dialog_popup, 10);
    layoutIds.put(R.layout.fragment_onboarding_popup, 11);
    layoutIds.put(R.layout.fragment_postcard_banner_completed_popup, 12);
    layoutIds.put(R.layout.fragment_postcard_completed_popup, 13);
    layoutIds.put(R.layout.fragment_statistics, 14);
    layoutIds.put(R.layout.fragment_statistics_details, 15);
    layoutIds.put(R.layout.fragment_trophy_room, 16);
    layoutIds.put(R.layout.fragment_trophy_room_achievements, 17);
    layoutIds.put(R.layout.fragment_trophy_room_challenges, 18);
    layoutIds.put(R.layout.fragment_trophy_room_events, 19);
    layoutIds.put(R.layout.fragment_tutorial, 20);
    layoutIds.put(R.layout.game_info_panel, 21);
    layoutIds.put(R.layout.layout_trophy_medal, 22);
    layoutIds.put(R.layout.layout_trophy_room_achievement_item, 23);
    layoutIds.put(R.layout.layout_trophy_room_achievement_separator, 24);
    layoutIds.put(R.layout.layout_trophy_room_achievement_title, 25);
    layoutIds.put(R.layout.layout_trophy_room_cup, 26);
    layoutIds.put(R.layout.layout_trophy_room_empty_cup, 27);
    layoutIds.put(R.layout.layout_trophy_room_year, 28);
    layoutIds.put(R.layout.popup_window, 29);
    layoutIds.put(R.layout.toolbar_main, 30);
    layoutIds.put(R.layout.toolbar_popup_menu, 31);
    layoutIds.put(R.layout.you_win_flags, 32);
    layoutIds.put(R.layout.you_win_label, 33);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table gives 0 and skips straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a variant, so this throws instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // There are two variants: "layout/" gives GameFragmentBinding and "layout-land/" gives
          // CompactGameBinding. The pairing follows the tag, not the class names. Any other tag,
          // for example "layout-sw600dp/activity_game_play_0", throws.
          if ("layout/activity_game_play_0".equals(tag)) {
            return new GameFragmentBinding(bindingComponent, view);
          }
          if ("layout-land/activity_game_play_0".equals(tag)) {
            return new CompactGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for activity_game_play is invalid. Received: " + tag);
        case 2:
          // The plain folder tag gives HowToPlayBinding, while
          // "layout-sw600dp/activity_how_to_play_0" gives HowToPlayTabletBinding.
          if ("layout/activity_how_to_play_0".equals(tag)) {
            return new HowToPlayBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_how_to_play_0".equals(tag)) {
            return new HowToPlayTabletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for activity_how_to_play is invalid. Received: " + tag);
        // From here on, layouts with one variant accept only their plain "layout/<name>_0" tag.
        // Any qualified tag throws IllegalArgumentException naming the tag received.
        case 3:
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for activity_start is invalid. Received: " + tag);
        // activity_web_view pairs with WebViewActivityBinding, with the words in reverse order, so
        // searching by layout name alone will not find the class.
        case 4:
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for activity_web_view is invalid. Received: " + tag);
        case 5:
          // Tags are compared for equality, so checking the sw600dp tag first does not change the
          // result; each tag matches at most one branch.
          if ("layout-sw600dp/bottom_sheet_new_game_0".equals(tag)) {
            return new NewGameBottomSheetTabletBinding(bindingComponent, view);
          }
          if ("layout/bottom_sheet_new_game_0".equals(tag)) {
            return new NewGameBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for bottom_sheet_new_game is invalid. Received: " + tag);
        case 6:
          if ("layout/bottom_sheet_play_0".equals(tag)) {
            return new PlayBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for bottom_sheet_play is invalid. Received: " + tag);
        case 7:
          if ("layout/dialog_theme_chooser_0".equals(tag)) {
            return new ThemeChooserDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for dialog_theme_chooser is invalid. Received: " + tag);
        case 8:
          if ("layout/fragment_coming_soon_popup_0".equals(tag)) {
            return new ComingSoonPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_coming_soon_popup is invalid. Received: " + tag);
        case 9:
          // There are three variants. For example, "layout-sw600dp-land/fragment_dc_0" gives
          // DcFragmentTabletLandBinding and "layout/fragment_dc_0" gives DcFragmentBinding. A tag
          // such as "layout-land/fragment_dc_0" matches none of them and throws.
          if ("layout-sw600dp/fragment_dc_0".equals(tag)) {
            return new DcFragmentTabletBinding(bindingComponent, view);
          }
          if ("layout-sw600dp-land/fragment_dc_0".equals(tag)) {
            return new DcFragmentTabletLandBinding(bindingComponent, view);
          }
          if ("layout/fragment_dc_0".equals(tag)) {
            return new DcFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_dc is invalid. Received: " + tag);
        case 10:
          if ("layout/fragment_dialog_popup_0".equals(tag)) {
            return new DialogPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_dialog_popup is invalid. Received: " + tag);
        case 11:
          if ("layout/fragment_onboarding_popup_0".equals(tag)) {
            return new OnboardingPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_onboarding_popup is invalid. Received: " + tag);
        // Indexes 12 and 13 are separate layouts whose tags differ only by "banner_". If their
        // table entries were swapped, the tag check here would fail and throw rather than build
        // the wrong binding.
        case 12:
          if ("layout/fragment_postcard_banner_completed_popup_0".equals(tag)) {
            return new PostcardBannerCompletedPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_postcard_banner_completed_popup is invalid. Received: " + tag);
        case 13:
          if ("layout/fragment_postcard_completed_popup_0".equals(tag)) {
            return new PostcardCompletedPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_postcard_completed_popup is invalid. Received: " + tag);
        case 14:
          // fragment_statistics is a prefix of fragment_statistics_details. Because the check is
          // equals and not startsWith, index 14 and index 15 each accept only their own tag.
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new StatisticsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_statistics is invalid. Received: " + tag);
        case 15:
          if ("layout/fragment_statistics_details_0".equals(tag)) {
            return new StatisticsDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_statistics_details is invalid. Received: " + tag);
        // Cases 16 to 19 cover the four fragment_trophy_room layouts, each with one accepted tag
        // and its own binding class.
        case 16:
          if ("layout/fragment_trophy_room_0".equals(tag)) {
            return new TrophyRoomFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_trophy_room is invalid. Received: " + tag);
        case 17:
          if ("layout/fragment_trophy_room_achievements_0".equals(tag)) {
            return new TrophyRoomAchievementsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_trophy_room_achievements is invalid. Received: " + tag);
        case 18:
          if ("layout/fragment_trophy_room_challenges_0".equals(tag)) {
            return new TrophyRoomChallengesFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_trophy_room_challenges is invalid. Received: " + tag);
        case 19:
          if ("layout/fragment_trophy_room_events_0".equals(tag)) {
            return new TrophyRoomEventsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_trophy_room_events is invalid. Received: " + tag);
        case 20:
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for fragment_tutorial is invalid. Received: " + tag);
        case 21:
          if ("layout/game_info_panel_0".equals(tag)) {
            return new GameInfoPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for game_info_panel is invalid. Received: " + tag);
        case 22:
          // layout_trophy_medal is paired with StatsPanelBinding. Only the tag decides, so
          // renaming either side must keep this pairing.
          if ("layout/layout_trophy_medal_0".equals(tag)) {
            return new StatsPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_medal is invalid. Received: " + tag);
        case 23:
          // Cases 23 to 25 pair the three layout_trophy_room_achievement_* layouts, item,
          // separator and title, with the TrophyRoomAchievement*Binding classes of the same
          // suffix.
          if ("layout/layout_trophy_room_achievement_item_0".equals(tag)) {
            return new TrophyRoomAchievementItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_achievement_item is invalid. Received: " + tag);
        case 24:
          if ("layout/layout_trophy_room_achievement_separator_0".equals(tag)) {
            return new TrophyRoomAchievementSeparatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_achievement_separator is invalid. Received: " + tag);
        case 25:
          if ("layout/layout_trophy_room_achievement_title_0".equals(tag)) {
            return new TrophyRoomAchievementTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_achievement_title is invalid. Received: " + tag);
        case 26:
          if ("layout/layout_trophy_room_cup_0".equals(tag)) {
            return new TrophyRoomCupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_cup is invalid. Received: " + tag);
        case 27:
          if ("layout/layout_trophy_room_empty_cup_0".equals(tag)) {
            return new TrophyRoomEmptyCupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_empty_cup is invalid. Received: " + tag);
        case 28:
          if ("layout/layout_trophy_room_year_0".equals(tag)) {
            return new TrophyRoomYearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for layout_trophy_room_year is invalid. Received: " + tag);
        case 29:
          if ("layout/popup_window_0".equals(tag)) {
            return new PopupWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for popup_window is invalid. Received: " + tag);
        // toolbar_main yields MainToolbarBinding and toolbar_popup_menu yields
        // PopupMenuToolbarBinding, with the word order reversed between layout and class.
        case 30:
          if ("layout/toolbar_main_0".equals(tag)) {
            return new MainToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for toolbar_main is invalid. Received: " + tag);
        case 31:
          if ("layout/toolbar_popup_menu_0".equals(tag)) {
            return new PopupMenuToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for toolbar_popup_menu is invalid. Received: " + tag);
        // Cases 32 and 33 are the two you_win layouts, flags and label, each with a single default
        // tag.
        case 32:
          if ("layout/you_win_flags_0".equals(tag)) {
            return new YouWinFlagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for you_win_flags is invalid. Received: " + tag);
        // This is the last table entry. A layout given index 34 would need its own case here;
        // otherwise its known id would fall out of the switch and return null.
        case 33:
          if ("layout/you_win_label_0".equals(tag)) {
            return new YouWinLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
            "The tag for you_win_label is invalid. Received: " + tag);
      }
    }
    // Reached only for ids absent from the table, since every case from 1 to 33 either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. After the null check, every layout, known or not,
      // ends in null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /** Returns the layout id for a "layout.../<name>_0" tag, 0 for any other tag. */
  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/toolbar_main_0" passes. "toolbar_main_0" fails the prefix,
    // "layout/toolbar_main_1" fails the suffix, and "layout_0" has no slash.
    if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    try {
      // The name runs from after the first '/' to just before "_0", so
      // "layout-sw600dp/fragment_dc_0" gives "fragment_dc". That name's static int field on
      // R.layout is then read with getInt(null).
      return R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** No variable names are kept at run time. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
