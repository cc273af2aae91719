/*
 * Event type with no fields; it carries no data beyond its type.
 */
package com.dorvenix.repository.model;

public class HomeEvent {
}
