// A small replacement for Tencent COS's TransferManager (com.tencent.cos.xml.transfer), written for this build: starts uploads.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts sending srcPath to <base URL>/cos/<cosPath> on a thread of its own; uploadId (resuming) is not supported. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service.getBaseUrl(), bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
