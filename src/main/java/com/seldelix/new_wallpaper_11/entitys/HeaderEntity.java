/*
 * Its own Room table, with the id, imgUrl and type columns inherited from WallpaperEntity.
 */
package com.seldelix.new_wallpaper_11.entitys;

import androidx.room.Entity;

@Entity
public class HeaderEntity extends WallpaperEntity {
}
