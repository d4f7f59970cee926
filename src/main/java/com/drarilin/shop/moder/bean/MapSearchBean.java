package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply type of the map district query (HomeApis.mapDistrict); no field of it is read.
 */
public class MapSearchBean implements Serializable {
}
