// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.constant.RefreshState:
// the flags the app reads, copied from the 2.x state.
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;

    public RefreshState(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        isHeader = state.isHeader;
        isFooter = state.isFooter;
        isOpening = state.isOpening;
    }
}
