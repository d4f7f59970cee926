/*
 * Read-only wrapper: data has a getter and no setter.
 */
package com.drarilin.shop.base;

/**
 * The inner "data" of a returnData object, for lists that the server wraps once more.
 */
public class BaseChildBean<T> {

    private T data;

    public T getData() {
        return data;
    }
}
