/*
 * Builds a lookup table that turns each KeymapperView.JoypadType constant into a fixed case number
 * from 1 to 15, in the order the constants are listed below, indexed by the constant's ordinal.
 * The table is filled once, when the class is first loaded, and is only read after that.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

/**
 * KeymapperView.JoypadType 的 switch 映射表
 */
public class JoypadTypeSwitchMap {

    /**
     * Indexed by JoypadType.ordinal(). Any slot not assigned below keeps Java's default value of
     * 0, which is none of the numbers 1 to 15.
     */
    public static final int[] $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType;

    static {
        // Sized from values().length so every constant present at run time has a slot. For
        // example, if the enum held just these 15 constants, the indexes would run from 0 to 14
        // whatever order they were declared in.
        $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType = new int[KeymapperView.JoypadType.values().length];
        // Each assignment has its own try block. If a constant is absent at run time,
        // NoSuchFieldError skips only that entry and the rest of the table is still filled.
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.LT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.LB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.LS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.RT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.RB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.RS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.START.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.BACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.Y.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.B.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.X.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.A.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.L_ROCKER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.R_ROCKER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // DIRECTION gets the last number, 15. Like every other slot, its slot stays 0 if the
            // constant is missing.
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$KeymapperView$JoypadType[KeymapperView.JoypadType.DIRECTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }

}
