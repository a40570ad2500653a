package com.jalmetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evveza.adsdk.YYSDK;

import org.cocos2dx.javascript.AppActivity;

/**
 * The app's splash: starts the ad SDK and shows its splash ad, then opens the game screen. When
 * the SDK's core cannot be loaded, the game opens at once.
 */
public class SplashActivity extends Activity {

    static final String appid = "YOUR_YYSDK_APP_ID";
    static final String appkey = "YOUR_YYSDK_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YYSDK sdk = YYSDK.getInstance();
        try {
            sdk.init(this, appid, appkey);
        } catch (RuntimeException e) {
            Log.e("SplashActivity", "ad sdk: " + e.getMessage());
        }

        Runnable openGame = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, AppActivity.class));
                finish();
            }
        };
        if (sdk.isReady()) {
            sdk.showSplashAd(this, openGame);
        } else {
            openGame.run();
        }
    }
}
