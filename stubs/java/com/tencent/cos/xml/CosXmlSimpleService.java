// A small replacement for Tencent COS's CosXmlSimpleService (com.tencent.cos.xml), written for this build: holds the service settings.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}
