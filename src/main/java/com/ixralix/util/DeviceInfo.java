/*
 * Holds one static value for the whole process; it stays null until something assigns it.
 */
package com.ixralix.util;

/**
 * The device ID that SpeechAdActivity reads from the TelephonyManager at start.
 */
public class DeviceInfo {
	public static String deviceId;
}
