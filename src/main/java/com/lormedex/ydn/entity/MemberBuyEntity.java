/*
 * Models the membership purchase menu as three lists of options: member packages,
 * infinite-duration packages and cloud-coin top-ups. Each nested class is a mutable bean whose
 * choice flag can change after loading, so one object holds both the loaded data and the current
 * selection. The outer lists are stored and returned by reference, with no copying and no null
 * checks. Callers therefore share the same list objects and must handle a list that was never set.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 会员套餐 (payMenu 的 data)
 */
public class MemberBuyEntity implements Serializable {

    /**
     * Null until setMember runs, so callers must tell a null list apart from an empty one.
     */
    private List<Member> member;
    private List<Infinite> infinite;
    private List<CloudPay> cloudPay;

    /**
     * Returns the stored list itself, so a change made through it, such as toggling choice on an
     * element, is seen by everyone holding this object.
     */
    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    public List<Infinite> getInfinite() {
        return infinite;
    }

    public void setInfinite(List<Infinite> infinite) {
        this.infinite = infinite;
    }

    public List<CloudPay> getCloudPay() {
        return cloudPay;
    }

    public void setCloudPay(List<CloudPay> cloudPay) {
        this.cloudPay = cloudPay;
    }

    /**
     * 云币充值选项
     */
    public static class CloudPay implements Serializable {

        private String title;
        /**
         * Held as a double, so arithmetic on prices can carry binary rounding, e.g. 0.1 + 0.2
         * yields 0.30000000000000004; format values before showing them.
         */
        private double price;
        /**
         * Defaults to false, so no option is selected until something calls setChoice.
         */
        private boolean choice;
        /**
         * A long here, while Member.term is an int, so copying a term from this class into Member
         * needs a narrowing cast.
         */
        private long term;
        private long give;
        /**
         * An int id that defaults to 0 when never set.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public long getTerm() {
            return term;
        }

        public void setTerm(long term) {
            this.term = term;
        }

        public long getGive() {
            return give;
        }

        public void setGive(long give) {
            this.give = give;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * 会员套餐
     */
    public static class Member implements Serializable {

        private String goods_name;
        /**
         * Kept as an int rather than a boolean and 0 when unset; this class gives no meaning to
         * nonzero values.
         */
        private int is_goods;
        private double goods_price;
        /**
         * An int flag separate from the boolean choice field below; nothing here links them, so
         * setting one leaves the other unchanged.
         */
        private int is_select;
        private String title;
        private double price;
        private double yprice;
        /**
         * A String, unlike the double price fields, so it is shown as given and must be parsed
         * before any arithmetic.
         */
        private String avg_price;
        private boolean choice;
        private String type;
        /**
         * An int in this class but a long in CloudPay.
         */
        private int term;
        private long give;
        /**
         * A long that stays 0 until set.
         */
        private long ntime;
        private int id;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getIs_goods() {
            return is_goods;
        }

        public void setIs_goods(int is_goods) {
            this.is_goods = is_goods;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getYprice() {
            return yprice;
        }

        public void setYprice(double yprice) {
            this.yprice = yprice;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public long getGive() {
            return give;
        }

        public void setGive(long give) {
            this.give = give;
        }

        public long getNtime() {
            return ntime;
        }

        public void setNtime(long ntime) {
            this.ntime = ntime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * 无限时长套餐
     */
    public static class Infinite implements Serializable {

        /**
         * Infinite has the same fields as Member except type, term, give and ntime. The two
         * classes share no supertype, so code that handles both must treat each on its own.
         */
        private String goods_name;
        private int is_goods;
        private double goods_price;
        private int is_select;
        private String title;
        private double price;
        private double yprice;
        private String avg_price;
        /**
         * Selection flag, false by default and independent of is_select.
         */
        private boolean choice;
        private int id;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getIs_goods() {
            return is_goods;
        }

        public void setIs_goods(int is_goods) {
            this.is_goods = is_goods;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getYprice() {
            return yprice;
        }

        public void setYprice(double yprice) {
            this.yprice = yprice;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
