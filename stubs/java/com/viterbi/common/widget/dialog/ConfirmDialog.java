package com.viterbi.common.widget.dialog;

/** Stand-in for the maker's base library: the answers of a confirm dialog (see DialogUtil). */
public class ConfirmDialog {
    public interface OnConfirmListener {
        void cancel();

        void confirm();
    }
}
