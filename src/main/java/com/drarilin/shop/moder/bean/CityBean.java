package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Element type of ShopCarBean's cart items; no field of it is read.
 */
public class CityBean implements Serializable {
}
