/*
 * Pairs two StatementBasicEntity records, info and declare, as public fields.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class StatementEntity implements Serializable {

    public StatementBasicEntity info;
    public StatementBasicEntity declare;

}
