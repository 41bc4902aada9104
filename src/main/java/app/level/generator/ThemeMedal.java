/*
 * Defines the app's medals as enum constants. Each constant bundles four references: an EntryPoint
 * for the screen or mode it belongs to, a drawable icon, a theme-name string and a tier-tag
 * string. Callers read the raw resource ids through the getters, or use loadIcon to turn the icon
 * id into a Drawable for a given Context. The gold, silver or bronze tier is not stored in a
 * field. isGold, isSilver and isBronze work it out from the constant's own name suffix, so each
 * name and the tier tag passed with it must be kept in agreement by hand. Nothing here changes
 * after class initialisation.
 */
package app.level.generator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorrafen.sudoku.R;
import app.config2.EntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Constants are grouped by theme, and each group is listed gold, silver, bronze. Declaration order
 * fixes ordinal() and the order of values(), so inserting a constant mid-list shifts the ordinal
 * of every constant after it.
 */
public enum ThemeMedal {
    /**
     * Constants from here down to MOTHER_BRONZE use EntryPoint.MAP. Each argument list reads
     * (entry point, icon drawable, theme string, tier tag string). For example, CHRISTMAS_GOLD
     * ends up with type MAP, icon icon_christmas_gold, season theme_christmas and label
     * medal_tag_gold.
     */
    CHRISTMAS_GOLD(EntryPoint.MAP, R.drawable.icon_christmas_gold, R.string.theme_christmas, R.string.medal_tag_gold),
    CHRISTMAS_SILVER(EntryPoint.MAP, R.drawable.icon_christmas_silver, R.string.theme_christmas, R.string.medal_tag_silver),
    CHRISTMAS_BRONZE(EntryPoint.MAP, R.drawable.icon_christmas_bronze, R.string.theme_christmas, R.string.medal_tag_bronze),

    NEW_YEAR_GOLD(EntryPoint.MAP, R.drawable.s204_1, R.string.theme_year, R.string.medal_tag_gold),
    NEW_YEAR_SILVER(EntryPoint.MAP, R.drawable.s204_2, R.string.theme_year, R.string.medal_tag_silver),
    NEW_YEAR_BRONZE(EntryPoint.MAP, R.drawable.s204_3, R.string.theme_year, R.string.medal_tag_bronze),

    ENGLAND_GOLD(EntryPoint.MAP, R.drawable.p19, R.string.theme_england, R.string.medal_tag_gold),
    ENGLAND_SILVER(EntryPoint.MAP, R.drawable.p20, R.string.theme_england, R.string.medal_tag_silver),
    ENGLAND_BRONZE(EntryPoint.MAP, R.drawable.p18, R.string.theme_england, R.string.medal_tag_bronze),

    GROUNDHOG_GOLD(EntryPoint.MAP, R.drawable.p24, R.string.theme_groundhog_day, R.string.medal_tag_gold),
    GROUNDHOG_SILVER(EntryPoint.MAP, R.drawable.p25, R.string.theme_groundhog_day, R.string.medal_tag_silver),
    GROUNDHOG_BRONZE(EntryPoint.MAP, R.drawable.p23, R.string.theme_groundhog_day, R.string.medal_tag_bronze),

    VALENTINE_GOLD(EntryPoint.MAP, R.drawable.icon_record_spaceshipe_gold, R.string.theme_valentine, R.string.medal_tag_gold),
    VALENTINE_SILVER(EntryPoint.MAP, R.drawable.icon_record_spaceshipe_silver, R.string.theme_valentine, R.string.medal_tag_silver),
    VALENTINE_BRONZE(EntryPoint.MAP, R.drawable.icon_record_spaceshipe_bronze, R.string.theme_valentine, R.string.medal_tag_bronze),

    RIO_GOLD(EntryPoint.MAP, R.drawable.p33, R.string.theme_rio, R.string.medal_tag_gold),
    RIO_SILVER(EntryPoint.MAP, R.drawable.p34, R.string.theme_rio, R.string.medal_tag_silver),
    RIO_BRONZE(EntryPoint.MAP, R.drawable.p32, R.string.theme_rio, R.string.medal_tag_bronze),

    /**
     * The PATRICK group shares theme_patrick with the STPATRICKDAY group further down, so
     * getSeason alone cannot tell them apart. Only getType (MAP here, POSTCARD there) or the
     * constant itself separates them.
     */
    PATRICK_GOLD(EntryPoint.MAP, R.drawable.p30, R.string.theme_patrick, R.string.medal_tag_gold),
    PATRICK_SILVER(EntryPoint.MAP, R.drawable.p31, R.string.theme_patrick, R.string.medal_tag_silver),
    PATRICK_BRONZE(EntryPoint.MAP, R.drawable.p29, R.string.theme_patrick, R.string.medal_tag_bronze),

    APRIL_FOOL_GOLD(EntryPoint.MAP, R.drawable.icon_april_gold, R.string.theme_april_fool, R.string.medal_tag_gold),
    APRIL_FOOL_SILVER(EntryPoint.MAP, R.drawable.icon_april_silver, R.string.theme_april_fool, R.string.medal_tag_silver),
    APRIL_FOOL_BRONZE(EntryPoint.MAP, R.drawable.icon_april_bronze, R.string.theme_april_fool, R.string.medal_tag_bronze),

    /**
     * EASTER and EARTH below share their theme strings with the second Easter and earth-day groups
     * near the end. The type differs between the two sets (MAP versus POSTCARD).
     */
    EASTER_GOLD(EntryPoint.MAP, R.drawable.p13, R.string.theme_easter, R.string.medal_tag_gold),
    EASTER_SILVER(EntryPoint.MAP, R.drawable.p14, R.string.theme_easter, R.string.medal_tag_silver),
    EASTER_BRONZE(EntryPoint.MAP, R.drawable.p12, R.string.theme_easter, R.string.medal_tag_bronze),

    EARTH_GOLD(EntryPoint.MAP, R.drawable.p10, R.string.theme_earth, R.string.medal_tag_gold),
    EARTH_SILVER(EntryPoint.MAP, R.drawable.p11, R.string.theme_earth, R.string.medal_tag_silver),
    EARTH_BRONZE(EntryPoint.MAP, R.drawable.p9, R.string.theme_earth, R.string.medal_tag_bronze),

    MOTHER_GOLD(EntryPoint.MAP, R.drawable.p15, R.string.theme_mothers, R.string.medal_tag_gold),
    MOTHER_SILVER(EntryPoint.MAP, R.drawable.p16, R.string.theme_mothers, R.string.medal_tag_silver),
    MOTHER_BRONZE(EntryPoint.MAP, R.drawable.icon_mother_bronze, R.string.theme_mothers, R.string.medal_tag_bronze),

    /**
     * GOLD, SILVER and BRONZE form the UNIVERSAL set with the medal_default theme. Their bare
     * names still pass the suffix checks, because "GOLD".endsWith("GOLD") is true.
     */
    GOLD(EntryPoint.UNIVERSAL, R.drawable.p6, R.string.medal_default, R.string.medal_tag_gold),
    SILVER(EntryPoint.UNIVERSAL, R.drawable.p7, R.string.medal_default, R.string.medal_tag_silver),
    BRONZE(EntryPoint.UNIVERSAL, R.drawable.icon_gold_bronze, R.string.medal_default, R.string.medal_tag_bronze),

    /**
     * TUTORIAL_GOLD is the only TUTORIAL constant, so this theme has a gold tier but no silver or
     * bronze constant.
     */
    TUTORIAL_GOLD(EntryPoint.TUTORIAL, R.drawable.template3, R.string.tutorial_medal, R.string.medal_tag_gold),

    /**
     * Every constant from here to the end of the list uses EntryPoint.POSTCARD.
     */
    NG_MUSEUM_GOLD(EntryPoint.POSTCARD, R.drawable.icon_collection_gold, R.string.museum_theme, R.string.medal_tag_gold),
    NG_MUSEUM_SILVER(EntryPoint.POSTCARD, R.drawable.icon_collection_silver, R.string.museum_theme, R.string.medal_tag_silver),
    NG_MUSEUM_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_collection_bronze, R.string.museum_theme, R.string.medal_tag_bronze),

    SUMMERTIME_GOLD(EntryPoint.POSTCARD, R.drawable.s206_1, R.string.theme_cute_season, R.string.medal_tag_gold),
    SUMMERTIME_SILVER(EntryPoint.POSTCARD, R.drawable.s206_2, R.string.theme_cute_season, R.string.medal_tag_silver),
    SUMMERTIME_BRONZE(EntryPoint.POSTCARD, R.drawable.s206_3, R.string.theme_cute_season, R.string.medal_tag_bronze),

    PETS_GOLD(EntryPoint.POSTCARD, R.drawable.s222_1, R.string.theme2_my_pet, R.string.medal_tag_gold),
    PETS_SILVER(EntryPoint.POSTCARD, R.drawable.s222_2, R.string.theme2_my_pet, R.string.medal_tag_silver),
    PETS_BRONZE(EntryPoint.POSTCARD, R.drawable.s222_3, R.string.theme2_my_pet, R.string.medal_tag_bronze),

    INDAY_GOLD(EntryPoint.POSTCARD, R.drawable.s214_1, R.string.theme_in_a_day, R.string.medal_tag_gold),
    INDAY_SILVER(EntryPoint.POSTCARD, R.drawable.s214_2, R.string.theme_in_a_day, R.string.medal_tag_silver),
    INDAY_BRONZE(EntryPoint.POSTCARD, R.drawable.s214_3, R.string.theme_in_a_day, R.string.medal_tag_bronze),

    UNDERSEA_GOLD(EntryPoint.POSTCARD, R.drawable.s231_1, R.string.theme3_beyond_the_sea, R.string.medal_tag_gold),
    UNDERSEA_SILVER(EntryPoint.POSTCARD, R.drawable.s231_2, R.string.theme3_beyond_the_sea, R.string.medal_tag_silver),
    UNDERSEA_BRONZE(EntryPoint.POSTCARD, R.drawable.s231_3, R.string.theme3_beyond_the_sea, R.string.medal_tag_bronze),

    FOOD_GOLD(EntryPoint.POSTCARD, R.drawable.s216_1, R.string.theme_food, R.string.medal_tag_gold),
    FOOD_SILVER(EntryPoint.POSTCARD, R.drawable.s216_2, R.string.theme_food, R.string.medal_tag_silver),
    FOOD_BRONZE(EntryPoint.POSTCARD, R.drawable.s216_3, R.string.theme_food, R.string.medal_tag_bronze),

    DESERT_GOLD(EntryPoint.POSTCARD, R.drawable.p4, R.string.theme_desert, R.string.medal_tag_gold),
    DESERT_SILVER(EntryPoint.POSTCARD, R.drawable.p3, R.string.theme_desert, R.string.medal_tag_silver),
    DESERT_BRONZE(EntryPoint.POSTCARD, R.drawable.p1, R.string.theme_desert, R.string.medal_tag_bronze),

    STUDENTLIFE_GOLD(EntryPoint.POSTCARD, R.drawable.s228_1, R.string.theme_student_life, R.string.medal_tag_gold),
    STUDENTLIFE_SILVER(EntryPoint.POSTCARD, R.drawable.s228_2, R.string.theme_student_life, R.string.medal_tag_silver),
    STUDENTLIFE_BRONZE(EntryPoint.POSTCARD, R.drawable.s228_3, R.string.theme_student_life, R.string.medal_tag_bronze),

    GREENPLANET_GOLD(EntryPoint.POSTCARD, R.drawable.icon_greenplanet_gold, R.string.theme4_green_planet, R.string.medal_tag_gold),
    GREENPLANET_SILVER(EntryPoint.POSTCARD, R.drawable.icon_greenplanet_silver, R.string.theme4_green_planet, R.string.medal_tag_silver),
    GREENPLANET_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_greenplanet_bronze, R.string.theme4_green_planet, R.string.medal_tag_bronze),

    FALLFESTIVAL_GOLD(EntryPoint.POSTCARD, R.drawable.p60, R.string.theme_fall_festival, R.string.medal_tag_gold),
    FALLFESTIVAL_SILVER(EntryPoint.POSTCARD, R.drawable.p59, R.string.theme_fall_festival, R.string.medal_tag_silver),
    FALLFESTIVAL_BRONZE(EntryPoint.POSTCARD, R.drawable.p58, R.string.theme_fall_festival, R.string.medal_tag_bronze),

    FANTASTICVOYAGE_GOLD(EntryPoint.POSTCARD, R.drawable.p66, R.string.theme_voyage, R.string.medal_tag_gold),
    FANTASTICVOYAGE_SILVER(EntryPoint.POSTCARD, R.drawable.p65, R.string.theme_voyage, R.string.medal_tag_silver),
    FANTASTICVOYAGE_BRONZE(EntryPoint.POSTCARD, R.drawable.p64, R.string.theme_voyage, R.string.medal_tag_bronze),

    SPORTSHEALTH_GOLD(EntryPoint.POSTCARD, R.drawable.p90, R.string.theme_sports, R.string.medal_tag_gold),
    SPORTSHEALTH_SILVER(EntryPoint.POSTCARD, R.drawable.p89, R.string.theme_sports, R.string.medal_tag_silver),
    SPORTSHEALTH_BRONZE(EntryPoint.POSTCARD, R.drawable.p88, R.string.theme_sports, R.string.medal_tag_bronze),

    FLOWERFESTIVAL_GOLD(EntryPoint.POSTCARD, R.drawable.p54, R.string.theme_flower_festival, R.string.medal_tag_gold),
    FLOWERFESTIVAL_SILVER(EntryPoint.POSTCARD, R.drawable.p53, R.string.theme_flower_festival, R.string.medal_tag_silver),
    FLOWERFESTIVAL_BRONZE(EntryPoint.POSTCARD, R.drawable.p52, R.string.theme_flower_festival, R.string.medal_tag_bronze),

    JUNGLEWORLD_GOLD(EntryPoint.POSTCARD, R.drawable.p72, R.string.theme_jungle_world, R.string.medal_tag_gold),
    JUNGLEWORLD_SILVER(EntryPoint.POSTCARD, R.drawable.p71, R.string.theme_jungle_world, R.string.medal_tag_silver),
    JUNGLEWORLD_BRONZE(EntryPoint.POSTCARD, R.drawable.p70, R.string.theme_jungle_world, R.string.medal_tag_bronze),

    DANCEANDMUSIC_GOLD(EntryPoint.POSTCARD, R.drawable.p22, R.string.theme_dance_music, R.string.medal_tag_gold),
    DANCEANDMUSIC_SILVER(EntryPoint.POSTCARD, R.drawable.p21, R.string.theme_dance_music, R.string.medal_tag_silver),
    DANCEANDMUSIC_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_danceandmusic_bronze, R.string.theme_dance_music, R.string.medal_tag_bronze),

    HALLOWEEN_GOLD(EntryPoint.POSTCARD, R.drawable.s232_1, R.string.theme5_halloween, R.string.medal_tag_gold),
    HALLOWEEN_SILVER(EntryPoint.POSTCARD, R.drawable.s232_2, R.string.theme5_halloween, R.string.medal_tag_silver),
    HALLOWEEN_BRONZE(EntryPoint.POSTCARD, R.drawable.s232_3, R.string.theme5_halloween, R.string.medal_tag_bronze),

    FORESTWORLD_GOLD(EntryPoint.POSTCARD, R.drawable.p42, R.string.theme_forest_world, R.string.medal_tag_gold),
    FORESTWORLD_SILVER(EntryPoint.POSTCARD, R.drawable.p41, R.string.theme_forest_world, R.string.medal_tag_silver),
    FORESTWORLD_BRONZE(EntryPoint.POSTCARD, R.drawable.p40, R.string.theme_forest_world, R.string.medal_tag_bronze),

    THANKSGIVINGDAY_GOLD(EntryPoint.POSTCARD, R.drawable.p44, R.string.theme_thanksgiving_day, R.string.medal_tag_gold),
    THANKSGIVINGDAY_SILVER(EntryPoint.POSTCARD, R.drawable.p43, R.string.theme_thanksgiving_day, R.string.medal_tag_silver),
    THANKSGIVINGDAY_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_thanksgivingday_bronze, R.string.theme_thanksgiving_day, R.string.medal_tag_bronze),

    WINTERTIME_GOLD(EntryPoint.POSTCARD, R.drawable.winter_gold, R.string.theme_winter, R.string.medal_tag_gold),
    WINTERTIME_SILVER(EntryPoint.POSTCARD, R.drawable.winter_silver, R.string.theme_winter, R.string.medal_tag_silver),
    WINTERTIME_BRONZE(EntryPoint.POSTCARD, R.drawable.winter_bronze, R.string.theme_winter, R.string.medal_tag_bronze),

    CHRISTMAS_2020_GOLD(EntryPoint.POSTCARD, R.drawable.p50, R.string.theme_christmas2020, R.string.medal_tag_gold),
    CHRISTMAS_2020_SILVER(EntryPoint.POSTCARD, R.drawable.p49, R.string.theme_christmas2020, R.string.medal_tag_silver),
    CHRISTMAS_2020_BRONZE(EntryPoint.POSTCARD, R.drawable.p48, R.string.theme_christmas2020, R.string.medal_tag_bronze),

    NEW_YEAR_2020_GOLD(EntryPoint.POSTCARD, R.drawable.p84, R.string.theme_year2020, R.string.medal_tag_gold),
    NEW_YEAR_2020_SILVER(EntryPoint.POSTCARD, R.drawable.p83, R.string.theme_year2020, R.string.medal_tag_silver),
    NEW_YEAR_2020_BRONZE(EntryPoint.POSTCARD, R.drawable.p82, R.string.theme_year2020, R.string.medal_tag_bronze),

    MOVIETIME_GOLD(EntryPoint.POSTCARD, R.drawable.p78, R.string.theme_movie, R.string.medal_tag_gold),
    MOVIETIME_SILVER(EntryPoint.POSTCARD, R.drawable.p77, R.string.theme_movie, R.string.medal_tag_silver),
    MOVIETIME_BRONZE(EntryPoint.POSTCARD, R.drawable.p76, R.string.theme_movie, R.string.medal_tag_bronze),

    /**
     * Both FANTASTICVOYAGE groups use the POSTCARD type and theme_voyage, so they return identical
     * getType and getSeason values and differ only in the constant and its icon. The two
     * DANCEANDMUSIC groups are in the same position with theme_dance_music.
     */
    FANTASTICVOYAGE_2021_GOLD(EntryPoint.POSTCARD, R.drawable.icon_fantasticvoyage_2021_gold, R.string.theme_voyage, R.string.medal_tag_gold),
    FANTASTICVOYAGE_2021_SILVER(EntryPoint.POSTCARD, R.drawable.icon_fantasticvoyage_2021_silver, R.string.theme_voyage, R.string.medal_tag_silver),
    FANTASTICVOYAGE_2021_BRONZE(EntryPoint.POSTCARD, R.drawable.p2, R.string.theme_voyage, R.string.medal_tag_bronze),

    LOVESTORY_GOLD(EntryPoint.POSTCARD, R.drawable.p37, R.string.theme_love_story, R.string.medal_tag_gold),
    LOVESTORY_SILVER(EntryPoint.POSTCARD, R.drawable.p36, R.string.theme_love_story, R.string.medal_tag_silver),
    LOVESTORY_BRONZE(EntryPoint.POSTCARD, R.drawable.p35, R.string.theme_love_story, R.string.medal_tag_bronze),

    DRAGONDANCE_GOLD(EntryPoint.POSTCARD, R.drawable.icon_dragondance_gold, R.string.theme_dragon_dance, R.string.medal_tag_gold),
    DRAGONDANCE_SILVER(EntryPoint.POSTCARD, R.drawable.icon_dragondance_silver, R.string.theme_dragon_dance, R.string.medal_tag_silver),
    DRAGONDANCE_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_dragondance_bronze, R.string.theme_dragon_dance, R.string.medal_tag_bronze),

    SPRINGFESTIVAL_GOLD(EntryPoint.POSTCARD, R.drawable.p61, R.string.theme_spring_festival, R.string.medal_tag_gold),
    SPRINGFESTIVAL_SILVER(EntryPoint.POSTCARD, R.drawable.icon_springfestival_silver, R.string.theme_spring_festival, R.string.medal_tag_silver),
    SPRINGFESTIVAL_BRONZE(EntryPoint.POSTCARD, R.drawable.p0, R.string.theme_spring_festival, R.string.medal_tag_bronze),

    STPATRICKDAY_GOLD(EntryPoint.POSTCARD, R.drawable.icon_stpatrickday_gold, R.string.theme_patrick, R.string.medal_tag_gold),
    STPATRICKDAY_SILVER(EntryPoint.POSTCARD, R.drawable.icon_stpatrickday_silver, R.string.theme_patrick, R.string.medal_tag_silver),
    STPATRICKDAY_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_stpatrickday_bronze, R.string.theme_patrick, R.string.medal_tag_bronze),

    EASTER_2021_GOLD(EntryPoint.POSTCARD, R.drawable.icon_easter_2021_gold, R.string.theme_easter, R.string.medal_tag_gold),
    EASTER_2021_SILVER(EntryPoint.POSTCARD, R.drawable.icon_easter_2021_silver, R.string.theme_easter, R.string.medal_tag_silver),
    EASTER_2021_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_easter_2021_bronze, R.string.theme_easter, R.string.medal_tag_bronze),

    DANCEANDMUSIC_2021_GOLD(EntryPoint.POSTCARD, R.drawable.icon_danceandmusic_2021_gold, R.string.theme_dance_music, R.string.medal_tag_gold),
    DANCEANDMUSIC_2021_SILVER(EntryPoint.POSTCARD, R.drawable.icon_danceandmusic_2021_silver, R.string.theme_dance_music, R.string.medal_tag_silver),
    DANCEANDMUSIC_2021_BRONZE(EntryPoint.POSTCARD, R.drawable.icon_danceandmusic_2021_bronze, R.string.theme_dance_music, R.string.medal_tag_bronze),

    EARTHDAY_2021_GOLD(EntryPoint.POSTCARD, R.drawable.p112, R.string.theme_earth, R.string.medal_tag_gold),
    EARTHDAY_2021_SILVER(EntryPoint.POSTCARD, R.drawable.p111, R.string.theme_earth, R.string.medal_tag_silver),
    /**
     * The semicolon closes the constant list, so new medals go before it. A new name must end in
     * GOLD, SILVER or BRONZE, or none of the tier checks will report it.
     */
    EARTHDAY_2021_BRONZE(EntryPoint.POSTCARD, R.drawable.p110, R.string.theme_earth, R.string.medal_tag_bronze);

    /**
     * Stores only the drawable resource id, not a Drawable. The Drawable is created in loadIcon,
     * so the enum never keeps a Context.
     */
    private final int icon;
    /**
     * String resource id of the tier tag, taken from the fourth constructor argument. Across all
     * constants it is one of medal_tag_gold, medal_tag_silver or medal_tag_bronze.
     */
    private final int label;
    /**
     * String resource id of the theme name, taken from the third constructor argument. Several
     * groups share the same value, so it is not a unique key for a medal set.
     */
    private final int season;
    /**
     * Every constant passes one of the EntryPoint constants here. The constructor itself performs
     * no null check, so the annotation relies on the constant list.
     */
    @NotNull
    private final EntryPoint type;

    /**
     * Arguments arrive as (entry point, icon, theme, tier tag), but the assignments are written in
     * a different order. All three resource values are plain ints, so swapping the last two
     * parameters would compile and silently show theme text where the tier tag belongs.
     */
    ThemeMedal(EntryPoint medal_type, int medal_icon, int season_theme, int result_type) {
        type = medal_type;
        label = result_type;
        icon = medal_icon;
        season = season_theme;
    }

    /**
     * Turns the stored icon id into a Drawable for the given context. This is the only member that
     * touches Android resources; the getters return bare ids.
     */
    @Nullable
    public final Drawable loadIcon(@Nullable Context context) {
        // A null context is rejected with NullPointerException before any resource lookup is
        // attempted.
        if (context == null) {
            throw new NullPointerException();
        }

        // ContextCompat.getDrawable resolves the id against the passed context's theme and
        // configuration, so pass the context the icon will be displayed in.
        return ContextCompat.getDrawable(context, icon);
    }

    /**
     * The tier comes from the constant name, not from label; NG_MUSEUM_BRONZE, for example,
     * returns true here. Renaming a constant so it loses its suffix breaks this check even if its
     * label is still medal_tag_bronze.
     */
    public final boolean isBronze() {
        return name().endsWith("BRONZE");
    }

    /**
     * This is a suffix match, so both GOLD and CHRISTMAS_GOLD return true. For every listed
     * constant, exactly one of isGold, isSilver and isBronze holds.
     */
    public final boolean isGold() {
        return name().endsWith("GOLD");
    }

    /**
     * Works the same way as isGold and isBronze, using the SILVER suffix of name().
     */
    public final boolean isSilver() {
        return name().endsWith("SILVER");
    }

    /**
     * Returns the raw drawable id, for callers that load the image themselves instead of through
     * loadIcon.
     */
    public final int getIconRes() {
        return icon;
    }

    /**
     * Returns the tier-tag string id, not the theme name; the theme name comes from getSeason.
     */
    public final int getLabelRes() {
        return label;
    }

    /**
     * Returns the theme-name string id. For the UNIVERSAL and TUTORIAL medals it is medal_default
     * or tutorial_medal rather than a themed name.
     */
    public final int getSeason() {
        return season;
    }

    /**
     * Returns the EntryPoint set by the constant, which is the only field that separates
     * same-theme groups such as PATRICK and STPATRICKDAY.
     */
    @NotNull
    public final EntryPoint getType() {
        return type;
    }
}
