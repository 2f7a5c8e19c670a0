/*
 * Holds one price entry as a plain mutable bean: a no-arg constructor plus one getter and one
 * setter per field, each just reading or assigning that field. No validation, defaults or derived
 * values exist, so whatever a setter receives is exactly what the matching getter returns.
 */
package com.beldevex.timeliver.bean;

public class TradingPrice {

    /**
     * All six of these, including both prices, are kept as strings, so no parsing, rounding or
     * format check happens here; callers must parse them before comparing or doing arithmetic.
     */
    private String id,originalPrice, presentPrice,priceDetail,
            priceName, priceTip;

    /**
     * Boxed Integer, so it stays null until set; unboxing getTipType() into an int while unset
     * throws a NullPointerException.
     */
    private Integer tipType;

    private String unitAlias, unitName, unitSymbol;

    /**
     * Leaves every field null, so values arrive only through the setters.
     */
    public TradingPrice() {
    }

    public String getId() {
        return id;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getPriceTip() {
        return priceTip;
    }

    public Integer getTipType() {
        return tipType;
    }

    public String getUnitAlias() {
        return unitAlias;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public void setPriceTip(String priceTip) {
        this.priceTip = priceTip;
    }

    public void setTipType(Integer tipType) {
        this.tipType = tipType;
    }

    public void setUnitAlias(String unitAlias) {
        this.unitAlias = unitAlias;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitSymbol(String unitSymbol) {
        this.unitSymbol = unitSymbol;
    }
}
