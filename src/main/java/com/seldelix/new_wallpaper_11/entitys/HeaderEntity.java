package com.seldelix.new_wallpaper_11.entitys;

import androidx.room.Entity;

/** A couple or other avatar: an image URL and its types, as a wallpaper has. */
@Entity
public class HeaderEntity extends WallpaperEntity {
}
