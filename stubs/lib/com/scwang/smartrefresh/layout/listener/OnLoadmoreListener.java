/* Stand-in for SmartRefreshLayout's OnLoadmoreListener: called when a pull up at the end of the content starts loading more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
