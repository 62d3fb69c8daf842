package com.example.lottery_app;

import io.flutter.plugin.common.EventChannel;

/**
 * The stream handler of the event channel "lottery_app.ad.event": while Dart listens, every value
 * given to send reaches Dart's sink as it is.
 */
public class AdStreamHandler implements EventChannel.StreamHandler {
    private static EventChannel.EventSink _events;

    public static void send(Object event) {
        EventChannel.EventSink events = _events;
        if (events != null) {
            events.success(event);
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        _events = events;
    }

    @Override
    public void onCancel(Object arguments) {
        _events = null;
    }
}
