package com.drarilin.shop.util.imagepicker.bean;

import java.io.Serializable;

/**
 * One picture of the image picker, held by ImageFolder as its cover and its images.
 */
public class ImageItem implements Serializable {
}
