// Stand-in for EasyFloat's OnFloatCallbacks (JitPack only): told when the float window is created.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);
}
