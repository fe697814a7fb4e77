/*
 * Stand-in for the Mimo (Xiaomi) ad SDK's init callback, com.miui.zeus.mimo.sdk.e.d: a() success,
 * b() failure.
 */
package com.miui.zeus.mimo.sdk.e;

public interface d {
    void a();

    void b();
}
