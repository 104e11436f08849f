// A small replacement for Tencent COS's CosXmlSimpleService (com.tencent.cos.xml), written for this build: holds the service settings.
// Without a host in the config, uploads go to the app's server setting (string resource server_url).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;
    private final String serverUrl;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        this.config = config;
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        String url = id == 0 ? null : context.getString(id);
        serverUrl = url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** The base URL uploads go to: the config's host, else the app's server setting. */
    public String getBaseUrl() {
        String base = config.getBaseUrl();
        return base != null ? base : serverUrl;
    }
}
