package com.velmeria;

import c.a.a.a.o;
import c.a.a.q;
import c.a.a.r;

/**
 * Application subclass whose onCreate also runs the loader setup in ImageLoaderApplication before
 * recording the instance.
 */
public class AppController extends ImageLoaderApplication {
    private r requestQueue;
    private static AppController instance;
    public static final String TAG = AppController.class
            .getSimpleName();

    public static synchronized AppController getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application has been created.
        instance = this;
    }

    public r getRequestQueue() {
        // Built on the first call and reused for every later request.
        if (requestQueue == null) {
            requestQueue = o.a(getApplicationContext());
        }

        return requestQueue;
    }


    public <T> void addToRequestQueue(q<T> req) {
        req.b(TAG);
        getRequestQueue().a(req);
    }
}
