package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for Cocos2d-x's bridge into the game's script engine. There is no script engine here:
 * evalString logs the script it is given.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
