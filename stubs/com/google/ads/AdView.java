/*
 * Stand-in for the old Google AdMob SDK's AdView (an ad service, not served by any registry): a plain
 * view that a layout can hold. It loads no ad and touches no network; it only draws nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The layout's ad size and unit id are ignored here; the SDK's view reads them from these
     * attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
