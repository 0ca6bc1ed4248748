/*
 * Describes one on-screen key: a label, a float center point, a scancode and key type, and an
 * integer box given by width, height, left and top. The no-argument constructor leaves every field
 * at its default, a null label and zeros elsewhere. The nine-argument constructor sets all fields
 * in one call.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 一个按键的位置和键值,以 JSON 数组存在 m_value 中
 */
public class KeyMapperEntity implements Serializable {

    private String keyword;
    /**
     * The center is kept in floats while the box is kept in ints, and nothing here keeps them
     * consistent; a box with left 100 and width 40 centers at 120, but setting left alone leaves
     * centerX unchanged.
     */
    private float centerX;
    private float centerY;
    private int scancode;
    private int keyType;
    private int width;
    private int height;
    private int left;
    private int top;

    public KeyMapperEntity() {
    }

    /**
     * The arguments follow field order, and swapping width with height or left with top still
     * compiles because each pair shares a type.
     */
    public KeyMapperEntity(String keyword, float centerX, float centerY, int scancode, int keyType, int width, int height, int left, int top) {
        this.keyword = keyword;
        this.centerX = centerX;
        this.centerY = centerY;
        this.scancode = scancode;
        this.keyType = keyType;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public int getScancode() {
        return scancode;
    }

    public void setScancode(int scancode) {
        this.scancode = scancode;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
