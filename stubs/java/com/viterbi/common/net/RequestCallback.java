package com.viterbi.common.net;

import com.viterbi.common.exception.RequestException;
import com.viterbi.common.utils.MessageUtil;

/** Stand-in for the maker's base library: the answer to a request; a failure is shown to the user. */
public abstract class RequestCallback {
    public abstract void onSuccess(Object o);

    public void onError(RequestException throwable) {
        MessageUtil.show("网络请求失败:" + throwable.getMessage());
    }
}
