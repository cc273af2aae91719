/*
 * Serializable class with no fields or methods.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

public class FavEntity implements Serializable {

}
