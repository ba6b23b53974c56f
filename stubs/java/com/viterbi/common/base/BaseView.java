package com.viterbi.common.base;

/** Maker's base library stand-in: the view side of a presenter. */
public interface BaseView {
    void hideLoading();
}
