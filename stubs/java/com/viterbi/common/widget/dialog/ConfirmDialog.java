package com.viterbi.common.widget.dialog;

/** Maker's base library stand-in: the answers of a confirm dialog. */
public class ConfirmDialog {
    public interface OnConfirmListener {
        void cancel();

        void confirm();
    }
}
