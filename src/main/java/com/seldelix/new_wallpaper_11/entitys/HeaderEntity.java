package com.seldelix.new_wallpaper_11.entitys;

import androidx.room.Entity;

/** An avatar: the fields of a wallpaper. */
@Entity
public class HeaderEntity extends WallpaperEntity {
}
