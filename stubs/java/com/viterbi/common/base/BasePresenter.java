package com.viterbi.common.base;

/** Replacement of the maker's base library: the presenter type of a screen. */
public interface BasePresenter {
}
