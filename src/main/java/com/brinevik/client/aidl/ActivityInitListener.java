package com.brinevik.client.aidl;

/**
 * Told once the host's animation service is connected.
 */
public interface ActivityInitListener {
	void activityinit();
}
