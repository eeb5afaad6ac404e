/*
 * Immutable carrier that WXEntryActivity posts when WeChat grants sign-in; code comes from the
 * SendAuth reply.
 */
package com.renvefen.wxkeyboad.model;

/**
 * EventBus event: the code of a WeChat sign-in, to be exchanged for a login.
 */
public class AuthCodeModel {
    private String code;

    public AuthCodeModel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
