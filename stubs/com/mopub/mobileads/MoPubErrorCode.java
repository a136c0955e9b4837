// Stand-in for the MoPub SDK's error codes: with no network nothing fails here, so it has none.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
