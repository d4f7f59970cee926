package com.drarilin.shop.ui.mine.adapter;

/**
 * Only declared as a field type by EstablishAddressActivity, which never builds it.
 */
public class EstabishAdapter {
}
