/* Stand-in for SmartRefreshLayout 1.x: the pull-to-refresh listener. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void b(j refreshLayout);
}
