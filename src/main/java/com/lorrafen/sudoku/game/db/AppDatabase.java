package com.lorrafen.sudoku.game.db;

import androidx.room.RoomDatabase;

import app.sudoku.db.dao.GameLevelDao;
import app.sudoku.db.dao.GameRecordDao;
import app.sudoku.db.dao.ProfileDao;
import app.sudoku.db.dao.SeasonMedalDao;
import app.sudoku.db.dao.AchievementDao;
import app.sudoku.db.dao.DcLevelCounterDao;

import org.jetbrains.annotations.NotNull;

/**
 * Room database exposing six DAOs. AppDatabase_Impl builds each DAO on the first call and returns
 * the same instance afterwards.
 */
public abstract class AppDatabase extends RoomDatabase {
  @NotNull
  public abstract AchievementDao v();

  @NotNull
  public abstract DcLevelCounterDao w();

  @NotNull
  public abstract GameLevelDao x();

  @NotNull
  public abstract SeasonMedalDao y();

  @NotNull
  public abstract GameRecordDao z();

  @NotNull
  public abstract ProfileDao A();
}
