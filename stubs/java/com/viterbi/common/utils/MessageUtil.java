package com.viterbi.common.utils;

import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.util.ToastUtil;

/** Maker's base library stand-in: shows a message to the user. */
public class MessageUtil {
    public static void show(String msg) {
        ToastUtil.show(VTBApplication.getInstance(), msg);
    }
}
