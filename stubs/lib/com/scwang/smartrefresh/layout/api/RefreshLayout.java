/* Stand-in for SmartRefreshLayout's RefreshLayout: the type its listeners receive (implemented by SmartRefreshLayout). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
