/*
 * Room table row for one emoji image URL, keyed by an id that Room generates when a row is
 * inserted with id 0.
 */
package com.seldelix.new_wallpaper_11.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class EmojiEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;

    public String getUrl() {
        return url;
    }
}
