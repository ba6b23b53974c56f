package com.seldelix.new_wallpaper_11.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;

import java.util.List;

@Dao
public interface BackgroundDao {
    @Query("SELECT COUNT(*) FROM BackgroundEntity")
    int count();

    @Insert
    void insert(List<BackgroundEntity> list);

    @Query("SELECT * FROM BackgroundEntity")
    List<BackgroundEntity> queryAll();
}
