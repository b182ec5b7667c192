package com.zenmerel.zenmerel.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WeChat's callback page: WXCallbackActivity hands the intent to the WeChat SDK and closes once it
 * is handled. The app pays nothing, so a response only closes the page.
 */
public class EntryActivity extends WXCallbackActivity {
}
