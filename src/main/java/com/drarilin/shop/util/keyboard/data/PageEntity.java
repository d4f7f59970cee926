package com.drarilin.shop.util.keyboard.data;

/**
 * One page of the emoticon keyboard, the type a PageViewInstantiateListener builds a view for.
 */
public class PageEntity {
}
