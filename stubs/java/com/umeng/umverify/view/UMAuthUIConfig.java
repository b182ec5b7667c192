// Stand-in for Umeng one-key login's (umverify, not served) page settings: the setters LaunchLoginHelper
// calls; the plain page of UMVerifyHelper uses the slogan, the login button and the page background.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {
    public String pageBackgroundPath;
    public String sloganText;
    public int sloganTextColor;
    public int sloganTextSizeDp;
    public int sloganOffsetY;
    public String logBtnText;
    public int logBtnTextColor;
    public int logBtnTextSizeDp;
    public int logBtnOffsetY;
    public int logBtnMarginLeftAndRight;
    public String logBtnBackgroundPath;

    public static class Builder {
        private final UMAuthUIConfig c = new UMAuthUIConfig();

        public Builder setPageBackgroundPath(String path) { c.pageBackgroundPath = path; return this; }
        /**
         * Each setter in this builder whose body only returns this drops its argument and changes
         * nothing on the config, unlike the Umeng SDK, where each such setter sets that part of
         * the login page, such as the privacy links, check box images, status bar, logo and number
         * field.
         */
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setBottomNavColor(int color) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int dp) { return this; }
        public Builder setLogoHeight(int dp) { return this; }
        public Builder setLogoOffsetY(int dp) { return this; }
        public Builder setSloganText(String text) { c.sloganText = text; return this; }
        public Builder setSloganTextColor(int color) { c.sloganTextColor = color; return this; }
        public Builder setSloganTextSizeDp(int dp) { c.sloganTextSizeDp = dp; return this; }
        public Builder setSloganOffsetY(int dp) { c.sloganOffsetY = dp; return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSizeDp(int dp) { return this; }
        public Builder setNumFieldOffsetY(int dp) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int dp) { c.logBtnMarginLeftAndRight = dp; return this; }
        public Builder setLogBtnTextSizeDp(int dp) { c.logBtnTextSizeDp = dp; return this; }
        public Builder setLogBtnTextColor(int color) { c.logBtnTextColor = color; return this; }
        public Builder setLogBtnText(String text) { c.logBtnText = text; return this; }
        public Builder setLogBtnOffsetY(int dp) { c.logBtnOffsetY = dp; return this; }
        public Builder setLogBtnBackgroundPath(String path) { c.logBtnBackgroundPath = path; return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setPrivacyTextSizeDp(int dp) { return this; }
        public Builder setProtocolGravity(int gravity) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public UMAuthUIConfig create() {
            return c;
        }
    }
}
