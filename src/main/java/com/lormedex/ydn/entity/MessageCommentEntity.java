/*
 * Holds one comment notification: the commenter's nickname and figureurl image string, ready-made
 * type and date strings, the comment text and the post_id of the post involved.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 评论消息 (msgList comment_msg 的 data.list[])
 */
public class MessageCommentEntity implements Serializable {

    private String nickname;
    private String type_str;
    /**
     * A preformatted string, so no date parsing or time-zone handling happens here.
     */
    private String date_str;
    private String figureurl;
    private String content;
    /**
     * A long that defaults to 0 when the value is absent.
     */
    private long post_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }
}
