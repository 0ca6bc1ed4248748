// Stand-in for EasyFloat's FloatConfig (JitPack only): the settings of one float window.
package com.lzf.easyfloat.data;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class FloatConfig {
    public String floatTag;
    public int layoutId;
    public OnInvokeView invokeView;
    public OnFloatCallbacks callbacks;
    public OnFloatAnimator floatAnimator;
    public SidePattern sidePattern = SidePattern.DEFAULT;
    /**
     * Never read here, so the float never extends under the status bar.
     */
    public boolean immersionStatusBar;
    public boolean dragEnable = true;
    public boolean widthMatch, heightMatch;
    public int gravity, offsetX, offsetY;
    public boolean show;

    public boolean isShow() {
        return show;
    }
}
