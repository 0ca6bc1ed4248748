// Stand-in for EasyFloat's OnInvokeView (JitPack only): binds the inflated float view.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
