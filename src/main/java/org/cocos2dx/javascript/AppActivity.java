package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

import org.cocos2dx.lib.Cocos2dxActivity;

import io.draladex.masterfish.MoPubHelper;

/**
 * The game's main activity. The game's scripts reach it through app, and its ads through
 * MoPubHelper, whose banner sits at the bottom of the screen.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;

        FrameLayout frameLayout = new FrameLayout(this);
        MoPubView adview = new MoPubView(this);
        float density = getResources().getDisplayMetrics().density;
        // 320x50 dp, the banner's size, centred at the bottom.
        frameLayout.addView(adview, new FrameLayout.LayoutParams((int) (320 * density + 0.5f),
                (int) (50 * density + 0.5f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(frameLayout);

        MoPubHelper.init(this, adview);
    }
}
