/*
 * Holds one response made of a status, a list of data entries and a query part, each an inner
 * class with plain getters and setters. The three inner classes are non-static, so creating one
 * needs an existing outer instance, as in bean.new Data(true). Each inner instance keeps a hidden
 * reference to that outer bean, which Java serialization writes along with it. Nothing here checks
 * or derives values; callers fill and read the fields directly.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodCompanyBean implements Serializable {

    /**
     * The field names match their type names: inside methods a bare Status, Data or Query in an
     * expression means the field, while in a declaration it means the inner type.
     */
    private Status Status;
    /**
     * Starts as an empty list, so getData returns non-null until a setter stores null. The getter
     * hands back this same list, so callers that add to it change the bean.
     */
    private List<Data> Data = new ArrayList<>();
    private Query Query;

    public Status getStatus() {
        return Status;
    }

    public void setStatus(Status status) {
        Status = status;
    }

    /**
     * Same effect as setData: both replace the one Data field with the given list reference.
     */
    public void setDataList(List<GoodCompanyBean.Data> dataList) {
        this.Data = dataList;
    }


    public List<GoodCompanyBean.Data> getData() {
        return Data;
    }

    public void setData(List<GoodCompanyBean.Data> data) {
        Data = data;
    }

    public Query getQuery() {
        return Query;
    }

    public void setQuery(Query query) {
        Query = query;
    }

    public class Query implements Serializable {

        /**
         * Both values are kept as strings, so any numeric or true/false reading of them is left to
         * the caller.
         */
        private String TotalRecords;
        private String HasNext;


        public String getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(String totalRecords) {
            TotalRecords = totalRecords;
        }

        public String getHasNext() {
            return HasNext;
        }

        public void setHasNext(String hasNext) {
            HasNext = hasNext;
        }
    }

    public class Data implements Serializable {

        private int CategoryId;
        private String Id;
        private int ShopId;
        private String ShopName;
        private String ImageBigPicture;
        private String CreateTime;
        private boolean isImag;

        /**
         * The only constructor, so every Data is built with its image flag given. All other fields
         * start at defaults: 0 for the ints and null for the strings.
         */
        public Data(boolean isImag) {
            this.isImag = isImag;

        }

        public boolean isImag() {
            return isImag;
        }

        public void setImag(boolean imag) {
            isImag = imag;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int shopId) {
            ShopId = shopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getImageBigPicture() {
            return ImageBigPicture;
        }

        public void setImageBigPicture(String imageBigPicture) {
            ImageBigPicture = imageBigPicture;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }

    public class Status implements Serializable {

        private String Code;
        private String Message;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }
}
