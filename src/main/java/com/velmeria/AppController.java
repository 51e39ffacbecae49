/*
 * Application subclass that stores itself in a static field and lazily creates one Volley request
 * queue; screens call getInstance() and then addToRequestQueue(). Because it extends
 * ImageLoaderApplication, super.onCreate() sets up the image loader before instance is assigned.
 */
package com.velmeria;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends ImageLoaderApplication {
    private RequestQueue requestQueue;
    private static AppController instance;
    public static final String TAG = AppController.class
            .getSimpleName();

    public static synchronized AppController getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this assignment has run.
        instance = this;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
