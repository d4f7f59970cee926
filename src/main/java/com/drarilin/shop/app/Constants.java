/*
 * Holds app-wide values: a few settings and a long set of string names, most of whose values match
 * the field name in lower snake case. The final String fields set from literals are compile-time
 * constants, so classes that read them copy the value in at build time and must be recompiled when
 * it changes. The three non-final statics are read at run time and can be reassigned by any code.
 */
package com.drarilin.shop.app;

public class Constants {
    public static final String AppPath = "clf";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String JPUSH_APPKEY = "YOUR_JPUSH_APPKEY";
    /**
     * Not final, so any code can overwrite it, and every later reader, in any class, sees the new
     * value.
     */
    public static String App_addre = "5017";
    public static final String APP_SERECET = "YOUR_APP_SECRET";
    public static final int Amin = 9;
    /**
     * Mutable ints holding 1 and 2; setting either one equal to the other makes the two
     * indistinguishable wherever they are compared.
     */
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;

    /**
     * Every string value in this class is distinct; a new constant that repeats an existing value
     * would be interchangeable with it.
     */
    public static final String code = "code";    //Weixin登录的Code
    public static final String WX_bind = "wx_bind"; //微信是否绑定了手机
    public static final String Access_token = "access_token";//授权accessToken
    public static final String City = "city";       //微信城市
    public static final String Country = "country"; //国家
    public static final String Location_city = "locationCity";     //当前城市

    public static final String is_auth = "is_auth";     //是否认证
    public static final String is_Manager = "is_manager";      //是否管理员
    /**
     * The value starts with a capital I, unlike the field name; string matching is case-sensitive,
     * so "is_pick" would not match it.
     */
    public static final String is_pick = "Is_pick";       //是否可以自提
    public static final String is_agree_pickup = "is_agree_pickup";       //用户自提协议

    public static final String is_headimg = "is_headimg";     //是否完善
    public static final String Gender = "gender";       //微信性别
    public static final String Province = "province";   //微信省份
    public static final String Avatar_url = "avatar_url";       //微信头像
    public static final String Nickname = "nick_name";      //微信昵称
    public static final String Union_id = "union_id";       //微信unionid
    public static final String Open_id = "open_id";         //微信openid

    public static final String User_id = "user_id";             //用户id
    public static final String Alias_name = "alias_name";           //用户昵称（绑定后是姓名）
    public static final String IsAppUsed = "is_app_used";       //是否APP认证
    /**
     * Like Login_type, Wx_bind_login and Login_id, this value keeps its capitals, so the exact
     * spelling must be used.
     */
    public static final String Is_first_login = "Is_first_login";       //是否是第一次进app
    public static final String Is_renz = "Is_renz";
    public static final String Seller_id = "seller_id";         //旧系统用户ID
    public static final String Shop_id = "shop_id";             //旧系统商家ID
    public static final String Agent_seller_id = "agent_seller_id";         //新系统用户ID
    public static final String Apply_status = "apply_status";   //申请状态
    public static final String Seller_name = "seller_name";     //站点名称
    public static final String AgentName = "agent_name";        //联系人
    public static final String AgentTel = "agent_tel";          //联系电话
    public static final String Seller_alias_name = "seller_alias_name";   //商户简称
    public static final String Seller_kind = "seller_kind";     //站点类型
    /**
     * These two values do not follow their field names the way the others do, so a value here
     * cannot be inferred from its field name.
     */
    public static final String ImUserid = "testroute";
    public static final String ImUserZ = "route";

    public static final String Address_part1 = "address_part1";
    public static final String User_alias_name = "user_alias_name";
    public static final String Acode = "acode";         //企业号区划码
    public static final String Longitude = "longitude";         //定位填充经度
    public static final String Latitude = "latitude";           //定位填充纬度
    public static final String streeAddress = "stree_address";  //截取门牌号的地址
    public static final String Language = "language";           //语言

    public static final String LoginPhone = "login_phone";      //登陆手机号
    public static final String LoginPWD = "login_pwd";          //登陆密码
    public static final String Login_type = "Login_type";      //登陆类型
    public static final String Is_set_pay_pwd = "is_set_pay_pwd";   //是否设置支付密码
    public static final String Wx_bind_login = "Wx_bind_login";
    public static final String Login_id = "Login_id";       //登陆生成的id

    public static final String Garden_Address = "garden_address";    //小区地址
    public static final String Garden_id = "garden_id";              //小区ID
    public static final String Pro_Address = "pro_address";          //驿站地址
    public static final String Pro_Tel = "pro_tel";                  //驿站电话
    public static final String VersionCode = "version_code";        //版本号
    public static final String IsLogin = "is_login";                //是否登陆过APP

    public static final String CityName = "cityName";               //定位的城市信息
}
