/*
 * Room database with one table each for wallpapers, backgrounds, headers and emojis, reached
 * through one lazily built instance per process. Each table has a DAO with a row count, a bulk
 * insert of a list and a read. Wallpapers are read by a type substring, and the other three tables
 * are read in full.
 */
package com.seldelix.new_wallpaper_11.dao;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;

import java.util.List;

/**
 * Schema version 1 with no exported schema. If an entity's fields change without a version bump
 * and a migration, Room refuses to open the existing database.
 */
@Database(entities = {WallpaperEntity.class, BackgroundEntity.class, HeaderEntity.class, EmojiEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Null until the first getInstance call. The tests clear it by reflection so that each test
    // builds its own database.
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Synchronized, so two threads cannot build two databases. The application context
            // keeps the singleton from holding an activity, and allowMainThreadQueries permits
            // direct DAO calls on the main thread, as the tests make.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "wallpaper.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract WallpaperDao getWallpaperDao();

    public abstract BackgroundDao getBackgroundDao();

    public abstract HeaderDao getHeaderDao();

    public abstract EmojiDao getEmojiDao();

    @Dao
    public interface WallpaperDao {
        @Query("SELECT COUNT(*) FROM WallpaperEntity")
        int count();

        /**
         * Ids left at 0 are generated because the key is autoGenerate, so inserting the same list
         * twice stores every row twice.
         */
        @Insert
        void insert(List<WallpaperEntity> list);

        /**
         * Substring match on the type column. For example, a stored type "萌宠,最新推荐" is found by
         * both "萌宠" and "最新推荐". A % or _ inside the argument acts as a LIKE wildcard.
         */
        @Query("SELECT * FROM WallpaperEntity WHERE type LIKE '%' || :type || '%'")
        List<WallpaperEntity> queryByType(String type);
    }

    @Dao
    public interface BackgroundDao {
        @Query("SELECT COUNT(*) FROM BackgroundEntity")
        int count();

        @Insert
        void insert(List<BackgroundEntity> list);

        @Query("SELECT * FROM BackgroundEntity")
        List<BackgroundEntity> queryAll();
    }

    @Dao
    public interface HeaderDao {
        @Query("SELECT COUNT(*) FROM HeaderEntity")
        int count();

        @Insert
        void insert(List<HeaderEntity> list);

        @Query("SELECT * FROM HeaderEntity")
        List<HeaderEntity> queryAll();
    }

    @Dao
    public interface EmojiDao {
        @Query("SELECT COUNT(*) FROM EmojiEntity")
        int count();

        @Insert
        void insert(List<EmojiEntity> list);

        @Query("SELECT * FROM EmojiEntity")
        List<EmojiEntity> queryAll();
    }
}
