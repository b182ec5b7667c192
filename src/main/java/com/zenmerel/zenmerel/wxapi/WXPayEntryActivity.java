package com.zenmerel.zenmerel.wxapi;

/**
 * Adds nothing to EntryActivity; it differs only in its name and package.
 */
public class WXPayEntryActivity extends EntryActivity {
}
