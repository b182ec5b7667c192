// Stand-in for Umeng one-key login's (umverify, not served) token listener: only the members LaunchLoginHelper uses.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
