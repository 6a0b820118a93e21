/*
 * Android service with no behaviour beyond the base class; onBind returns null, so no client ever
 * receives a binder from it.
 */
package com.welderel.magazine.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

public class MagazineService extends Service {

    public MagazineService() {
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
