// A small replacement for Tencent COS's CosXmlResult (com.tencent.cos.xml.model), written for this build: the answer to an upload.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;
    public final String httpMessage;
    /** The URL the uploaded file is served at. */
    public final String accessUrl;

    public CosXmlResult(int httpCode, String httpMessage, String accessUrl) {
        this.httpCode = httpCode;
        this.httpMessage = httpMessage;
        this.accessUrl = accessUrl;
    }

    public String printResult() {
        return httpCode + "|" + httpMessage + "|" + accessUrl;
    }
}
