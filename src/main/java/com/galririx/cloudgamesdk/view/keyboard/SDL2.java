/*
 * Holds SDL mouse button numbers and their bit masks. The mask for button n is bit n-1, so LEFT,
 * MIDDLE, RIGHT, X1 and X2 map to 1, 2, 4, 8 and 16.
 */
package com.galririx.cloudgamesdk.view.keyboard;

public class SDL2
{
    public class Button {
        public static final int LEFT = 1;
        public static final int MIDDLE = 2;
        public static final int RIGHT = 3;
        public static final int X1 = 4;
        public static final int X2 = 5;

        /**
         * Masks shift from bit 0 because the button numbers start at 1.
         */
        public static final int LMASK = (1 << (LEFT - 1));
        public static final int MMASK = (1 << (MIDDLE - 1));
        public static final int RMASK = (1 << (RIGHT - 1));

        public static final int X1MASK = (1 << (X1 - 1));
        public static final int X2MASK = (1 << (X2 - 1));
    }
}
