package com.mopub.common;

/**
 * Stand-in for MoPub's reward (outside ad SDK): what a completed rewarded video hands on.
 */
public class MoPubReward {
}
