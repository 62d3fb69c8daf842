package com.example.lottery_app;

import d.a.c.a.c_2;

/**
 * The stream handler of the event channel "lottery_app.ad.event": while Dart listens, every value
 * given to send reaches Dart's sink as it is.
 */
public class AdStreamHandler implements c_2.d {
    private static c_2.b _events;

    public static void send(Object event) {
        c_2.b events = _events;
        if (events != null) {
            events.success(event);
        }
    }

    @Override
    public void onListen(Object arguments, c_2.b events) {
        _events = events;
    }

    @Override
    public void onCancel(Object arguments) {
        _events = null;
    }
}
