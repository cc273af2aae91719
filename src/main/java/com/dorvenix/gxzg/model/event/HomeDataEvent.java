/*
 * Another empty class with no fields or methods, so its instances carry no data.
 */
package com.dorvenix.gxzg.model.event;

public class HomeDataEvent {
}
