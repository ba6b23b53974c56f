package com.viterbi.common.utils;

import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.util.ToastUtil;

/** Stand-in for the maker's base library: shows a message to the user. */
public class MessageUtil {
    public static void show(String msg) {
        ToastUtil.show(VTBApplication.getInstance(), msg);
    }
}
