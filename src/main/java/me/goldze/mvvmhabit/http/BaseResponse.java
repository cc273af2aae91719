/*
 * Generic reply envelope filled by deserialization. Missing keys leave the fields at 0 and null,
 * so a reply without a code reads as not ok.
 */
package me.goldze.mvvmhabit.http;

/**
 * The backend's reply envelope: {code, msg, data}; code 200 means success.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
