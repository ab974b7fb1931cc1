/*
 * Declares an empty class with no fields, methods or JSON mapping.
 */
package com.cydevan.tianshuaicampus.index.entity;

public class CancelOrderBean {
}
