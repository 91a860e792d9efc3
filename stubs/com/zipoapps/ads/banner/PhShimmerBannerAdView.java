// Stand-in for PremiumHelper's banner view com.zipoapps.ads.banner.PhShimmerBannerAdView (private SDK):
// the banner slot of a screen. Ads show nothing here, so it is an empty FrameLayout.
package com.zipoapps.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhShimmerBannerAdView extends FrameLayout {
    public PhShimmerBannerAdView(Context context) {
        super(context);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
