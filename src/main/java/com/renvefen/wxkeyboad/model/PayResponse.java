/*
 * Immutable carrier that WXPayEntryActivity posts, holding the errCode WeChat reported for a pay
 * command.
 */
package com.renvefen.wxkeyboad.model;

/**
 * EventBus event: the outcome of a WeChat payment; errCode 0 means paid.
 */
public class PayResponse {
    private int errCode;

    public PayResponse(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
