/*
 * Groups the clx string, a title and an android Bundle of arguments in one Serializable object.
 */
package com.dorvenix.gxzg.model;

import android.os.Bundle;

import java.io.Serializable;

public class PagerInfo implements Serializable {
    public String clx;
    public String title;
    public Bundle args;
}
