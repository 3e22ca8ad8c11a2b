// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter), not served on Maven Central.
package com.scwang.smartrefresh.layout.api;

/** A pull-up footer; the stand-in layout draws none. */
public interface RefreshFooter {
}
