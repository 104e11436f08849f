// A small replacement for Tencent COS's CosXmlClientException (com.tencent.cos.xml.exception), written for this build: the upload failed on this side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
