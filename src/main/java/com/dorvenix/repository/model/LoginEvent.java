/*
 * Event carrying a single public int code, which is 0 unless assigned.
 */
package com.dorvenix.repository.model;

public class LoginEvent {

    public int code;

}
