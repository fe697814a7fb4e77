package com.obraren.vipgift.main;

/**
 * 构建信息 (Maven 构建为发布版)。
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
