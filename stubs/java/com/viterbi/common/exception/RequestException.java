package com.viterbi.common.exception;

/** Stand-in for the maker's base library: a failed request. */
public class RequestException extends Exception {
    public RequestException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
