/*
 * Holds an unparsed fastjson JSON value plus a nested FileTitle wrapper around another JSON.
 */
package com.dorvenix.gxzg.model.dimen;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ImportMakeUpDetailEntity implements Serializable {
    public JSON     value;
    public FileTitle ext;

    public static class FileTitle{
        JSON  filedTitle;
    }
}
