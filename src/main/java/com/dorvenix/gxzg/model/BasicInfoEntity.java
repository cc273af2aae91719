/*
 * Serializable pair of public key and value strings.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * 基本信息
 *
 */

public class BasicInfoEntity implements Serializable {
    public String key;
    public String value;
}
