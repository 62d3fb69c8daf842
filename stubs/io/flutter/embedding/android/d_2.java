// Stand-in for Flutter's FlutterActivity (obfuscated name): no engine or Dart runs, it only joins what the app registers.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.a_2;

public class d_2 extends Activity {
    private a_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new a_2();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(a_2 flutterEngine) {
    }

    public a_2 getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
