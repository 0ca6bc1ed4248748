/*
 * Holds one comment on a post: its text, id, sender name and avatar, a status code, and display
 * time and area, each behind an unchecked getter and setter pair. It mirrors the post entity's
 * timeStr and area fields but prefixes the author fields with send_.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 帖子评论 (commentList 的 data.list[])
 */
public class CirclePostsEntity implements Serializable {

    private String content;
    /**
     * Unlike the snake_case fields around it, this id is camelCase, so a mapper that matches by
     * field name binds it only to a key spelled exactly commentId.
     */
    private long commentId;
    private String send_nickname;
    private String send_figureurl;
    private int status;
    private String timeStr;
    private String area;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getSend_figureurl() {
        return send_figureurl;
    }

    public void setSend_figureurl(String send_figureurl) {
        this.send_figureurl = send_figureurl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
