// Stand-in for the Material FloatingActionButton implementation internals.
package com.google.android.material.floatingactionbutton;

import android.view.View;

public class d_2 {
    public final View w;
    public float p;
    public float shadowRotation;

    public d_2(View w) {
        this.w = w;
    }

    public void v() {
        shadowRotation = p;
    }
}
