/*
 * Lazily creates one shared HttpAdRequester and returns that same instance to every caller, from
 * any thread.
 */
package com.pelnotra.yomobads.network;

import java.util.concurrent.atomic.AtomicReference;

public class AdRequesterHolder {
    private static final AtomicReference<AdRequester> requesterRef = new AtomicReference<>();

    public static AdRequester getRequester() {
        do {
            AdRequester requester = requesterRef.get();
            if (requester != null) {
                return requester;
            }
            requester = new HttpAdRequester();
            // If another thread stored a requester first, this compare-and-set fails and the next
            // loop pass returns the stored one; the instance built here is dropped.
            if (requesterRef.compareAndSet(null, requester)) {
                return requester;
            }
        } while (true);
    }
}
