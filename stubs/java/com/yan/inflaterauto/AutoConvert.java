// Stand-in for the InflaterAuto library (com.yan.inflaterauto): not served by any registry; only the members this app calls.
package com.yan.inflaterauto;

import java.util.HashMap;

/** Supplies the tag-name map the wrapped inflater uses: XML tag name -> class name to inflate instead. */
public interface AutoConvert {
    HashMap<String, String> getConvertMap();
}
