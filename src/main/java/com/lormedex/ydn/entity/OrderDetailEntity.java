/*
 * Carries the account details attached to an order: an account name and password, an email login,
 * an email address and an email password. All five are plain Strings that stay null until set.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 订单的账号信息 (myOrderDetail 的 data)
 */
public class OrderDetailEntity implements Serializable {

    private String account;
    private String account_pwd;
    /**
     * A separate field from account_email; this class does not relate or check the two.
     */
    private String account_email_login;
    private String account_email;
    /**
     * Like the other fields, it is stored and returned exactly as given.
     */
    private String account_email_pwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount_pwd() {
        return account_pwd;
    }

    public void setAccount_pwd(String account_pwd) {
        this.account_pwd = account_pwd;
    }

    public String getAccount_email_login() {
        return account_email_login;
    }

    public void setAccount_email_login(String account_email_login) {
        this.account_email_login = account_email_login;
    }

    public String getAccount_email() {
        return account_email;
    }

    public void setAccount_email(String account_email) {
        this.account_email = account_email;
    }

    public String getAccount_email_pwd() {
        return account_email_pwd;
    }

    public void setAccount_email_pwd(String account_email_pwd) {
        this.account_email_pwd = account_email_pwd;
    }
}
