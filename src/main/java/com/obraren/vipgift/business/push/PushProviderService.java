package com.obraren.vipgift.business.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The push module's service, at /push/provider/PushProviderService.
 */
public interface PushProviderService extends IProvider {
    /** Starts receiving pushes for this device. */
    void init();
}
