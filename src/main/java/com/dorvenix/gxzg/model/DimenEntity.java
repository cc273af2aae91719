/*
 * Holds one public int moduleId, which reads 0 until assigned.
 */
package com.dorvenix.gxzg.model;

public class DimenEntity {

    public int moduleId;
}
