/*
 * Groups the base addresses of the remote services as public static strings, each ending in a
 * slash so a relative path can be appended directly.
 */
package com.drarilin.shop.moder;

/**
 * 各种url
 */

public class HttpUrl {

  public static String apiUrl = "https://api.logistics-shop.example/";
  /** Base address of the files z_images/upload stored. */
  public static String imgUrl = "http://www.logistics.example/z_images/";

  public static String wx_url="https://api.weixin.qq.com/sns/oauth2/";
  public static String qq_url="https://api.weixin.qq.com/sns/";

  public  static String map_url="https://restapi.amap.com/v3/config/district/";

  public static String wechat ="https://wechat.logistics-shop.example/";
}
