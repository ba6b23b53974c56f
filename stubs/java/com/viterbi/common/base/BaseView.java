package com.viterbi.common.base;

/** Replacement of the maker's base library: the view side of a presenter. */
public interface BaseView {
    void hideLoading();
}
