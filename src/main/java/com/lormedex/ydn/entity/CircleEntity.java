/*
 * Holds one circle post as plain mutable state: author nickname and avatar address, display time
 * and area, text, two counters, a status code, attached file paths and the post id. Every field
 * has a matching getter and setter with no checks. Implementing Serializable lets a whole post be
 * written with Java object serialization.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子帖子 (gamePostList / userPostList 的 data.list[])
 */
public class CircleEntity implements Serializable {

    private String nickname;
    private String timeStr;
    private String area;
    private String figureurl;
    private String content;
    /**
     * The counts are long and start at 0, so a post whose data lacks them shows 0 rather than
     * failing.
     */
    private long comment_num;
    private long like_num;
    private int status;
    /**
     * Stays null until set, so a post without attachments may yield null instead of an empty list;
     * check before iterating.
     */
    private List<String> files_path;
    private long id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getFiles_path() {
        return files_path;
    }

    public void setFiles_path(List<String> files_path) {
        this.files_path = files_path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
