package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics agent (outside analytics service): only its scenario types.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_GAME
    }
}
