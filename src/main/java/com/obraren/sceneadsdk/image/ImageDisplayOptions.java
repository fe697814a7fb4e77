/*
 * Builds a new option set on each call, caching loaded images both in memory and on disk.
 */
package com.obraren.sceneadsdk.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的显示配置
 */
public class ImageDisplayOptions {

    public static DisplayImageOptions getDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
