/*
 * Records one goods item with code, name, weight, volume, counts, box code and industry, filled
 * through a single eight-argument constructor plus setters. industry_name, memo, allTotal and
 * hintName are not constructor arguments, so they stay null or 0 until set.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsaddBean implements Serializable {
    private String std_goods_id;//商品编码
    private String goods_name;//商品名称
    /**
     * weight and volume hold whatever the constructor received, null included, so check them
     * before BigDecimal arithmetic.
     */
    private BigDecimal weight;//重量
    private BigDecimal volume;//体积
    /**
     * quantity, total and allTotal are independent ints. Nothing here keeps allTotal in step with
     * total or quantity, so a caller changing one must update the others itself.
     */
    private int quantity;//数量
    private String case_type;
    private int total;//数量
    private String industry_name;
    private String industry_id;//行业id
    private String memo;
    private int allTotal;
    private String hintName;

    /**
     * Argument order differs from field order: industry_id comes seventh and total last. Swapping
     * two String arguments, such as case_type and industry_id, still compiles. Since this is the
     * only constructor, the class has no no-argument constructor.
     */
    public GoodsaddBean(String std_goods_id, String goods_name, BigDecimal weight, BigDecimal volume, int quantity, String case_type, String industry_id, int total) {
        this.std_goods_id = std_goods_id;
        this.goods_name = goods_name;
        this.weight = weight;
        this.volume = volume;
        this.quantity = quantity;
        this.case_type = case_type;
        this.total = total;
        this.industry_id = industry_id;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getTotal() {
        return total;
    }

    public int getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(int allTotal) {
        this.allTotal = allTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }
    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }
}
