// Stand-in for Google Mobile Ads' rewarded video (an ad service, not rebuilt here), as a type only.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
