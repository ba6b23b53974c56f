package com.seldelix.new_wallpaper_11.entitys;

/** The API's answer: code 10000 is success, data holds the result, msg tells why not. */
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
