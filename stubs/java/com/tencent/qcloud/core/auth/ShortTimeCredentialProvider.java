// A small replacement for Tencent COS's ShortTimeCredentialProvider (com.tencent.qcloud.core.auth), written for this build: the upload stand-in signs nothing, so the key pair is not kept.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {
    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
    }
}
