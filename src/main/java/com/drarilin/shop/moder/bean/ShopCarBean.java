/*
 * Groups a status block, a query block and a per-shop list of cart entries into one serializable
 * object, with the three shapes declared as inner classes. The constructor gives Data an empty
 * list, so getData returns a list rather than null until setData replaces it. Each entry keeps its
 * own selection flag, quantity total, price total and item list, and nothing here computes one of
 * these from another.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家购物车
 */
public class ShopCarBean implements Serializable {

    /**
     * The setters' parameters carry the same capitalized names as these fields, so the this.
     * prefix is what makes each assignment reach the field; without it the parameter would be
     * assigned to itself.
     */
    private Status1 Status;
    private Query1 Query;
    private List<Data1> Data;

    public ShopCarBean() {
        Data = new ArrayList<>();
    }

    public Status1 getStatus() {
        return Status;
    }

    public void setStatus(Status1 Status) {
        this.Status = Status;
    }

    public List<Data1> getData() {
        return Data;
    }

    public void setData(List<Data1> Data) {
        this.Data = Data;
    }

    public Query1 getQuery() {
        return Query;
    }

    public void setQuery(Query1 Query) {
        this.Query = Query;
    }

    /**
     * Status1, Data1 and Query1 are non-static inner classes, so each instance needs an enclosing
     * ShopCarBean (created as outer.new Data1()) and keeps a reference to it; serializing one of
     * them also writes the enclosing bean.
     */
    public class Status1 implements Serializable {

        private int Code;
        private String Message;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    public class Data1 implements Serializable {

        /**
         * This accessor pair follows the JavaBeans boolean pattern, so property-reading tools see
         * a property named choosed. The flag starts false and changes only through setChoosed.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        private boolean isChoosed=false;
        private int ShopId;
        private String ShopName;
        private BigDecimal OrderQuantityTotal;
        private List<CityBean> CartItems;
        /**
         * totalPrice is set from outside and is not recalculated when CartItems or
         * OrderQuantityTotal change.
         */
        private BigDecimal totalPrice;

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public BigDecimal getOrderQuantityTotal() {
            return OrderQuantityTotal;
        }

        public void setOrderQuantityTotal(BigDecimal OrderQuantityTotal) {
            this.OrderQuantityTotal = OrderQuantityTotal;
        }

        public List<CityBean> getCartItems() {
            return CartItems;
        }

        public void setCartItems(List<CityBean> CartItems) {
            this.CartItems = CartItems;
        }

    }

    public class Query1 implements Serializable {

        /**
         * Both values are kept as Strings, so a caller that needs a count or a true/false value
         * must parse them, and must allow for null when they were never set.
         */
        private String TotalRecords;
        private String HasNext;

        public String getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(String TotalRecords) {
            this.TotalRecords = TotalRecords;
        }

        public String getHasNext() {
            return HasNext;
        }

        public void setHasNext(String HasNext) {
            this.HasNext = HasNext;
        }
    }
}
