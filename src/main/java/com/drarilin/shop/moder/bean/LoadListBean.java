package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Payload type of the load list shown by the logistics detail screens; they read only the code
 * and message of the reply.
 */
public class LoadListBean implements Serializable {
}
