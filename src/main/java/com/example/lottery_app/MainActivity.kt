/*
 * Hosts the Flutter UI and connects native ad support to it. Engine setup registers three banner
 * plugins, an event channel for ad status and a method channel for ad calls from Dart. onCreate
 * asks for any missing runtime permissions, then starts analytics and several ad SDKs in a fixed
 * sequence, and stores the device identifier in Constants.oaid when its callback delivers one.
 * Permission results are logged for the bulk request code; a denied result under the storage code
 * instead offers a dialog that opens the app's system settings page.
 */
package com.example.lottery_app

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.multidex.MultiDex

import com.bun.miitmdid.core.MdidSdkHelper
import com.example.lottery_app.ad.Constants
import com.example.lottery_app.ad.adview.AdViewBannerPlugin
import com.example.lottery_app.ad.mintegral.MTGBannerPlugin
import com.example.lottery_app.ad.mintegral.MTGSDKManager
import com.example.lottery_app.ad.voiceads.VoiceadsBannerPlugin
import com.iflytek.voiceads.IFLYAdSDK
import com.kuaiyou.open.InitSDKManager
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.soulgame.sgsdk.tgsdklib.TGSDK
import com.tendcloud.tenddata.TCAgent

import io.flutter.Log
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    /**
     * Permissions checked on every launch; requestPermission narrows this list to those not yet
     * granted before asking.
     */
    private var permissionArray = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Request code sent with the bulk request, so results carrying it are only logged.
     */
    private val permissionResultCode = 100
    /**
     * Request code whose denied first result shows the dialog leading to app settings.
     */
    private val permissionStorageCode = 101


    /**
     * Asks only for what is missing, so granted permissions are not asked again; if only the two
     * location permissions are missing, one request for those two goes out under code 100.
     */
    private fun requestPermission() {
        // Below API 23 permissions are granted at install, and checkSelfPermission is unavailable,
        // so nothing is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requestPermissionArray = ArrayList<String>()
            permissionArray.forEach {
                Log.d("lottery_permission", it)
                if (checkSelfPermission(it)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissionArray.add(it)
                }
            }
            // No request is made when every listed permission is already granted.
            if (requestPermissionArray.size > 0)
                requestPermissions(requestPermissionArray.toTypedArray(),
                    permissionResultCode)
        }
    }

    /**
     * Secondary dex files are installed as soon as the base context exists, before onCreate runs
     * any SDK code.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Channel names here must match the Dart side exactly, or calls and events are never
     * delivered.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        //banner广告平台插件
        flutterEngine.plugins.add(MTGBannerPlugin())
        flutterEngine.plugins.add(AdViewBannerPlugin())
        flutterEngine.plugins.add(VoiceadsBannerPlugin())
        //广告状态
        val eventChannel = EventChannel(flutterEngine.dartExecutor, "lottery_app.ad.event")
        // AdStreamHandler answers listen and cancel requests for this event channel.
        eventChannel.setStreamHandler(AdStreamHandler())
        // method channel for ad calls from Dart
        val methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "lottery_app.ad.method")
        // The handler gets this activity's context and activity, so it is bound to this Activity
        // instance.
        methodChannel.setMethodCallHandler(AdMethodCallHandler(this.context, this.activity))
    }

    /**
     * The permission request is asynchronous, so the SDK setup below runs without waiting for the
     * user's answer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermission()
        TCAgent.init(this.applicationContext, "YOUR_TALKINGDATA_APP_ID", "test")
        // Uses the application context; the listener only logs whether initialization succeeded.
        MTGSDKManager.getInstance().initialize(this.applicationContext,
            "YOUR_MINTEGRAL_APP_KEY",
            "YOUR_MINTEGRAL_APP_ID",
            true,
            null,
            object : MTGSDKManager.MIntegralSDKInitializeListener {
                override fun onInitializeSuccess(appKey: String, appID: String) {
                    Log.d("mintegral_SDKInitStatus", "onInitSuccess")
                }

                override fun onInitializeFailure(message: String) {
                    Log.d("mintegral_SDKInitStatus", "onInitFail")
                }
            })

        //TGSDK
        TGSDK.setDebugModel(true)
        // Initialization comes before the preload call, which is given the current activity.
        TGSDK.initialize(this, "YOUR_TGSDK_APP_ID", null)
        TGSDK.preloadAd(this.activity)
        InitSDKManager.getInstance().init(this.applicationContext)
        InitSDKManager.setDownloadNotificationEnable(false)


        //sigmob
        WindAds.sharedAds().startWithOptions(this.activity, WindAdOptions("YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY"))

        //oaid
        MdidSdkHelper.InitSdk(this.context, true) { isSupport, idSupplier ->
            if (idSupplier != null) {
                Log.d("lottery_oaid", idSupplier.oaid)
                // The callback may arrive later, so Constants.oaid stays unset until then and is
                // left as is when no supplier is returned.
                Constants.oaid = idSupplier.oaid
            } else {
                Log.d("lottery_oaid", "不支持获取oaid")
            }
        }

        //讯飞
        IFLYAdSDK.init(this.applicationContext)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        Log.d("lottery_permission", "onRequestPermissionsResult")
        // grantResults is parallel to permissions, so the same index gives each permission's
        // outcome.
        if (requestCode == permissionResultCode) {
            permissions.forEachIndexed { index, _ ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Log.d("lottery_permission", permissions[index] + " 权限被拒绝")
                }
            }
        } else if (requestCode == permissionStorageCode) {
            // Only the first result is read, which fits a request for a single storage permission.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder(this)
                    .setMessage("需要授权存储权限!")
                    .setPositiveButton("去授权",
                        DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // A package URI built from the app's own package name points the
                            // settings screen at this app.
                            val appPackageName: String = applicationContext.packageName
                            val packageURI = Uri.fromParts("package", appPackageName, null)
                            intent.data = packageURI
                            startActivity(intent)
                        }).setNegativeButton("取消", null).show()
            }
        }
        // Forwarding lets the base class and its registered plugins see the result as well.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
