// Stand-in for Google Mobile Ads' AdView, which is not served here: an ad service is not rebuilt.
// It serves no ad; the layout that holds it draws it as a plain placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
