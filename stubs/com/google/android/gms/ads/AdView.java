// Stand-in for the ad service's banner, which cannot be had here: a View that the layout inflates
// and that shows a plain solid placeholder once loadAd is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets a solid colour, whereas the library's banner fetches and shows an advert.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
    }
}
