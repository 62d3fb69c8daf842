/*
 * Requests native ad data and wraps each returned item as a NativeWmResponse that the caller
 * renders itself. nativeAd builds a NativeAD from the app and unit IDs and asks for one ad;
 * onADLoaded wraps every entry in the returned list and passes the whole list to
 * XAdNativePotListener. Exposure and click reports go both to the SDK item and to NativeUpLoad. A
 * no-ad result, an item error or a construction failure calls NativeUpLoad.errorUpload. The view,
 * video fields and URL lists come back as null.
 */
package com.talnobex.gdt;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.NativeUpLoad;
import com.talnobex.common.NativeWmResponse;
import com.talnobex.common.XAdNativePotListener;

import java.util.ArrayList;
import java.util.List;

public class TengxunWMNativeSDKFactory {
    /**
     * Gates LogUtil; while true, every call writes to the debug log.
     */
    private boolean show_log = true;

    private Context context;

    public TengxunWMNativeSDKFactory(Context context) {
        this.context = context;
    }

    private void LogUtil(String s) {
        if (show_log) {
            Log.d("TengxunWMSDKN", s);
        }
    }


    /**
     * nativeUpLoad must be non-null, because failure paths, exposures and clicks all call it; the
     * pot listener may be null.
     */
    public void nativeAd(String sdkappid, final String unitId, final XAdNativePotListener xAdNativePotListener, final NativeUpLoad nativeUpLoad) {
        try {
            LogUtil("nativeAd--" + unitId);
            // The NativeAD is held only in this local; its results live on in the listener and the
            // wrapped items.
            NativeAD nativeAD = new NativeAD(context, sdkappid, unitId, new NativeAD.NativeAdListener() {
                /**
                 * 当广告状态发生改变时，会回调此方法
                 * @param nativeADDataRef 广告对象
                 */
                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
                    LogUtil("onADStatusChanged--" + nativeADDataRef.toString());
                }

                /**
                 * 无广告时回调
                 * @param adError :
                 */
                @Override
                public void onNoAD(AdError adError) {
                    LogUtil("adError" + adError.toString());
                    // A failure reaches only errorUpload; the pot listener is not told.
                    nativeUpLoad.errorUpload();
                }

                /**
                 * 广告出错时回调
                 * @param ref
                 * @param adError
                 */
                @Override
                public void onADError(NativeADDataRef ref, AdError adError) {
                    LogUtil("onADError" + adError.toString() + "--" + ref.toString());
                    nativeUpLoad.errorUpload();
                }

                @Override
                public void onADLoaded(List<NativeADDataRef> list) {
                    LogUtil("onADLoaded--" + list.size());
                    // One wrapper per returned item, kept in the order the SDK returned them.
                    final List<NativeWmResponse> nativeWmResponseList = new ArrayList<>();
                    for (final NativeADDataRef nativeADDataRef : list) {
                        NativeWmResponse nativeWmResponse = new NativeWmResponse() {
                            @Override
                            public View getView() {
                                // No view is supplied; the caller builds its own layout from the
                                // text and image fields.
                                return null;
                            }

                            @Override
                            public String getTitle() {
                                return nativeADDataRef.getTitle();
                            }

                            @Override
                            public String getDesc() {
                                return nativeADDataRef.getDesc();
                            }

                            @Override
                            public String getImgUrl() {
                                return nativeADDataRef.getImgUrl();
                            }

                            @Override
                            public List<String> getImageList() {
                                // When the SDK list is empty, the main image URL is appended to
                                // that same list, so the caller gets one entry; later calls find
                                // size 1 and do not add it again.
                                if (nativeADDataRef.getImgList().size() == 0) {
                                    nativeADDataRef.getImgList().add(nativeADDataRef.getImgUrl());
                                }
                                return nativeADDataRef.getImgList();
                            }

                            @Override
                            public String getIconUrl() {
                                return nativeADDataRef.getIconUrl();
                            }

                            @Override
                            public String getVideoUrl() {
                                return null;
                            }

                            @Override
                            public String getVideoPreImgurl() {
                                return null;
                            }

                            @Override
                            public String getVideoEndImgurl() {
                                return null;
                            }

                            @Override
                            public void onExposured(View view) {
                                // Exposure goes to the SDK item with the shown view first, then to
                                // NativeUpLoad.
                                nativeADDataRef.onExposured(view);
                                nativeUpLoad.showUpload();
                            }

                            @Override
                            public void onClick(View clickView,
                                                        Point clickCoords,
                                                        Point upCoords) {
                                // Only the clicked view reaches the SDK; the down and up
                                // coordinates are not passed on.
                                nativeADDataRef.onClicked(clickView);
                                nativeUpLoad.clickUpload();
                            }

                            @Override
                            public List<String> getWinUrls() {
                                return null;
                            }

                            @Override
                            public List<String> getClickUrls() {
                                return null;
                            }
                        };
                        nativeWmResponseList.add(nativeWmResponse);
                    }
                    // With a null listener the built list is discarded.
                    if (xAdNativePotListener != null) {
                        xAdNativePotListener.onNativepresent(nativeWmResponseList);
                    }
                }
            });
            // Requests a single ad, though onADLoaded wraps a list of any size.
            nativeAD.loadAD(1);
        } catch (Throwable e) {
            // A Throwable while building or requesting is recorded through errorUpload, the same
            // way as an SDK no-ad result.
            LogUtil("Throwable--" + e.toString());
            nativeUpLoad.errorUpload();
        }
    }
}
