/*
 * Empty base class, with no fields, that the dimen record types extend.
 */
package com.dorvenix.gxzg.model.dimen;

public class BaseDimenEntity {
}
