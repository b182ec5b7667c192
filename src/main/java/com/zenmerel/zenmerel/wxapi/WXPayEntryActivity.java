package com.zenmerel.zenmerel.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Adds nothing to WXCallbackActivity; it differs only in its name and package.
 */
public class WXPayEntryActivity extends WXCallbackActivity {
}
