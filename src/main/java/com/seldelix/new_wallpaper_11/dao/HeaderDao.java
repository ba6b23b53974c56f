package com.seldelix.new_wallpaper_11.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;

import java.util.List;

@Dao
public interface HeaderDao {
    @Query("SELECT COUNT(*) FROM HeaderEntity")
    int count();

    @Insert
    void insert(List<HeaderEntity> list);

    @Query("SELECT * FROM HeaderEntity")
    List<HeaderEntity> queryAll();
}
