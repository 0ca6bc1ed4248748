package com.galririx.cloudgamesdk.view;

/**
 * 输入模型
 * TOUCH 触摸
 * MOUSE 鼠标
 */
public enum ControlModel {

    /**
     * TOUCH has ordinal 0 and MOUSE has ordinal 1, so reordering them changes ordinal().
     */
    TOUCH,MOUSE;

}
