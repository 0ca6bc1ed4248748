// Stand-in for EasyFloat's SidePattern (JitPack only): where a dragged float window settles.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_LEFT
}
