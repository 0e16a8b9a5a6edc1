/*
 * Holds state only, with no methods: a static lock and URI set shared by every instance, plus
 * per-instance context, handler, executor and three untyped maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.kb;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    /**
     * Being static, this one lock object is shared across all ImageManager instances in the
     * process.
     */
    static final Object lock = new Object();
    static HashSet loadedUris = new HashSet();

    Context context;
    Handler handler;

    kb internalCache;
    b imageLoader;
    ExecutorService executorService;
    /**
     * Raw Map types, so the key and value types are not fixed here.
     */
    Map imageMap;

    Map requestMap;
    Map resultMap;
}
