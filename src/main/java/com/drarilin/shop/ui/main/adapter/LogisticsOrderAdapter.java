package com.drarilin.shop.ui.main.adapter;

/**
 * Declared as a field of HomeFragment only; nothing builds it.
 */
public class LogisticsOrderAdapter {
}
