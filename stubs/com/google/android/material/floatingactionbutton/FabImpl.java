// Stand-in for the Material FloatingActionButton implementation internals.
package com.google.android.material.floatingactionbutton;

import android.view.View;

public class FabImpl {
    public final View view;
    public float rotation;
    public float shadowRotation;

    public FabImpl(View view) {
        this.view = view;
    }

    /**
     * Ignores view.getRotation(), which Material's version reads.
     */
    public void updateFromViewRotation() {
        shadowRotation = rotation;
    }
}
