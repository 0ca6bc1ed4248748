/*
 * Holds the detail record of one cloud game as a tree of mutable objects. The outer class keeps
 * the game's own fields and links to nested holders for a community record, play time, a list of
 * other games, a three-part price and a video. No method computes anything: each getter returns
 * the field as stored, and each setter overwrites it. A reader therefore sees exactly what was
 * last set, or the Java default (0, 0.0 or null) if nothing was. The nested classes are static, so
 * each can be built and filled on its own and then attached to its parent through the parent's
 * setter.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is private, so all access goes through the getter and setter pairs below. None of
 * them validates a value or copies a list.
 */
public class CloudGameDetailEntity implements Serializable {

    /**
     * A single CommunityDTO, not a list. It stays null until setCommunity is called.
     */
    private CommunityDTO community;
    private String cover;

    /**
     * game_id and gg_game_id are separate long ids, and nothing links them. Both read 0 until they
     * are set.
     */
    private long game_id;
    private String game_introduce;
    private String game_name;
    private long gg_game_id;
    private String gid;
    /**
     * The is_ fields are held as int rather than boolean, so any int is accepted and stored
     * unchanged. A fresh object reports 0 for each of them.
     */
    private int is_buy;
    private int is_follow;
    private int is_show;
    private int is_support_account;
    private int is_support_cdk;
    private int is_support_share;

    /**
     * order_id, screet and tags are String lists kept by reference. Each reads null, not an empty
     * list, until its setter is called.
     */
    private List<String> order_id;
    private String platform;
    /**
     * Only this field and its accessors use camelCase. Any tool that maps by field or accessor
     * name sees it as playTime rather than play_time.
     */
    private PlayTimeDTO playTime;
    /**
     * Each RandomDTO carries only a cover, an id and a name, so this list holds small game entries
     * rather than full detail records.
     */
    private List<RandomDTO> random;
    /**
     * score is text, not a number. Numeric use needs parsing by the caller, and Double.parseDouble
     * would throw on an empty or non-numeric string.
     */
    private String score;

    private List<String> screet;
    /**
     * Root of the price tree. Its account, cdk and group holders are each null until set, so every
     * level must be checked before a price is read.
     */
    private StandardPriceDTO standard_price;
    private List<String> tags;
    private String type;
    private VideoDTO video;
    /**
     * ydw_id and gid are strings, unlike the long game ids, so they keep whatever text was set,
     * including leading zeros.
     */
    private String ydw_id;

    public CommunityDTO getCommunity() {
        return community;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns 0 on a fresh object, which cannot be told apart from a real id of 0.
     */
    public long getGame_id() {
        return game_id;
    }

    public String getGame_introduce() {
        return game_introduce;
    }

    public String getGame_name() {
        return game_name;
    }

    public long getGg_game_id() {
        return gg_game_id;
    }

    public String getGid() {
        return gid;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_support_account() {
        return is_support_account;
    }

    public int getIs_support_cdk() {
        return is_support_cdk;
    }

    public int getIs_support_share() {
        return is_support_share;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Adding to the returned list
     * changes this object's contents directly.
     */
    public List<String> getOrder_id() {
        return order_id;
    }

    public String getPlatform() {
        return platform;
    }

    public PlayTimeDTO getPlayTime() {
        return playTime;
    }

    public List<RandomDTO> getRandom() {
        return random;
    }

    public String getScore() {
        return score;
    }

    public List<String> getScreet() {
        return screet;
    }

    /**
     * Returns null until setStandard_price is called. A chained read such as
     * getStandard_price().getAccount().getPrice() throws NullPointerException at whichever level
     * is missing.
     */
    public StandardPriceDTO getStandard_price() {
        return standard_price;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public String getYdw_id() {
        return ydw_id;
    }

    public void setCommunity(CommunityDTO community) {
        this.community = community;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public void setGame_introduce(String game_introduce) {
        this.game_introduce = game_introduce;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGg_game_id(long gg_game_id) {
        this.gg_game_id = gg_game_id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Accepts any int. For example, setIs_buy(2) stores 2 and getIs_buy returns 2, because nothing
     * limits the value to 0 or 1.
     */
    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setIs_support_account(int is_support_account) {
        this.is_support_account = is_support_account;
    }

    public void setIs_support_cdk(int is_support_cdk) {
        this.is_support_cdk = is_support_cdk;
    }

    public void setIs_support_share(int is_support_share) {
        this.is_support_share = is_support_share;
    }

    /**
     * Stores the given list without copying it. Later changes the caller makes to that list show
     * through getOrder_id.
     */
    public void setOrder_id(List<String> order_id) {
        this.order_id = order_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayTime(PlayTimeDTO playTime) {
        this.playTime = playTime;
    }

    public void setRandom(List<RandomDTO> random) {
        this.random = random;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScreet(List<String> screet) {
        this.screet = screet;
    }

    public void setStandard_price(StandardPriceDTO standard_price) {
        this.standard_price = standard_price;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    public void setYdw_id(String ydw_id) {
        this.ydw_id = ydw_id;
    }

    /**
     * Holds one record made of long ids and counters, text fields and a list of file paths. Being
     * static, it needs no outer instance and can be created as new
     * CloudGameDetailEntity.CommunityDTO().
     */
    public static class CommunityDTO implements Serializable {
        private String area;
        private long comment_num;
        private String content;
        /**
         * create_time is a long, while create_time_str and timeStr are separate strings. Nothing
         * here derives one from another, so setting one leaves the others as they were.
         */
        private long create_time;
        private String create_time_str;
        private String figureurl;
        private List<String> files_path;
        /**
         * This game_id is independent of the outer object's game_id. Attaching this holder through
         * setCommunity neither copies nor checks it.
         */
        private long game_id;
        private long id;
        /**
         * like_num and comment_num are long counters with no lower bound enforced, so a negative
         * value is stored as given.
         */
        private long like_num;
        private String nickname;
        private String timeStr;
        private String title;
        /**
         * type is an int here but a String on the outer class and on VideoDTO, so the same name
         * carries different kinds of value across these holders.
         */
        private int type;
        private long user_id;

        public String getArea() {
            return area;
        }

        public long getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getCreate_time_str() {
            return create_time_str;
        }

        public String getFigureurl() {
            return figureurl;
        }

        /**
         * Returns the stored list reference or null. Callers iterating it should guard for null.
         */
        public List<String> getFiles_path() {
            return files_path;
        }

        public long getGame_id() {
            return game_id;
        }

        public long getId() {
            return id;
        }

        public long getLike_num() {
            return like_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setComment_num(long comment_num) {
            this.comment_num = comment_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setCreate_time_str(String create_time_str) {
            this.create_time_str = create_time_str;
        }

        public void setFigureurl(String figureurl) {
            this.figureurl = figureurl;
        }

        public void setFiles_path(List<String> files_path) {
            this.files_path = files_path;
        }

        public void setGame_id(long game_id) {
            this.game_id = game_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLike_num(long like_num) {
            this.like_num = like_num;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Pairs a numeric play_time with a string play_time_str. The two are set independently, so
     * they can disagree if only one is updated.
     */
    public static class PlayTimeDTO implements Serializable {
        private long play_time;
        private String play_time_str;

        public long getPlay_time() {
            return play_time;
        }

        public String getPlay_time_str() {
            return play_time_str;
        }

        public void setPlay_time(long play_time) {
            this.play_time = play_time;
        }

        public void setPlay_time_str(String play_time_str) {
            this.play_time_str = play_time_str;
        }
    }

    /**
     * A small game entry with cover, id and name. Its game_id defaults to 0 and its strings to
     * null.
     */
    public static class RandomDTO implements Serializable {
        private String cover;
        private long game_id;
        private String game_name;

        public String getCover() {
            return cover;
        }

        public long getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGame_id(long game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }
    }

    /**
     * Groups the three price holders. AccountDTO and GroupDTO share the same numeric fields,
     * including floor_price, while CdkDTO has no floor_price. Each holder's set_info has a
     * different type.
     */
    public static class StandardPriceDTO implements Serializable {
        private AccountDTO account;
        private CdkDTO cdk;
        private GroupDTO group;

        public AccountDTO getAccount() {
            return account;
        }

        public CdkDTO getCdk() {
            return cdk;
        }

        public GroupDTO getGroup() {
            return group;
        }

        public void setAccount(AccountDTO account) {
            this.account = account;
        }

        public void setCdk(CdkDTO cdk) {
            this.cdk = cdk;
        }

        public void setGroup(GroupDTO group) {
            this.group = group;
        }


        /**
         * All prices are double, so a sum like 0.1 + 0.2 is held as 0.30000000000000004. Display
         * or comparison code should round rather than test for equality.
         */
        public static class AccountDTO implements Serializable  {
            private long base_game_id;
            private double base_price;
            /**
             * divide is only stored; no method here divides by it or uses it to compute a price.
             * Any relation among base_price, price, vip_price and the purchase prices is kept only
             * by whoever sets them.
             */
            private double divide;
            private double floor_price;
            private double price;
            private double purchase_price;
            /**
             * base_game_id and recharge_game_id are separate long ids and read 0 until set.
             */
            private long recharge_game_id;
            /**
             * The field's type, AccountDTO.SetInfoDTO, holds account_price as a double.
             * GroupDTO.SetInfoDTO holds a String instead, so the two same-named nested types
             * cannot be swapped for each other.
             */
            private SetInfoDTO set_info;
            private double source_price;
            private double vip_price;
            private double vip_purchase_price;

            public long getBase_game_id() {
                return base_game_id;
            }

            public double getBase_price() {
                return base_price;
            }

            public double getDivide() {
                return divide;
            }

            public double getFloor_price() {
                return floor_price;
            }

            public double getPrice() {
                return price;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            public SetInfoDTO getSet_info() {
                return set_info;
            }

            public double getSource_price() {
                return source_price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public void setFloor_price(double floor_price) {
                this.floor_price = floor_price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public void setSet_info(SetInfoDTO set_info) {
                this.set_info = set_info;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }


            /**
             * Outside AccountDTO, write this as StandardPriceDTO.AccountDTO.SetInfoDTO, because
             * GroupDTO declares a class with the same simple name.
             */
            public static class SetInfoDTO implements Serializable {
                private double account_price;

                public double getAccount_price() {
                    return account_price;
                }

                public void setAccount_price(double account_price) {
                    this.account_price = account_price;
                }
            }
        }

        /**
         * Same price fields as AccountDTO except that floor_price is absent and set_info has
         * another type.
         */
        public static class CdkDTO implements Serializable {
            private long base_game_id;
            private double base_price;
            private double divide;
            private double price;
            private double purchase_price;
            private long recharge_game_id;
            /**
             * set_info is typed with the SetInfo nested in GameDetailEntity.StandardPrice.Cdk
             * rather than a class declared in this file. Its getter and setter therefore take and
             * return that type.
             */
            private GameDetailEntity.StandardPrice.Cdk.SetInfo set_info;
            private double source_price;
            private double vip_price;
            private double vip_purchase_price;

            public long getBase_game_id() {
                return base_game_id;
            }

            public double getBase_price() {
                return base_price;
            }

            public double getDivide() {
                return divide;
            }

            public double getPrice() {
                return price;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            /**
             * Returns the GameDetailEntity.StandardPrice.Cdk.SetInfo reference as stored, or null
             * if it was never set.
             */
            public GameDetailEntity.StandardPrice.Cdk.SetInfo getSet_info() {
                return set_info;
            }

            public double getSource_price() {
                return source_price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public void setSet_info(GameDetailEntity.StandardPrice.Cdk.SetInfo set_info) {
                this.set_info = set_info;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }

            public static class SetInfo {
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
         * Matches AccountDTO field for field, except that set_info is GroupDTO.SetInfoDTO, which
         * carries a String group_price.
         */
        public static class GroupDTO implements Serializable  {
            private long base_game_id;
            private double base_price;
            private double divide;
            private double floor_price;
            private double price;
            private double purchase_price;
            private long recharge_game_id;
            /**
             * Resolves to GroupDTO.SetInfoDTO, not AccountDTO's class of the same simple name,
             * because the nearest enclosing declaration wins.
             */
            private SetInfoDTO set_info;
            private double source_price;
            private double vip_price;
            private double vip_purchase_price;

            public long getBase_game_id() {
                return base_game_id;
            }

            public double getBase_price() {
                return base_price;
            }

            public double getDivide() {
                return divide;
            }

            public double getFloor_price() {
                return floor_price;
            }

            public double getPrice() {
                return price;
            }

            public double getPurchase_price() {
                return purchase_price;
            }

            public long getRecharge_game_id() {
                return recharge_game_id;
            }

            public SetInfoDTO getSet_info() {
                return set_info;
            }

            public double getSource_price() {
                return source_price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public double getVip_purchase_price() {
                return vip_purchase_price;
            }

            public void setBase_game_id(long base_game_id) {
                this.base_game_id = base_game_id;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public void setDivide(double divide) {
                this.divide = divide;
            }

            public void setFloor_price(double floor_price) {
                this.floor_price = floor_price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPurchase_price(double purchase_price) {
                this.purchase_price = purchase_price;
            }

            public void setRecharge_game_id(long recharge_game_id) {
                this.recharge_game_id = recharge_game_id;
            }

            public void setSet_info(SetInfoDTO set_info) {
                this.set_info = set_info;
            }

            public void setSource_price(double source_price) {
                this.source_price = source_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public void setVip_purchase_price(double vip_purchase_price) {
                this.vip_purchase_price = vip_purchase_price;
            }


            public static class SetInfoDTO implements Serializable {
                /**
                 * group_price is a String, whereas AccountDTO.SetInfoDTO keeps account_price as a
                 * double. A numeric group price must be parsed by the caller.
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
    }

    /**
     * Three strings: short_img, type and url. None is checked or parsed here, so an empty or
     * malformed url is stored as it is.
     */
    public static class VideoDTO implements Serializable {
        private String short_img;
        private String type;
        private String url;

        public String getShort_img() {
            return short_img;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setShort_img(String short_img) {
            this.short_img = short_img;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
