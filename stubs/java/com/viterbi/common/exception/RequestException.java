package com.viterbi.common.exception;

/** Maker's base library stand-in: a failed request. */
public class RequestException extends Exception {
    public RequestException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
