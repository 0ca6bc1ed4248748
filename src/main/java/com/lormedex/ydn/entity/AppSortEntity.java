/*
 * Holds a group's cover image, name, int id and a list of ChildDTO entries; every field is null or
 * zero until set. Java serialization of the outer object also serializes each element of child,
 * which is why ChildDTO implements Serializable too.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 应用分组 (applyGroup 的 data[]),child 为其下分类
 */
public class AppSortEntity implements Serializable {

    private String cover_img;
    private String groupName;
    private List<ChildDTO> child;
    private int groupId;

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ChildDTO> getChild() {
        return child;
    }

    public void setChild(List<ChildDTO> child) {
        this.child = child;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 分组下的分类 (也来自 getApplyCate 的 data[])
     */
    public static class ChildDTO implements Serializable {

        private int cateId;
        private String title;

        /**
         * Declaring the two-argument constructor removes the implicit one, so this no-argument
         * form is declared explicitly.
         */
        public ChildDTO() {
        }

        /**
         * Sets both fields in one step; with the no-argument constructor they stay 0 and null.
         */
        public ChildDTO(int cateId, String title) {
            this.cateId = cateId;
            this.title = title;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
