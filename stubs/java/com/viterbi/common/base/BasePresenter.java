package com.viterbi.common.base;

/** Stand-in for the maker's base library: the presenter type of a screen. */
public interface BasePresenter {
}
