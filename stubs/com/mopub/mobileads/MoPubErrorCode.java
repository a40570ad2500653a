package com.mopub.mobileads;

/**
 * Stand-in for MoPub's load error codes (outside ad SDK).
 */
public enum MoPubErrorCode {
    NO_FILL
}
