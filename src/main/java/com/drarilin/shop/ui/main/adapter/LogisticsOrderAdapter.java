/*
 * Declares a public class with no fields or methods, so it holds no state and does no work.
 */
package com.drarilin.shop.ui.main.adapter;

public class LogisticsOrderAdapter {
}
