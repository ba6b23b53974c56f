/*
 * Result holder with a code, a message and an untyped payload; it has only getters, so nothing
 * here fills its fields.
 */
package com.seldelix.new_wallpaper_11.entitys;

public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
