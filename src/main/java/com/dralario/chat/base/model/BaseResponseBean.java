package com.dralario.chat.base.model;

/**
 * The envelope of every chat server answer: {"code":200,"msg":"…","ok":true,"data":…}.
 * A server that leaves out "ok" is judged by the code (200 = success).
 */
public class BaseResponseBean<T> extends BaseBean {
    public int code;
    public String msg;
    public Boolean ok;
    public T data;

    public BaseResponseBean() {
    }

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

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok != null ? ok : code == 200;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
