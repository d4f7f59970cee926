/*
 * An empty public class with no fields, methods or behavior.
 */
package com.drarilin.shop.ui.mine.adapter;

public class EstabishAdapter {
}
