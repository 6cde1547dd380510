/* Stand-in for SmartRefreshLayout 1.x: the refresh layout as its listeners see it. */
package com.scwang.smartrefresh.layout.a;

public interface j {
}
