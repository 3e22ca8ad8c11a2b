// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), not served on Maven Central.
package com.scwang.smartrefresh.layout.api;

/** A pull-down header; the stand-in layout draws none. */
public interface RefreshHeader {
}
