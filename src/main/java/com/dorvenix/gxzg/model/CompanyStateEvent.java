/*
 * Empty class with no members; an instance carries only its type.
 */
package com.dorvenix.gxzg.model;

public class CompanyStateEvent {
}
