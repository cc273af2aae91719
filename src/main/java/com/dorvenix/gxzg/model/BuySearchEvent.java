/*
 * Empty class with no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.dorvenix.gxzg.model;

public class BuySearchEvent {
}
