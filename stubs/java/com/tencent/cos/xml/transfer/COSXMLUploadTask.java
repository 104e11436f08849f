// A small replacement for Tencent COS's COSXMLUploadTask (com.tencent.cos.xml.transfer), written for this build: one file sent by HTTP PUT.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class COSXMLUploadTask {
    private final String baseUrl;
    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;

    COSXMLUploadTask(String baseUrl, String bucket, String cosPath, String srcPath) {
        this.baseUrl = baseUrl;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    /** The listener hears the outcome once, on the upload's thread (or at once, if the upload already ended). */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (!done) {
                return;
            }
        }
        report(listener);
    }

    private void run() {
        try {
            if (baseUrl == null) {
                throw new CosXmlClientException(-1, "no upload host set in CosXmlServiceConfig", null);
            }
            // The object goes to baseUrl/cos/<cosPath> unsigned and with the bucket left out of
            // the URL, whereas the COS SDK sends to the bucket's own host and signs each request
            // with the credential provider's keys.
            String url = baseUrl + "/cos/" + request.cosPath;
            File file = new File(request.srcPath);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                // The whole file always goes in one PUT, whereas the SDK's TransferManager
                // switches to a multipart upload for files above a size threshold.
                connection.setFixedLengthStreamingMode(file.length());
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 == 2) {
                    result = new CosXmlResult(code, connection.getResponseMessage(), url);
                } else {
                    serviceException = new CosXmlServiceException(String.valueOf(code),
                            "upload to " + url + " answered " + code + " " + connection.getResponseMessage());
                }
            } finally {
                connection.disconnect();
            }
        } catch (CosXmlClientException e) {
            clientException = e;
        } catch (IOException | RuntimeException e) {
            clientException = new CosXmlClientException(-1, e.toString(), e);
        }
        CosXmlResultListener current;
        synchronized (this) {
            done = true;
            current = listener;
        }
        if (current != null) {
            report(current);
        }
    }

    private void report(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
