package com.viterbi.common.net;

import com.viterbi.common.exception.RequestException;
import com.viterbi.common.utils.MessageUtil;

/** Maker's base library stand-in: the answer to a request; a failure is shown to the user. */
public abstract class RequestCallback {
    public abstract void onSuccess(Object o);

    public void onError(RequestException throwable) {
        MessageUtil.show("网络请求失败:" + throwable.getMessage());
    }
}
