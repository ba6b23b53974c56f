package com.seldelix.new_wallpaper_11.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;

import java.util.List;

@Dao
public interface EmojiDao {
    @Query("SELECT COUNT(*) FROM EmojiEntity")
    int count();

    @Insert
    void insert(List<EmojiEntity> list);

    @Query("SELECT * FROM EmojiEntity")
    List<EmojiEntity> queryAll();
}
