// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.Slog;

/**
 * Keeps the name of the current skin ("" is the default skin) and saves it in the preferences
 * file "skin", so it survives a restart. With the built-in strategy a skin named "night" makes
 * SkinCompatResources return the resource "<name>_night" wherever it exists.
 */
public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final String PREFS = "skin";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static volatile SkinCompatManager instance;

    private final SharedPreferences prefs;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable = true;
    private boolean skinWindowBackgroundEnable = true;
    private String curSkinName = "";

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(application);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /** Restores the skin saved by the last loadSkin. */
    public void loadSkin() {
        curSkinName = prefs.getString(KEY_SKIN_NAME, "");
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("Unsupported skin loader strategy: " + strategy);
            }
            return;
        }
        curSkinName = skinName == null ? "" : skinName;
        prefs.edit().putString(KEY_SKIN_NAME, curSkinName).apply();
        if (Slog.DEBUG) {
            Log.i("SkinCompatManager", "skin loaded: \"" + curSkinName + "\"");
        }
        if (listener != null) {
            // as the library, which loads a skin in the background: success comes in a later message
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    public String getCurSkinName() {
        return curSkinName;
    }
}
