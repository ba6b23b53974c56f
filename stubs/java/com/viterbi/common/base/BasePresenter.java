package com.viterbi.common.base;

/** Maker's base library stand-in: the presenter type of a screen. */
public interface BasePresenter {
}
