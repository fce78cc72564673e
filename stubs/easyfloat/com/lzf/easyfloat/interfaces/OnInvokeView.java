// Stand-in for the EasyFloat library (not served by any registry here): only the members this app calls.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Gets the floating view once it is inflated, to set it up. */
public interface OnInvokeView {
    void invoke(View view);
}
