package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Passed between the outlet screens as the "resutBean" extra and handed on to their adapters;
 * none of them reads a field of it.
 */
public class ResutBean implements Serializable {
}
