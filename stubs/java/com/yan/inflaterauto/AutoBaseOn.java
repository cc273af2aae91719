// Stand-in for the InflaterAuto library (com.yan.inflaterauto): not served by any registry; only the members this app calls.
package com.yan.inflaterauto;

/** Which screen side the design size is scaled against. */
public enum AutoBaseOn {
    Horizontal,
    Vertical,
    Both
}
