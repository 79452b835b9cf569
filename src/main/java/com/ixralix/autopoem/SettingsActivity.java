/*
 * The whole screen is built from R.xml.settings, and the preference framework saves each change
 * itself, so no code here reads or writes values.
 */
package com.ixralix.autopoem;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Speech settings, kept in the default shared preferences that ChatSettings reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
