/*
 * Holds a public name string and an int count that reads 0 until assigned.
 */
package com.dorvenix.gxzg.model;

public class FavGroupEntity {

    public String name;
    public int count;
}
