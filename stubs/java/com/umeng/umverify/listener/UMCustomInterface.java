// Stand-in for Umeng one-key login's (umverify, not served) custom view click callback.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
