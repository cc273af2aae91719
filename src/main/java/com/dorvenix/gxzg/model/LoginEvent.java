/*
 * Carries a single int code, which reads 0 unless something assigns it.
 */
package com.dorvenix.gxzg.model;

/**
 * 登录完成事件
 */

public class LoginEvent {

    public int code;

}
