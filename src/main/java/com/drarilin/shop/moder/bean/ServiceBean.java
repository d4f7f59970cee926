package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Type of PrintBean.request_services; no field of it is read.
 */
public class ServiceBean implements Serializable {
}
