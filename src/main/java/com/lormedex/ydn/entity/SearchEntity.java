/*
 * Groups search results into four separately typed lists, one per game kind, each held by a field
 * of the outer object and handed in and out whole by its getter and setter. The four element
 * classes are inner (non-static) classes, so each element keeps a hidden reference to a
 * SearchEntity and must be created through one, as in outer.new H5Game(). Serializing an element
 * therefore also serializes that enclosing object and all its lists. The element types share some
 * field names, such as game_id, game_name and url_addr, but not always their types: platform is an
 * int in GG_Game and a String in SYGame and YDWGame.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

public class SearchEntity implements Serializable{

	/**
	 * All four lists are null until their setter runs; none is created empty, so callers iterating
	 * a getter's result must check for null.
	 */
	private List<GG_Game> gg_game;
	private List<SYGame> syGame;
	private List<YDWGame> ydwGame;
	private List<H5Game> h5Game;

	public List<GG_Game> getGg_game() {
		return gg_game;
	}

	public List<SYGame> getSyGame() {
		return syGame;
	}

	public List<YDWGame> getYdwGame() {
		return ydwGame;
	}

	public List<H5Game> getH5Game() {
		return h5Game;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later adds or removes on that list
	 * show through getGg_game; the same holds for the other three setters.
	 */
	public void setGg_game(List<GG_Game> gg_game) {
		this.gg_game = gg_game;
	}

	public void setSyGame(List<SYGame> syGame) {
		this.syGame = syGame;
	}

	public void setYdwGame(List<YDWGame> ydwGame) {
		this.ydwGame = ydwGame;
	}

	public void setH5Game(List<H5Game> h5Game) {
		this.h5Game = h5Game;
	}

	/**
	 * Carries price values: source_price and group_vip_price are doubles, discount is an int, and
	 * score is kept as a String.
	 */
	public class GG_Game implements Serializable{
		private long game_id;
		private int platform;
		private String game_name;
		private String game_introduce;
		private int game_type;
		private String score;
		private String list_img;
		private long product_id;
		private double source_price;
		/**
		 * Stored as given; no code here applies it to source_price or checks its range.
		 */
		private int discount;
		private double group_vip_price;

		public long getGame_id() {
			return game_id;
		}

		public int getPlatform() {
			return platform;
		}

		public String getGame_name() {
			return game_name;
		}

		public String getGame_introduce() {
			return game_introduce;
		}

		public int getGame_type() {
			return game_type;
		}

		public String getScore() {
			return score;
		}

		public String getList_img() {
			return list_img;
		}

		public long getProduct_id() {
			return product_id;
		}

		public double getSource_price() {
			return source_price;
		}

		public int getDiscount() {
			return discount;
		}

		public double getGroup_vip_price() {
			return group_vip_price;
		}

		public void setGame_id(long game_id) {
			this.game_id = game_id;
		}

		public void setPlatform(int platform) {
			this.platform = platform;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public void setGame_introduce(String game_introduce) {
			this.game_introduce = game_introduce;
		}

		public void setGame_type(int game_type) {
			this.game_type = game_type;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public void setList_img(String list_img) {
			this.list_img = list_img;
		}

		public void setProduct_id(long product_id) {
			this.product_id = product_id;
		}

		public void setSource_price(double source_price) {
			this.source_price = source_price;
		}

		public void setDiscount(int discount) {
			this.discount = discount;
		}

		public void setGroup_vip_price(double group_vip_price) {
			this.group_vip_price = group_vip_price;
		}
	}

	/**
	 * SYGame and YDWGame carry largely the same fields. SYGame adds apk_url and package_name,
	 * while YDWGame adds an int game_type and cover.
	 */
	public class SYGame implements Serializable{
		/**
		 * ydw_id is a String while game_id is a long, so the two identifiers cannot be compared
		 * directly.
		 */
		private String ydw_id;
		private String game_name;
		private String game_introduce;
		private String url_addr;
		/**
		 * Held as text, not a number, so sorting or summing sizes requires the caller to parse it.
		 */
		private String game_size;
		private int game_vendor;
		private String appId;
		private String platform;
		private int game_identification;
		/**
		 * A String, unlike the int game_type in GG_Game and YDWGame.
		 */
		private String game_type1;
		private String apk_url;
		private String type_name;
		private String package_name;
		private long game_id;

		public String getYdw_id() {
			return ydw_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public String getGame_introduce() {
			return game_introduce;
		}

		public String getUrl_addr() {
			return url_addr;
		}

		public String getGame_size() {
			return game_size;
		}

		public int getGame_vendor() {
			return game_vendor;
		}

		public String getAppId() {
			return appId;
		}

		public String getPlatform() {
			return platform;
		}

		public int getGame_identification() {
			return game_identification;
		}

		public String getGame_type1() {
			return game_type1;
		}

		public String getApk_url() {
			return apk_url;
		}

		public String getType_name() {
			return type_name;
		}

		public String getPackage_name() {
			return package_name;
		}

		public long getGame_id() {
			return game_id;
		}

		public void setYdw_id(String ydw_id) {
			this.ydw_id = ydw_id;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public void setGame_introduce(String game_introduce) {
			this.game_introduce = game_introduce;
		}

		public void setUrl_addr(String url_addr) {
			this.url_addr = url_addr;
		}

		public void setGame_size(String game_size) {
			this.game_size = game_size;
		}

		public void setGame_vendor(int game_vendor) {
			this.game_vendor = game_vendor;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setGame_identification(int game_identification) {
			this.game_identification = game_identification;
		}

		public void setGame_type1(String game_type1) {
			this.game_type1 = game_type1;
		}

		public void setApk_url(String apk_url) {
			this.apk_url = apk_url;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}

		public void setGame_id(long game_id) {
			this.game_id = game_id;
		}
	}

	/**
	 * Has neither platform nor game_introduce. Its image is given by cover together with the ints
	 * img_type and img_status, and game_status is a String while game_vendor is an int.
	 */
	public class H5Game implements Serializable{
		private int img_type;
		private int img_status;
		private long game_id;
		private String game_name;
		private String cover;
		private String type_name;
		private String url_addr;
		private int game_vendor;
		private String game_status;

		public int getImg_type() {
			return img_type;
		}

		public int getImg_status() {
			return img_status;
		}

		public long getGame_id() {
			return game_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public String getCover() {
			return cover;
		}

		public String getType_name() {
			return type_name;
		}

		public String getUrl_addr() {
			return url_addr;
		}

		public int getGame_vendor() {
			return game_vendor;
		}

		public String getGame_status() {
			return game_status;
		}

		public void setImg_type(int img_type) {
			this.img_type = img_type;
		}

		public void setImg_status(int img_status) {
			this.img_status = img_status;
		}

		public void setGame_id(long game_id) {
			this.game_id = game_id;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		public void setUrl_addr(String url_addr) {
			this.url_addr = url_addr;
		}

		public void setGame_vendor(int game_vendor) {
			this.game_vendor = game_vendor;
		}

		public void setGame_status(String game_status) {
			this.game_status = game_status;
		}
	}

	/**
	 * Has an int game_type next to the String game_type1; the two are stored independently, and
	 * setting one leaves the other untouched.
	 */
	public class YDWGame implements Serializable{
		private String ydw_id;
		private String game_name;
		private String game_introduce;
		private String url_addr;
		private String game_size;
		private int game_vendor;
		private String appId;
		private String platform;
		private int game_identification;
		private String game_type1;
		private int game_type;
		private String cover;
		private String type_name;
		/**
		 * game_id is a long here as in every element type, making it the one identifier with the
		 * same type across all four lists.
		 */
		private long game_id;

		public String getYdw_id() {
			return ydw_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public String getGame_introduce() {
			return game_introduce;
		}

		public String getUrl_addr() {
			return url_addr;
		}

		public String getGame_size() {
			return game_size;
		}

		public int getGame_vendor() {
			return game_vendor;
		}

		public String getAppId() {
			return appId;
		}

		public String getPlatform() {
			return platform;
		}

		public int getGame_identification() {
			return game_identification;
		}

		public String getGame_type1() {
			return game_type1;
		}

		public int getGame_type() {
			return game_type;
		}

		public String getCover() {
			return cover;
		}

		public String getType_name() {
			return type_name;
		}

		public long getGame_id() {
			return game_id;
		}

		public void setYdw_id(String ydw_id) {
			this.ydw_id = ydw_id;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public void setGame_introduce(String game_introduce) {
			this.game_introduce = game_introduce;
		}

		public void setUrl_addr(String url_addr) {
			this.url_addr = url_addr;
		}

		public void setGame_size(String game_size) {
			this.game_size = game_size;
		}

		public void setGame_vendor(int game_vendor) {
			this.game_vendor = game_vendor;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setGame_identification(int game_identification) {
			this.game_identification = game_identification;
		}

		public void setGame_type1(String game_type1) {
			this.game_type1 = game_type1;
		}

		public void setGame_type(int game_type) {
			this.game_type = game_type;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		public void setGame_id(long game_id) {
			this.game_id = game_id;
		}
	}
}
