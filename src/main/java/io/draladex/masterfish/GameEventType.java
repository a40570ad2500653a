package io.draladex.masterfish;

/**
 * The game events that AnalyzeHelper sends; each is sent under its name.
 */
public enum GameEventType {
    BANNER_LOAD_SUCCESS,
    BANNER_LOAD_FAILED,
    BANNER_CLICKED,
    REWARDEDVEDIO_LOAD_SUCCESS,
    REWARDEDVEDIO_LOAD_FAILED,
    REWARDEDVEDIO_PLAY_START,
    REWARDEDVEDIO_CLICKED,
    REWARDEDVEDIO_PLAY_CANCEL,
    REWARDEDVEDIO_ON_REWARDED
}
