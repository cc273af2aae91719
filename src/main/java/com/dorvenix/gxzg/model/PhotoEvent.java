/*
 * Carries one list of LocalMedia items from the picture library; the list may be null.
 */
package com.dorvenix.gxzg.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoEvent {
    public List<LocalMedia> selectList;
}
