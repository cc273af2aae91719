/*
 * Two raw fastjson JSON fields, package-private, with no accessors.
 */
package com.dorvenix.gxzg.model.dimen;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ImportUnMakeUpDetailEntity implements Serializable {

    JSON  list;
    JSON  ext;

}
