package com.dorvenix.gxzg.inflater;

import com.yan.inflaterauto.c;

import java.util.HashMap;

public class BaseConvertMap implements c {
    @Override
    public HashMap<String,String> getConvertMap(){
        return null;
    }
}
