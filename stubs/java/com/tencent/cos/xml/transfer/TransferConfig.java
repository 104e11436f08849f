// A small replacement for Tencent COS's TransferConfig (com.tencent.cos.xml.transfer), written for this build: uploads are always whole-file PUTs, so it holds nothing.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
