// Stand-in for EasyFloat's OnFloatAnimator (JitPack only): the float window's enter/exit animation (not played here).
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
