/*
 * Reads the chat speech options once, when the object is built. Each preference key is taken from
 * a string resource and its value from the default shared preferences, so later changes are not
 * seen until create is called again.
 */
package com.ixralix.autopoem;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ChatSettings {
	private static ChatSettings instance;

	private String speakModeSwitchKey;
	private String speakModeChooseKey;
	private String speedKey;
	private String textChatSpeakSwitchKey;

	private Boolean speakModeSwitch;
	private String speakMode;
	private String speed;

	private Boolean textChatSpeakSwitch;

	public ChatSettings(Context context) {
		loadSettings(context);
	}

	/**
	 * Every call builds a fresh object from the current preferences and replaces the static
	 * instance, so callers get a new snapshot each time.
	 */
	public static ChatSettings create(Context context) {
		ChatSettings.instance = new ChatSettings(context);
		return ChatSettings.instance;
	}

	private void loadSettings(Context context) {
		speakModeSwitchKey = context.getResources().getString(
				R.string.speak_mode_switch_key);
		speakModeChooseKey = context.getResources().getString(
				R.string.speak_mode_choose_key);
		speedKey = context.getResources().getString(R.string.speed_value_key);
		textChatSpeakSwitchKey = context.getResources().getString(
				R.string.textchat_speak_switch_key);

		SharedPreferences appPrefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// If a preference was never set, both switches default to true, the speak mode to "0" and
		// the speed to "4".
		speakModeSwitch = appPrefs.getBoolean(speakModeSwitchKey, true);
		// Mode and speed are kept as strings; SpeechAdActivity.speak parses the mode as an integer
		// and passes the speed to the synthesizer as given.
		speakMode = appPrefs.getString(speakModeChooseKey, "0");
		speed = appPrefs.getString(speedKey, "4");
		textChatSpeakSwitch = appPrefs.getBoolean(textChatSpeakSwitchKey, true);
	}

	public Boolean getSpeakModeSwitch() {
		return speakModeSwitch;
	}

	public String getSpeakMode() {
		return speakMode;
	}

	public String getSpeed() {
		return speed;
	}

	public Boolean getTextChatSpeakSwitch() {
		return textChatSpeakSwitch;
	}
}
