package com.velmeria;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import c.d.a.a.a.b.c_2;
import c.d.a.b.d_2;
import c.d.a.b.f_2;

public class ImageLoaderApplication extends Application {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }


    /**
     * Uses the application context, so the setup outlives any single activity.
     */
    public static void initImageLoader(Context context) {
        f_2.a_2 config = new f_2.a_2(context);
        config.b(3);
        config.b();
        config.a(new c_2());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.a(50 * 1024 * 1024);
        config.a(c.d.a.b.a.b_2.LIFO);
        config.c();

        d_2.a().a(config.a());
    }
}
