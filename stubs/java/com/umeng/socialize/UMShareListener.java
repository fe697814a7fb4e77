/*
 * Stand-in for Umeng's share result listener (see UMShareAPI).
 */
package com.umeng.socialize;

public interface UMShareListener {
    void onResult(String platform);

    void onError(String platform, Throwable t);
}
