/*
 * Builds request payloads in one mutable class through a set of overloaded constructors. Each
 * constructor fills only the fields for one kind of request and leaves every other field at its
 * Java default of null, 0 or false. The class declares no getters or setters, so after
 * construction its private fields cannot be changed through methods of this class. The nested
 * itemBean follows the same pattern for the line items passed in Items.
 */
package com.drarilin.shop.moder.bean;

import java.math.BigDecimal;
import java.util.List;

public class PostBean {
    private int id;
    private String type;
    private int ShopId;
    private String SkuId;
    private int Quantity;
    private int AddressId;
    private String OrderSource;
    /**
     * Items and Amount have package-private access, unlike the private fields around them, so
     * other classes in this package can read and assign them directly.
     */
    List<itemBean> Items;
    BigDecimal Amount;
    private String PayMethod;
    private String CellPhone;
    private String VerificationCode;
    private String ShipTo;
    private String Address;
    private String Zipcode;
    private String TelPhone;
    private int RegionId;
    private boolean IsDefault;
    private int ShippingId;
    private int Gender;
    private String PassWord;
    private String NewPassWord;
    /**
     * OperationType is a boxed Integer, so it stays null rather than 0 in every constructor except
     * the password constructor.
     */
    private Integer OperationType;
    private String OrderCode;
    private String ShipperCode;
    private String LogisticCode;
    private String updateMemberInfo;
    private String CategoryId;
    private String MapAddress;
    private String MapAddressNumber;
    private String ShopName;
    private String Contacts;
    private String Mobilephone;
    private String VerifyCode;
    private String RequestData;
    private String EBusinessID;
    private String RequestType;
    private String DataSign;
    private String DataType;
    private String RealName;
    private String OrderId;
    private String Remark;
    private String ServiceProductId;
    private String Descrption;
    public PostBean(){ }

    public PostBean(String OrderCode, String ShipperCode, String LogisticCode){
        this.OrderCode=OrderCode;
        this.ShipperCode=ShipperCode;
        this.LogisticCode=LogisticCode;
    }


    public PostBean(String RequestData ,String EBusinessID,String DataSign,String DataType,String RequestType){
        this.RequestData=RequestData;
        this.EBusinessID=EBusinessID;
        this.RequestType=RequestType;
        this.DataSign=DataSign;
        this.DataType=DataType;
    }

    public PostBean(String ShopName, String Contacts, String Mobilephone, String VerifyCode){
        this.ShopName=ShopName;
        this.Contacts=Contacts;
        this.Mobilephone=Mobilephone;
        this.VerifyCode=VerifyCode;
    }

    public PostBean(String CategoryId,String MapAddress,String MapAddressNumber,int ShopId){
        this.CategoryId=CategoryId;
        this.MapAddress=MapAddress;
        this.MapAddressNumber=MapAddressNumber;
        this.ShopId=ShopId;
    }

    public PostBean(String ServiceProductId, BigDecimal Amount, String Descrption) {
        this.ServiceProductId = ServiceProductId;
        this.Amount = Amount;
        this.Descrption = Descrption;
    }

    // the int parameter only distinguishes this overload
    public PostBean(String PayMethod, int number) {
        this.PayMethod = PayMethod;
    }

    public PostBean(String type) {
        this.type = type;
    }

    public PostBean(int id) {
        this.id = id;
    }

    public PostBean(int AddressId, String OrderSource, List<itemBean> Items) {
        this.AddressId = AddressId;
        this.OrderSource = OrderSource;
        this.Items = Items;
    }


    public PostBean(int RegionId, String ShipTo, String Address, String Zipcode, String TelPhone, String CellPhone, boolean IsDefault){
        this.ShipTo=ShipTo;
        this.Address=Address;
        this.Zipcode=Zipcode;
        this.TelPhone=TelPhone;
        this.CellPhone=CellPhone;
        this.IsDefault=IsDefault;
        this.RegionId=RegionId;
    }

    public PostBean(int ShippingId,int RegionId, String ShipTo, String Address, String Zipcode, String TelPhone, String CellPhone, boolean IsDefault){
        this.ShipTo=ShipTo;
        this.Address=Address;
        this.Zipcode=Zipcode;
        this.TelPhone=TelPhone;
        this.CellPhone=CellPhone;
        this.IsDefault=IsDefault;
        this.RegionId=RegionId;
        this.ShippingId=ShippingId;
    }

    public PostBean(int  ShopId, String SkuId, int Quantity){
        this.type=type;
        this.ShopId=ShopId;
        this.SkuId=SkuId;
        this.Quantity=Quantity;
    }

    /**
     * The boolean is not stored. It only separates this constructor from PostBean(int id), which
     * sets id instead of Quantity.
     */
    public PostBean(int Quantity, boolean is){
        this.Quantity=Quantity;
    }

    public PostBean(String PassWord, String NewPassWord, Integer OperationType){
        this.PassWord=PassWord;
        this.NewPassWord=NewPassWord;
        this.OperationType=OperationType;
    }

    /**
     * The boolean is not stored. Without it, this constructor would clash with the three-String
     * constructor that sets OrderCode, ShipperCode and LogisticCode.
     */
    public PostBean(String RealName, String CellPhone, String VerificationCode, boolean is){
        this.RealName=RealName;
        this.CellPhone=CellPhone;
        this.VerificationCode=VerificationCode;
    }

    public PostBean(int Gender, char  f){
        this.Gender=Gender;
    }

    /**
     * The boolean is not stored. It separates this constructor from the three-String overloads:
     * new PostBean(id, remark, true) sets only OrderId and Remark, while a third String argument
     * selects the OrderCode constructor instead.
     */
    public PostBean(String OrderId, String Remark, boolean is){
        this.OrderId=OrderId;
        this.Remark=Remark;
    }

    public PostBean(String OrderId, boolean is){
        this.OrderId=OrderId;
    }

    /**
     * The char is not stored. A char argument such as 'f' picks this constructor, while an int
     * literal in the same position boxes to Integer and selects the password constructor instead.
     */
    public PostBean(String CellPhone, String VerificationCode, char f){
        this.CellPhone=CellPhone;
        this.VerificationCode=VerificationCode;
    }

    /**
     * itemBean is a non-static inner class, so each item needs an existing PostBean, as in
     * post.new itemBean(...). Price is a BigDecimal while Amount is a double, so the two hold
     * values with different precision.
     */
    public class itemBean{
        private String SkuId;
        private int ProductId;
        private int Quantity;
        private BigDecimal Price;
        private double Amount;

        public itemBean(String SkuId, int ProductId, int Quantity, BigDecimal Price, double Amount) {
            this.SkuId = SkuId;
            this.ProductId = ProductId;
            this.Quantity = Quantity;
            this.Price = Price;
            this.Amount = Amount;
        }
    }

}
