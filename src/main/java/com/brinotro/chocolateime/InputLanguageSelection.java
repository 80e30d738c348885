/*
 * Shows one checkbox per language built from a fixed code list. A box is ticked when its code
 * appears in the comma-separated "selected_languages" preference, and the ticked codes are written
 * back to that preference when the screen pauses. onCreate and onPause both rely on preference i
 * on the screen matching languageItems entry i, so the screen must hold only the checkboxes added
 * here. buildLanguageList turns codes into LocaleItem entries, dropping excluded, unsupported and
 * repeated-language codes; localeToCode turns a Locale back into the stored form.
 */
package com.brinotro.chocolateime;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.g8251.y1920.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Displays a list of languages, allowing the user to select the
 * enabled languages.
 */
public class InputLanguageSelection extends PreferenceActivity {

    /**
     * Raw list of LocaleItem in checkbox order; onPause indexes it by preference position.
     */
    private ArrayList languageItems = new ArrayList();
    private String selectedLanguages;
    private static final String[] excludedLanguages = {"ko", "ja"}; // languages not offered in this list

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.xml.language_prefs);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        selectedLanguages = prefs.getString("selected_languages", "");

        // An empty preference splits into one empty string, which matches no code, so every box
        // starts unticked.
        String[] languageList = selectedLanguages.split(",");

        languageItems = buildLanguageList();
        PreferenceGroup parent = getPreferenceScreen();
        for (int i = 0; i < languageItems.size(); i++) {
            CheckBoxPreference pref = new CheckBoxPreference(this);
            Locale locale = ((LocaleItem) languageItems.get(i)).locale;
            // Chinese variants show the full display name, including the region, so simplified and
            // traditional stay distinct; other languages show only the language name.
            if (locale.equals(Locale.SIMPLIFIED_CHINESE) 
                || locale.equals(Locale.TRADITIONAL_CHINESE) ) {
            	pref.setTitle(InputView.capitalize(locale.getDisplayName(locale)));
            } else {
            	pref.setTitle(InputView.capitalize(locale.getDisplayLanguage(locale)));
            }
            pref.setChecked(isLocaleSelected(locale, languageList));
            if (hasDictionary(locale)) pref.setSummary(R.string.has_dictionary);
            parent.addPreference(pref);
        }
    }

    /**
     * True when the locale's code equals any entry ignoring case; for example, Locale zh_CN
     * matches "ZH_cn".
     */
    private boolean isLocaleSelected(Locale locale, String[] languageList) {
        boolean selected = false;
        String lang = localeToCode(locale);
        for (int j = 0; j < languageList.length; j++) {
            if (lang.equalsIgnoreCase(languageList[j])) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    private boolean hasDictionary(Locale locale) {
        boolean has = false;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale saveLocale = conf.locale;
        
        conf.locale = locale;
        res.updateConfiguration(conf, null);
        conf.locale = saveLocale;
        res.updateConfiguration(conf, null);
        
        return has;
    }

    /**
     * Builds "language_COUNTRY": Locale("zh", "CN") gives "zh_CN" and Locale("en") gives "en".
     */
    private String localeToCode(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return language + (TextUtils.isEmpty(country) ? "" : "_" + country);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves on every pause, so leaving the screen in any way keeps the current ticks; commit
     * writes synchronously.
     */
    @Override
    protected void onPause() {
        super.onPause();

        PreferenceGroup parent = this.getPreferenceScreen();
        int preferenceCount = parent.getPreferenceCount();
        String selectedLanguages = "";
        for (int i = 0; i < preferenceCount; i++) {
            // Expects every preference on the screen to be a CheckBoxPreference added in onCreate;
            // any other entry would fail this cast or misalign the index into languageItems.
            CheckBoxPreference chkPref = (CheckBoxPreference) parent.getPreference(i);
            if (chkPref.isChecked()) {
                LocaleItem item = (LocaleItem) languageItems.get(i);
                Locale locale = item.locale;
                // Each ticked code gets a trailing comma, for example "en,zh_CN,"; String.split in
                // onCreate drops the trailing empty piece.
                selectedLanguages += localeToCode(locale) + ",";
            }
        }
        // With nothing ticked, null is stored instead of an empty string.
        if (selectedLanguages.length() < 1) selectedLanguages = null;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor e = prefs.edit();
        e.putString("selected_languages", selectedLanguages);
        e.commit();
    }

    ArrayList buildLanguageList() {
        String[] languageList = {"zh_CN", "en"};
        // Normalize the built-in language codes and sort them.
        LanguageResolver.normalizeLanguageCodes(languageList);
        Arrays.sort(languageList);

        // Resolve language codes to displayed languages and locales.
        ArrayList localeList = new ArrayList();
        LocaleItem[] resolvedLocaleList = new LocaleItem[languageList.length];
        int localeCount = 0;
        for (int i = 0 ; i < languageList.length; i++) {
            String lang = languageList[i];
            int len = lang.length();
            Locale locale;
            // Only two-letter or five-letter codes pass; for "zh_CN" the language is "zh" and the
            // country is "CN", taken from positions 3 to 5.
            if (len != 5 && len != 2)
                continue;
            String language = lang.substring(0, 2);
            if (len == 5) {
                String country = lang.substring(3, 5);
                locale = new Locale(language, country);
            } else {
                locale = new Locale(language);
            }

            // Exclude languages that are not relevant to LatinIME
            if (containsIgnoreCase(excludedLanguages, language))
                continue;
            
            if ( !LanguageResolver.isSupportedLanguage( language ) ) {
            	continue;
            }

            // Sorting puts codes of the same language next to each other, so comparing with the
            // previous kept entry drops later codes of a language already listed; zh_CN and zh_TW
            // bypass that check.
            if (localeCount == 0) {
                // The first entry is always added
                resolvedLocaleList[localeCount++] = 
                	new LocaleItem(InputView.capitalize(locale.getDisplayName(locale)), locale);
            } else if ( lang.equals("zh_CN") 
            			|| lang.equals("zh_TW") ) {
            	// Chinese locales keep their display name unchanged
            	resolvedLocaleList[localeCount++] = new LocaleItem(locale.getDisplayName(locale), locale);
            } else {
                // Skip entries with the same language as the previous one
                if (!resolvedLocaleList[localeCount - 1].locale.getLanguage().equals(language) 
                		&& !lang.equals("zz_ZZ")) { // "zz_ZZ" is a pseudo locale and is skipped
                    String displayName = 
                    	InputView.capitalize(locale.getDisplayName(locale));
                    resolvedLocaleList[localeCount++] = new LocaleItem(displayName, locale);
                }
            }
        }
        // resolvedLocaleList is sized for every input code, so only the first localeCount slots
        // are copied out.
        for (int i = 0; i < localeCount; i++) {
            localeList.add(resolvedLocaleList[i]);
        }

        return localeList;
    }

    // Case-insensitive check whether the list contains the key
    private boolean containsIgnoreCase(String[] list, String key) {
        boolean result = false;
        for (int i = 0; i < list.length; i++) {
            String element = list[i];
            if (element.equalsIgnoreCase(key)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
