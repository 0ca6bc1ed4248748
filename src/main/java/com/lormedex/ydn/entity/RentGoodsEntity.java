/*
 * Holds a rental listing's title and its spec list, where each SpecListDTO carries only a price
 * String. getSpecList returns the stored list itself, so price edits made through it change this
 * object.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 出租商品 (getRentGoods 的 data),specList 原样回传给 saveRentGoods
 */
public class RentGoodsEntity implements Serializable {

    private String title;
    private List<SpecListDTO> specList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SpecListDTO> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListDTO> specList) {
        this.specList = specList;
    }

    /**
     * 时/日/月价格
     */
    public static class SpecListDTO implements Serializable {

        /**
         * A String, not a number, so it is stored and sent back unparsed.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
