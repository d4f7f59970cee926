/*
 * Serializable contract with two String getters; implementors' fields must also be serializable or
 * transient.
 */
package com.drarilin.shop.cn;

import java.io.Serializable;

public interface CN extends Serializable{
    String chinese();

    String chinFull();
}
