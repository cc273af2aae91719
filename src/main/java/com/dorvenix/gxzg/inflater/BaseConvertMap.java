/*
 * AutoConvert with no entries: getConvertMap returns null, which SupportConvertMap checks before
 * copying.
 */
package com.dorvenix.gxzg.inflater;

import com.yan.inflaterauto.AutoConvert;

import java.util.HashMap;

public class BaseConvertMap implements AutoConvert {
    @Override
    public HashMap<String,String> getConvertMap(){
        return null;
    }
}
