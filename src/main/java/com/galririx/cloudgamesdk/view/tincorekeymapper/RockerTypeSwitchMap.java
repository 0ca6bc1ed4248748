/*
 * Builds a lookup table that turns each RockerView.DirectionMode constant into a fixed case number
 * from 1 to 5, indexed by the constant's ordinal. It is filled once when the class loads and only
 * read after that.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

/**
 * Description: RockerView.DirectionMode 的 switch 映射表
 */
public class RockerTypeSwitchMap {

    /**
     * After the static block this table is only read. A value of 0 means that mode was given no
     * number.
     */
    public static final int[] $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode;

    static {
        // One slot per constant. A mode missing at run time throws NoSuchFieldError, which its own
        // catch swallows, so that slot stays 0 and the other modes are still numbered.
        $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode = new int[RockerView.DirectionMode.values().length];
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode[RockerView.DirectionMode.DIRECTION_2_HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode[RockerView.DirectionMode.DIRECTION_2_VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode[RockerView.DirectionMode.DIRECTION_4_ROTATE_0.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode[RockerView.DirectionMode.DIRECTION_4_ROTATE_45.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galririx$cloudgamesdk$view$tincorekeymapper$RockerView$DirectionMode[RockerView.DirectionMode.DIRECTION_8.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
