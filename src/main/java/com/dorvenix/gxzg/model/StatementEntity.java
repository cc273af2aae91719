/*
 * Wraps two StatementBasicEntity records, info and declare, either possibly null.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

public class StatementEntity implements Serializable{
    public StatementBasicEntity info;
    public StatementBasicEntity declare;
}
