/*
 * Sends a click to a static handler on BaseFragment, chosen by the fixed action code: 0 means
 * retry and every other value means refresh.
 */
package com.zenmerel.core.base;

import android.view.View;

public final class BaseFragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int action;

    public BaseFragmentClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BaseFragment.onRetryClick(fragment, v);
                break;
            // There is no back case here, so code 1 also refreshes.
            default:
                BaseFragment.onRefreshClick(fragment, v);
                break;

        }
    }
}
