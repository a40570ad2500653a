/*
 * Starts three analytics services from one Activity and forwards each game event to all of them
 * under the event type's toString name.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class AnalyzeHelper
{
    static final String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";
    static final String umengAppId = "YOUR_UMENG_APP_KEY";

    private AppEventsLogger faceBookLogger;
    private Context appContext;

    public AnalyzeHelper(Activity app)
    {
        // Everything keeps the application context, so the helper does not keep a reference to the
        // passed Activity.
        appContext = app.getApplicationContext();

        faceBookLogger = AppEventsLogger.newLogger(app.getApplicationContext());

        AppsFlyerLib.getInstance().startTracking(app.getApplication(), appsFlyerKey);

        // Umeng is set up for its game scenario here so that sendEvent can report through
        // UMGameAgent.
        UMConfigure.init(app.getApplicationContext(),umengAppId, "googlePlay", 0, "test");

        UMGameAgent.init(app.getApplicationContext());
        UMGameAgent.setScenarioType(app.getApplicationContext(), MobclickAgent.EScenarioType.E_UM_GAME);
    }

    public void sendEvent(GameEventType eventType)
    {
        faceBookLogger.logEvent(eventType.toString());
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // AppsFlyer receives each event with a fixed value entry of 1, while the other two
        // services get only the event name.
        eventValue.put("value", 1);
        AppsFlyerLib.getInstance().trackEvent(appContext,eventType.toString(), eventValue);

        UMGameAgent.onEvent(appContext,eventType.toString());
    }
}
