package com.seldelix.new_wallpaper_11.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;

@Database(entities = {WallpaperEntity.class, BackgroundEntity.class, HeaderEntity.class, EmojiEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The catalog sync writes from its callbacks on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "wallpaper.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract WallpaperDao getWallpaperDao();

    public abstract BackgroundDao getBackgroundDao();

    public abstract HeaderDao getHeaderDao();

    public abstract EmojiDao getEmojiDao();
}
