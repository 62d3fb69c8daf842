// Stand-in for the OAID SDK's helper: keeps the listener; whoever plays the device calls it.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static IIdentifierListener listener;

    /**
     * Never calls the listener and always returns 0, unlike the OAID SDK.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener identifierListener) {
        listener = identifierListener;
        return 0;
    }
}
