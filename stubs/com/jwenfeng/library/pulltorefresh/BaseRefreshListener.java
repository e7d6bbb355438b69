package com.jwenfeng.library.pulltorefresh;

/** Stand-in for jwenfeng's refresh listener (own code from the app's calls). */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
