// Stand-in for Umeng one-key login's (umverify, not served) page control click callback.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
