package com.zalrenix.lalifa.model;

/**
 * A server reply: code 200 is success, any other code a failure whose reason is msg. data is the
 * payload as Gson parsed it (a Map, a List, a String or a number).
 */
public class NewsResponse<T> {
    private int code;
    private String msg;
    private Object data;

    public NewsResponse(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Never null: a missing msg comes back as an empty string, so callers can show it directly.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getDataObject() {
        return data;
    }

    /**
     * Unchecked cast: a wrong T fails only where the result is used, with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) data;
    }
}
