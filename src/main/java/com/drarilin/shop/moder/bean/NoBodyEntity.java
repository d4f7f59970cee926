/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package com.drarilin.shop.moder.bean;

public class NoBodyEntity {
}
