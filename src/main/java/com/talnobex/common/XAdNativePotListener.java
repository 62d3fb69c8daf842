package com.talnobex.common;

import java.util.List;

public interface XAdNativePotListener {
    void onNativepresent(List<NativeWmResponse> responses);
}
