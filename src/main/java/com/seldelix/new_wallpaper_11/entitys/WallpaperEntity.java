package com.seldelix.new_wallpaper_11.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String imgUrl;
    /**
     * Matched by substring in WallpaperDao.queryByType, so one value can carry several type
     * labels.
     */
    public String type;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }
}
