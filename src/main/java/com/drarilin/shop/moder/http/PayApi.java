package com.drarilin.shop.moder.http;

/**
 * Empty interface; it declares no endpoints yet.
 */
public interface PayApi {
}
