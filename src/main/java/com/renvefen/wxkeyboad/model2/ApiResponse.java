/*
 * Plain bean that fastjson fills through its setters when the unwrap callbacks parse a reply body.
 * Fields missing from the body keep their defaults: err 0, msg and data null.
 */
package com.renvefen.wxkeyboad.model2;

/**
 * The backend's reply envelope: err 0 means success and data holds the result, otherwise msg
 * tells why.
 */
public class ApiResponse {
    private int err;
    private String msg;
    /**
     * Typed Object so fastjson keeps whatever JSON value data holds; the callbacks reparse its
     * text.
     */
    private Object data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
