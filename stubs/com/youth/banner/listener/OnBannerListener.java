package com.youth.banner.listener;

/** Stand-in for the youth banner 1.4 click listener (own code from the app's calls). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
