/*
 * Holds one member's profile values plus a nested Assets record, which itself nests an Ntime
 * record. Every accessor only reads or writes its own field, with no checks or derived values. All
 * three classes implement Serializable, so writing a MemberEntity with Java serialization also
 * writes its Assets and Ntime, and any new field type must be Serializable too or writing fails
 * with NotSerializableException. No class declares serialVersionUID, so the runtime computes one
 * from the class shape; adding, removing or retyping a field makes older serialized copies
 * unreadable.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class MemberEntity implements Serializable{
  private int id;
  private String nickname;
  private String figureurl;
  private String autograph;
  /**
   * is_sm, lottery_num and is_mess are ints that start at 0 in a new object, and nothing limits
   * the values a setter may store.
   */
  private int is_sm;
  private int lottery_num;
  private int is_mess;
  /**
   * Null until setAssets is called, so callers reaching through getAssets() must handle a missing
   * Assets.
   */
  private Assets assets;

  public int getId() {
    return id;
  }

  public String getNickname() {
    return nickname;
  }

  public String getFigureurl() {
    return figureurl;
  }

  public String getAutograph() {
    return autograph;
  }

  public int getIs_sm() {
    return is_sm;
  }

  public int getLottery_num() {
    return lottery_num;
  }

  public int getIs_mess() {
    return is_mess;
  }

  public Assets getAssets() {
    return assets;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setFigureurl(String figureurl) {
    this.figureurl = figureurl;
  }

  public void setAutograph(String autograph) {
    this.autograph = autograph;
  }

  public void setIs_sm(int is_sm) {
    this.is_sm = is_sm;
  }

  public void setLottery_num(int lottery_num) {
    this.lottery_num = lottery_num;
  }

  public void setIs_mess(int is_mess) {
    this.is_mess = is_mess;
  }

  public void setAssets(Assets assets) {
    this.assets = assets;
  }

  /**
   * Static, so an Assets can be built and serialized on its own without a MemberEntity. Most
   * counts are long while gmember, is_boss and daily_task are int, and the *_time fields are kept
   * as unparsed Strings.
   */
  public static class Assets implements Serializable{
    private int gmember;
    private long member;
    private String member_time;
    private String infinite_time;
    private long high_member;
    private String high_member_time;
    private String high_infinite_time;
    private long play_coin;
    private long diamonds;
    private long give;
    private int is_boss;
    /**
     * balance is a double, so arithmetic on it carries binary rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double balance;
    private int daily_task;
    /**
     * This term is separate from Ntime.term; setting one does not change the other.
     */
    private long term;
    /**
     * Null until setNtime is called.
     */
    private Ntime ntime;

    public int getGmember() {
      return gmember;
    }

    public long getMember() {
      return member;
    }

    public String getMember_time() {
      return member_time;
    }

    public String getInfinite_time() {
      return infinite_time;
    }

    public long getHigh_member() {
      return high_member;
    }

    public String getHigh_member_time() {
      return high_member_time;
    }

    public String getHigh_infinite_time() {
      return high_infinite_time;
    }

    public long getPlay_coin() {
      return play_coin;
    }

    public long getDiamonds() {
      return diamonds;
    }

    public long getGive() {
      return give;
    }

    public int getIs_boss() {
      return is_boss;
    }

    public double getBalance() {
      return balance;
    }

    public int getDaily_task() {
      return daily_task;
    }

    public long getTerm() {
      return term;
    }

    public Ntime getNtime() {
      return ntime;
    }

    public void setGmember(int gmember) {
      this.gmember = gmember;
    }

    public void setMember(long member) {
      this.member = member;
    }

    public void setMember_time(String member_time) {
      this.member_time = member_time;
    }

    public void setInfinite_time(String infinite_time) {
      this.infinite_time = infinite_time;
    }

    public void setHigh_member(long high_member) {
      this.high_member = high_member;
    }

    public void setHigh_member_time(String high_member_time) {
      this.high_member_time = high_member_time;
    }

    public void setHigh_infinite_time(String high_infinite_time) {
      this.high_infinite_time = high_infinite_time;
    }

    public void setPlay_coin(long play_coin) {
      this.play_coin = play_coin;
    }

    public void setDiamonds(long diamonds) {
      this.diamonds = diamonds;
    }

    public void setGive(long give) {
      this.give = give;
    }

    public void setIs_boss(int is_boss) {
      this.is_boss = is_boss;
    }

    public void setBalance(double balance) {
      this.balance = balance;
    }

    public void setDaily_task(int daily_task) {
      this.daily_task = daily_task;
    }

    public void setTerm(long term) {
      this.term = term;
    }

    public void setNtime(Ntime ntime) {
      this.ntime = ntime;
    }

    /**
     * Holds two longs, term and toterm, both 0 until set; like Assets it is static and
     * Serializable, so it is written along with its parent.
     */
    public static class Ntime implements Serializable{
      private long term;
      private long toterm;

      public long getTerm() {
        return term;
      }

      public long getToterm() {
        return toterm;
      }

      public void setTerm(long term) {
        this.term = term;
      }

      public void setToterm(long toterm) {
        this.toterm = toterm;
      }
    }
  }
}
