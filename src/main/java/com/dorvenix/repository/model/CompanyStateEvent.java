/*
 * Carries no fields or methods, so instances can only be told apart by type.
 */
package com.dorvenix.repository.model;

public class CompanyStateEvent  {
}
