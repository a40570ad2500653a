package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Cocos2d-x's game activity, the engine's own code: a plain Activity. There is no GL
 * thread here, so runOnGLThread runs its Runnable on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        Log.i("Cocos2dxActivity", "runOnGLThread");
        runOnUiThread(runnable);
    }
}
