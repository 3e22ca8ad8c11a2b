// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served on Maven Central.
package com.scwang.smartrefresh.layout.api;

/** The layout that hands itself to its refresh and load-more listeners. */
public interface RefreshLayout {
}
