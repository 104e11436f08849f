// A stand-in for the QQ open SDK's Tencent (com.tencent.tauth), written for this build: there is no QQ here, so login reports that QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** No QQ flow is ever started here, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** No QQ sign-in can have happened. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app " + appId));
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void logout(Context context) {
    }

    /** Only reachable after a QQ sign-in, which never completes here: there is no answer. */
    public JSONObject request(String graphPath, Bundle params, String httpMethod) {
        return null;
    }
}
