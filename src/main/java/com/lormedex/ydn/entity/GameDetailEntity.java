/*
 * Holds one game's full detail record as a mutable, Serializable bean with no logic of its own:
 * each private field has a plain getter and setter pair that returns or stores the value
 * unchanged. Nested static classes group related values. StandardPrice bundles the Cdk, Group and
 * Account price blocks, each with its own SetInfo, while Tag, TrialPice, UnsharePice, GroupPice,
 * SystemRequirement, DetailImg and RelationList with its ListBean items fill the object and list
 * fields. No accessor depends on another, so setters may run in any order, and nothing is
 * validated, defaulted beyond Java's field defaults, or derived.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every object it reaches is serializable.
 * All nested classes here implement Serializable, but the List fields are declared by interface
 * type, so the concrete lists passed to the setters decide whether writing works. An ArrayList
 * serializes; a list class that does not implement Serializable makes writeObject throw
 * NotSerializableException.
 */
public class GameDetailEntity implements Serializable {

    /**
     * The image fields are plain Strings that start as null. Nothing here checks their format or
     * rejects empty text, so code that shows them must handle null and empty values itself.
     */
    private String cover_img;
    private String background_img;
    private String list_img;
    /**
     * description and summary are stored separately and neither is filled from the other, so
     * setting one leaves the other null.
     */
    private String description;
    /**
     * Primitive long ids read back as 0 before their setter runs, so getGame_id cannot tell an
     * unset game_id from a real id of 0.
     */
    private long game_id;
    private long product_id;
    /**
     * product_key is a String kept next to the numeric product_id. The two are independent, and
     * nothing here keeps them consistent.
     */
    private String product_key;
    /**
     * source_price is a double and reads 0.0 until set. StandardPrice.Cdk, Group and Account each
     * keep their own source_price too, and none of those is copied from or to this one.
     */
    private double source_price;
    private String product_name;
    /**
     * platform is an int, platform_name holds separate text, and RelationList.ListBean keeps its
     * own platform as a String. No code here maps between them, so each must be set on its own.
     */
    private int platform;
    /**
     * standard_price is null until set, and the three blocks inside StandardPrice are not created
     * by default either. A chain such as getStandard_price().getCdk().getPrice() must therefore
     * check for null at each level.
     */
    private StandardPrice standard_price;
    /**
     * The is_ flags are stored as long, not boolean, so a new object reads each of them as 0.
     * is_super_vip_game is the only flag typed as boolean, and it reads false by default.
     */
    private long is_buy;
    private long is_support_trial;
    private long is_support_share;
    private long is_support_account;
    private long is_support_recharge;
    private long is_support_recycle;
    private long is_support_cloud_archive;
    private long is_support_cdk;
    /**
     * tag, like each List field here, holds exactly the list passed to its setter. A null list and
     * an empty list stay distinct, and the getter returns null if the setter was never called.
     */
    private List<Tag> tag;
    /**
     * player_count and hot_value are longs that nothing in this class increments, so they change
     * only through their setters.
     */
    private long player_count;
    private long hot_value;
    /**
     * Dates and times such as publish_date, presell_end_time and created_at are kept as raw
     * Strings with no parsing, so no format is enforced when they are set.
     */
    private String publish_date;
    /**
     * size is a String, not a number, so it is stored exactly as given and cannot be compared by
     * magnitude without parsing.
     */
    private String size;
    private String developer;
    /**
     * player_avatar is a list of plain Strings, with no wrapper type like the one DetailImg gives
     * detail_img.
     */
    private List<String> player_avatar;
    private long is_sc;
    /**
     * order_id holds a List of Strings despite its singular name, so callers read elements from it
     * rather than a single value.
     */
    private List<String> order_id;
    /**
     * score is a String rather than a number, so comparing scores needs parsing first. Compared as
     * text, "9.5" sorts after "10" because '9' comes after '1'.
     */
    private String score;
    /**
     * trial_pice, unshare_pice and group_pice each use their own nested class. All three classes
     * have the same price and vip_price fields, but they are unrelated types, so one cannot be
     * assigned to another's field.
     */
    private TrialPice trial_pice;
    private UnsharePice unshare_pice;
    private GroupPice group_pice;
    /**
     * rent_day, rent_daily_price and rent_year_price are stored independently. Nothing here
     * derives the yearly price from the daily price or the day count, so all three must be set
     * separately.
     */
    private long rent_day;
    private double rent_daily_price;
    private double rent_year_price;
    /**
     * detail_img holds DetailImg objects with url, type and short_img, while detail_video holds
     * plain Strings, so the two lists are read differently.
     */
    private List<DetailImg> detail_img;
    private List<String> detail_video;
    private SystemRequirement system_requirement;
    /**
     * language is a list of Strings. An empty list and null are kept apart exactly as they are
     * passed in.
     */
    private List<String> language;
    private String platform_name;
    /**
     * game_countdown is a raw long stored as given. This class neither counts it down nor links it
     * to presell_end_time.
     */
    private long game_countdown;
    private long is_cloud;
    /**
     * RelationList implements Serializable, so relation_list is serialized along with this entity.
     */
    private List<RelationList> relation_list;
    private String summary;
    private String presell_tips;
    private String presell_end_time;
    private String register_guide_img;
    private String success_tips;
    /**
     * is_support_presell is a long flag, while presell_tips and presell_end_time are Strings.
     * Setting the flag does not fill or clear the other two.
     */
    private long is_support_presell;
    private String created_at;
    private long is_buy_points_send;
    private long is_support_user_recharge;
    private long is_rss;
    /**
     * is_super_vip_game is a primitive boolean, so its getter follows the is prefix form rather
     * than get, unlike every other field here.
     */
    private boolean is_super_vip_game;
    private long is_show_charge_go_points;

    /**
     * Each getter returns the stored reference directly, and each setter stores its argument as
     * given. A List or nested object passed in therefore stays shared with the caller, and
     * changing it afterwards changes what this object returns.
     */
    public String getCover_img() {
        return cover_img;
    }

    /**
     * Setters accept null for object fields and keep it. None of them checks or trims its
     * argument.
     */
    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_key() {
        return product_key;
    }

    public void setProduct_key(String product_key) {
        this.product_key = product_key;
    }

    public double getSource_price() {
        return source_price;
    }

    public void setSource_price(double source_price) {
        this.source_price = source_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * The flag comes back as a long, so callers must compare it numerically rather than use it
     * directly as a condition. It returns 0 if the setter was never called.
     */
    public long getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(long is_buy) {
        this.is_buy = is_buy;
    }

    public long getIs_support_trial() {
        return is_support_trial;
    }

    public void setIs_support_trial(long is_support_trial) {
        this.is_support_trial = is_support_trial;
    }

    public long getIs_support_share() {
        return is_support_share;
    }

    public void setIs_support_share(long is_support_share) {
        this.is_support_share = is_support_share;
    }

    public long getIs_support_account() {
        return is_support_account;
    }

    public void setIs_support_account(long is_support_account) {
        this.is_support_account = is_support_account;
    }

    public long getIs_support_recharge() {
        return is_support_recharge;
    }

    public void setIs_support_recharge(long is_support_recharge) {
        this.is_support_recharge = is_support_recharge;
    }

    public long getIs_support_recycle() {
        return is_support_recycle;
    }

    public void setIs_support_recycle(long is_support_recycle) {
        this.is_support_recycle = is_support_recycle;
    }

    public long getIs_support_cloud_archive() {
        return is_support_cloud_archive;
    }

    public void setIs_support_cloud_archive(long is_support_cloud_archive) {
        this.is_support_cloud_archive = is_support_cloud_archive;
    }

    public long getIs_support_cdk() {
        return is_support_cdk;
    }

    public void setIs_support_cdk(long is_support_cdk) {
        this.is_support_cdk = is_support_cdk;
    }

    public long getPlayer_count() {
        return player_count;
    }

    public void setPlayer_count(long player_count) {
        this.player_count = player_count;
    }

    public long getHot_value() {
        return hot_value;
    }

    public void setHot_value(long hot_value) {
        this.hot_value = hot_value;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public long getIs_sc() {
        return is_sc;
    }

    public void setIs_sc(long is_sc) {
        this.is_sc = is_sc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns null until setTrial_pice is called. The same holds for getUnshare_pice,
     * getGroup_pice and getSystem_requirement.
     */
    public TrialPice getTrial_pice() {
        return trial_pice;
    }

    public void setTrial_pice(TrialPice trial_pice) {
        this.trial_pice = trial_pice;
    }

    public long getRent_day() {
        return rent_day;
    }

    public void setRent_day(long rent_day) {
        this.rent_day = rent_day;
    }

    public double getRent_daily_price() {
        return rent_daily_price;
    }

    public void setRent_daily_price(double rent_daily_price) {
        this.rent_daily_price = rent_daily_price;
    }

    public double getRent_year_price() {
        return rent_year_price;
    }

    public void setRent_year_price(double rent_year_price) {
        this.rent_year_price = rent_year_price;
    }

    public SystemRequirement getSystem_requirement() {
        return system_requirement;
    }

    public void setSystem_requirement(SystemRequirement system_requirement) {
        this.system_requirement = system_requirement;
    }

    public List<String> getLanguage() {
        return language;
    }

    public void setLanguage(List<String> language) {
        this.language = language;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public long getGame_countdown() {
        return game_countdown;
    }

    public void setGame_countdown(long game_countdown) {
        this.game_countdown = game_countdown;
    }

    public long getIs_cloud() {
        return is_cloud;
    }

    public void setIs_cloud(long is_cloud) {
        this.is_cloud = is_cloud;
    }

    /**
     * Each RelationList holds its own ListBean list, so walking all related entries takes two
     * nested loops, and each loop must skip a null list.
     */
    public List<RelationList> getRelation_list() {
        return relation_list;
    }

    public void setRelation_list(List<RelationList> relation_list) {
        this.relation_list = relation_list;
    }

    /**
     * Returns the single StandardPrice instance shared by reference, so changing its Cdk, Group or
     * Account through this getter changes this entity's data directly.
     */
    public StandardPrice getStandard_price() {
        return standard_price;
    }

    public void setStandard_price(StandardPrice standard_price) {
        this.standard_price = standard_price;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public List<String> getPlayer_avatar() {
        return player_avatar;
    }

    public void setPlayer_avatar(List<String> player_avatar) {
        this.player_avatar = player_avatar;
    }

    public List<String> getOrder_id() {
        return order_id;
    }

    public void setOrder_id(List<String> order_id) {
        this.order_id = order_id;
    }

    public UnsharePice getUnshare_pice() {
        return unshare_pice;
    }

    public void setUnshare_pice(UnsharePice unshare_pice) {
        this.unshare_pice = unshare_pice;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public GroupPice getGroup_pice() {
        return group_pice;
    }

    public void setGroup_pice(GroupPice group_pice) {
        this.group_pice = group_pice;
    }

    public List<DetailImg> getDetail_img() {
        return detail_img;
    }

    public void setDetail_img(List<DetailImg> detail_img) {
        this.detail_img = detail_img;
    }

    public List<String> getDetail_video() {
        return detail_video;
    }

    public void setDetail_video(List<String> detail_video) {
        this.detail_video = detail_video;
    }

    public String getPresell_tips() {
        return presell_tips;
    }

    public void setPresell_tips(String presell_tips) {
        this.presell_tips = presell_tips;
    }

    public String getRegister_guide_img() {
        return register_guide_img;
    }

    public void setRegister_guide_img(String register_guide_img) {
        this.register_guide_img = register_guide_img;
    }

    public String getSuccess_tips() {
        return success_tips;
    }

    public void setSuccess_tips(String success_tips) {
        this.success_tips = success_tips;
    }

    public long getIs_support_presell() {
        return is_support_presell;
    }

    public void setIs_support_presell(long is_support_presell) {
        this.is_support_presell = is_support_presell;
    }

    public String getPresell_end_time() {
        return presell_end_time;
    }

    public void setPresell_end_time(String presell_end_time) {
        this.presell_end_time = presell_end_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getIs_buy_points_send() {
        return is_buy_points_send;
    }

    public void setIs_buy_points_send(long is_buy_points_send) {
        this.is_buy_points_send = is_buy_points_send;
    }

    public long getIs_support_user_recharge() {
        return is_support_user_recharge;
    }

    public void setIs_support_user_recharge(long is_support_user_recharge) {
        this.is_support_user_recharge = is_support_user_recharge;
    }

    public long getIs_rss() {
        return is_rss;
    }

    public void setIs_rss(long is_rss) {
        this.is_rss = is_rss;
    }

    public long getIs_show_charge_go_points() {
        return is_show_charge_go_points;
    }

    public void setIs_show_charge_go_points(long is_show_charge_go_points) {
        this.is_show_charge_go_points = is_show_charge_go_points;
    }

    /**
     * Under JavaBeans naming, isIs_super_vip_game and setIs_super_vip_game together form a
     * property named is_super_vip_game.
     */
    public boolean isIs_super_vip_game() {
        return is_super_vip_game;
    }

    public void setIs_super_vip_game(boolean is_super_vip_game) {
        this.is_super_vip_game = is_super_vip_game;
    }

    /**
     * Groups the three price blocks. cdk, group and account are independent, so any of them may be
     * null while the others are set.
     */
    public static class StandardPrice implements Serializable {
        private Cdk cdk;
        private Group group;
        private Account account;

        public Cdk getCdk() {
            return cdk;
        }

        public void setCdk(Cdk cdk) {
            this.cdk = cdk;
        }

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public Account getAccount() {
            return account;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        /**
         * Cdk, Group and Account declare the same numeric fields but share no supertype besides
         * Serializable and Object. Code that reads prices from all three must handle each type on
         * its own.
         */
        public static class Cdk implements Serializable {
            private double price;
            private double vip_price;
            private double base_price;
            private double source_price;
            /**
             * divide is stored as a double like the prices, but no method in this class uses it in
             * any calculation.
             */
            private double divide;
            /**
             * recharge_game_id and base_game_id are longs that read 0 until set, just like the
             * outer game_id. Neither is linked to it.
             */
            private long recharge_game_id;
            private long base_game_id;
            /**
             * purchase_price and vip_purchase_price sit beside price and vip_price. None of the
             * four is computed from another, so each must be set separately.
             */
            private double purchase_price;
            private double vip_purchase_price;
            /**
             * Cdk.SetInfo is Serializable, so a Cdk can be serialized whether or not set_info is
             * null. The same applies to Group and Account.
             */
            private SetInfo set_info;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public double getBase_price() {
                return base_price;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public double getSource_price() {
                return source_price;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public double getDivide() {
                return divide;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public long getBase_game_id() {
                return base_game_id;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }

            public SetInfo getSet_info() {
                return set_info;
            }

            public void setSet_info(SetInfo set_info) {
                this.set_info = set_info;
            }

            /**
             * Cdk.SetInfo and Group.SetInfo both carry a group_price String but are distinct
             * classes, so a Group.SetInfo cannot be passed to Cdk.setSet_info. Account.SetInfo
             * carries account_price instead.
             */
            public static class SetInfo implements Serializable {
                /**
                 * group_price is a String, unlike the double prices around it. An unset value
                 * reads null rather than 0.0, and it must be parsed before any numeric comparison.
                 */
                private String group_price;

                public String getGroup_price() {
                    return group_price;
                }

                public void setGroup_price(String group_price) {
                    this.group_price = group_price;
                }
            }
        }

        /**
         * Group repeats Cdk's fields one for one, including a nested SetInfo of its own type. A
         * change to one block's fields is not mirrored in the other two.
         */
        public static class Group implements Serializable {
            private double price;
            private double vip_price;
            private double base_price;
            private double source_price;
            private double divide;
            private long recharge_game_id;
            private long base_game_id;
            private double purchase_price;
            private double vip_purchase_price;
            /**
             * This set_info is typed Group.SetInfo, so only objects of that nested class can be
             * stored here.
             */
            private SetInfo set_info;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public double getBase_price() {
                return base_price;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public double getSource_price() {
                return source_price;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public double getDivide() {
                return divide;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public long getBase_game_id() {
                return base_game_id;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }

            public SetInfo getSet_info() {
                return set_info;
            }

            public void setSet_info(SetInfo set_info) {
                this.set_info = set_info;
            }

            public static class SetInfo implements Serializable {
                private String group_price;

                public String getGroup_price() {
                    return group_price;
                }

                public void setGroup_price(String group_price) {
                    this.group_price = group_price;
                }
            }
        }

        /**
         * Account matches Cdk and Group field for field, except that its SetInfo carries
         * account_price instead of group_price.
         */
        public static class Account implements Serializable {
            private double price;
            private double vip_price;
            private double base_price;
            private double source_price;
            private double divide;
            private long recharge_game_id;
            private long base_game_id;
            private double purchase_price;
            private double vip_purchase_price;
            private SetInfo set_info;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public double getBase_price() {
                return base_price;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public double getSource_price() {
                return source_price;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public double getDivide() {
                return divide;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public long getBase_game_id() {
                return base_game_id;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }

            public SetInfo getSet_info() {
                return set_info;
            }

            public void setSet_info(SetInfo set_info) {
                this.set_info = set_info;
            }

            public static class SetInfo implements Serializable {
                /**
                 * account_price is a String like group_price, so it reads null when unset and must
                 * be parsed before comparing it with the double prices.
                 */
                private String account_price;

                public String getAccount_price() {
                    return account_price;
                }

                public void setAccount_price(String account_price) {
                    this.account_price = account_price;
                }
            }
        }
    }

    /**
     * Tag holds a numeric id and a name, kept side by side. Nothing here enforces unique ids
     * across the tag list, so duplicates are kept as given.
     */
    public static class Tag implements Serializable {

        private long id;
        private String name;
        /**
         * game_sale_rank and game_num are longs that read 0 until set. This class does not compute
         * them from the outer entity's data.
         */
        private long game_sale_rank;
        private long game_num;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getGame_sale_rank() {
            return game_sale_rank;
        }

        public void setGame_sale_rank(long game_sale_rank) {
            this.game_sale_rank = game_sale_rank;
        }

        public long getGame_num() {
            return game_num;
        }

        public void setGame_num(long game_num) {
            this.game_num = game_num;
        }
    }

    /**
     * TrialPice, UnsharePice and GroupPice each hold only price and vip_price as doubles, both 0.0
     * until set. The class alone keeps the three price kinds apart.
     */
    public static class TrialPice implements Serializable {
        private double price;
        private double vip_price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVip_price() {
            return vip_price;
        }

        public void setVip_price(double vip_price) {
            this.vip_price = vip_price;
        }
    }

    public static class UnsharePice implements Serializable {
        private double price;
        private double vip_price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVip_price() {
            return vip_price;
        }

        public void setVip_price(double vip_price) {
            this.vip_price = vip_price;
        }
    }

    /**
     * GroupPice is unrelated to StandardPrice.Group. group_pice and standard_price.group are held
     * independently, and nothing keeps their prices in step.
     */
    public static class GroupPice implements Serializable {
        private double price;
        private double vip_price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVip_price() {
            return vip_price;
        }

        public void setVip_price(double vip_price) {
            this.vip_price = vip_price;
        }
    }

    /**
     * lowest and recommend are free-form Strings with no structure enforced, and either may be
     * null on its own.
     */
    public static class SystemRequirement implements Serializable {
        private String lowest;
        private String recommend;

        public String getLowest() {
            return lowest;
        }

        public void setLowest(String lowest) {
            this.lowest = lowest;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }

    /**
     * DetailImg keeps url and short_img as separate Strings. Neither is derived from the other, so
     * both must be set for both to be present.
     */
    public static class DetailImg implements Serializable {

        private String url;
        /**
         * type is a free String, with no fixed set of allowed values checked here.
         */
        private String type;
        private String short_img;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShort_img() {
            return short_img;
        }

        public void setShort_img(String short_img) {
            this.short_img = short_img;
        }
    }

    /**
     * ListBean and this class are both Serializable. A list of ListBean can be serialized on its
     * own or through a RelationList.
     */
    public static class RelationList implements Serializable {

        /**
         * name labels one group of related entries. Nothing here requires names to be unique
         * across relation_list.
         */
        private String name;
        /**
         * The ListBean list is stored by reference, and as with the outer lists, an empty list and
         * null stay distinct.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean repeats game_id, product_id, product_name and platform from the outer entity
         * but uses its own types. platform here is a String, where the outer one is an int.
         */
        public static class ListBean implements Serializable {

            private long game_id;
            private long product_id;
            private String product_name;
            private String platform;
            private String version_name;
            /**
             * relation_sort is only stored. getList does not sort by it, so entries come back in
             * whatever order the list already has.
             */
            private long relation_sort;

            public long getGame_id() {
                return game_id;
            }

            public void setGame_id(long game_id) {
                this.game_id = game_id;
            }

            public long getProduct_id() {
                return product_id;
            }

            public void setProduct_id(long product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getVersion_name() {
                return version_name;
            }

            public void setVersion_name(String version_name) {
                this.version_name = version_name;
            }

            public long getRelation_sort() {
                return relation_sort;
            }

            public void setRelation_sort(long relation_sort) {
                this.relation_sort = relation_sort;
            }
        }
    }
}
