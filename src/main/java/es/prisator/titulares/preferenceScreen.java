/*
 * Edits the app's settings, kept in the default shared preferences that TitularesTest.preferir
 * also writes.
 */
package es.prisator.titulares;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen opened from the options menu and the config1 button. pruebaListView reads the
 * chosen values only in onCreate.
 */
public class preferenceScreen extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The resource defines five entries, keyed listPref to listPref4, as PantallasTest checks.
		addPreferencesFromResource(R.xml.preferences);
	}

}
