package com.brinotro.chocolateime;

import android.content.res.Resources;

import cn.g8251.y1920.R;

public class KeyLabelIds {

    /**
     * Returns the display label for one of a fixed set of special key codes, or null for any other
     * code. ic must be non-null because it is dereferenced before the key code is examined.
     * resources must be non-null for the go-back, enter and smart-mode keys, which read their
     * labels from string resources.
     */
    public static String getKeyLabel(InputContext ic, Resources resources, int primaryCode) {
        String result = null;
        // This call runs for every key code, including codes that end up returning null, so a null
        // ic throws even when no label would be produced. Its return value is not stored.
        ic.getLanguageType();
        // Every inner switch below selects on this value, which is always CS_LANG_CHS here and
        // does not depend on ic.
        LanguageType languageType = LanguageType.CS_LANG_CHS;
        // The key code is used unchanged as the switch selector; no remapping happens between
        // primaryCode and keyIndex.
        int keyIndex = primaryCode;

        // Cases are grouped by key function and then by language. A code missing from this switch
        // falls to the outer default and yields null, so adding a new special key means adding a
        // case here as well as its strings.
        switch (keyIndex) {

        // symbol keyboard switch keys
        case -117:
        // Both symbol-switch codes share one label. Changing the text for one also changes it for
        // the other unless the cases are split.
        case -103:
            // These labels are string literals rather than resources. Only simplified and
            // traditional Chinese get their own text; every other language gets the same fallback
            // literal.
            switch (languageType) {
            case CS_LANG_CHS:
                result = "符号";
                break;

            case CS_LANG_CHT:
                result = "符號";
                break;

            default:
                result = "#@:)";
                break;
            }
            break;

        // number keyboard switch key
        case -111:
            // These are literal strings as well, so editing the resource files has no effect on
            // this key. Languages other than the two Chinese variants all show the fallback.
            switch (languageType) {
            case CS_LANG_CHS:
                result = "数字";
                break;

            case CS_LANG_CHT:
                result = "數位";
                break;

            default:
                result = "Num";
                break;
            }
            break;

        // pinyin keyboard switch key
        case -109:
            // Simplified Chinese has no case of its own and reaches the default. So it shares "拼音"
            // with every non-Chinese language, and only traditional Chinese gets a different
            // label.
            switch (languageType) {
            case CS_LANG_CHT:
                result = "注音";
                break;

            default:
                result = "拼音";
                break;
            }
            break;

        // go back key
        case -110:
            // Each listed language reads its own resource id. Any language not listed, including
            // ones added to LanguageType later, gets the English resource from the default branch.
            // Resources.getString throws Resources.NotFoundException if an id has no value for the
            // active configuration.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_go_back);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_go_back);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_go_back);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_go_back);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_go_back);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_go_back);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_go_back);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_go_back);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_go_back);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_go_back);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_go_back);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_go_back);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_go_back);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_go_back);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_go_back);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_go_back);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_go_back);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_go_back);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_go_back);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_go_back);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_go_back);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_go_back);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_go_back);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_go_back);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_go_back);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_go_back);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_go_back);
                break;
            
            // The resource prefix for this language is "hin", not a two-letter code, so ids here
            // cannot be derived mechanically from a language code.
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_go_back);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_go_back);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_go_back);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_go_back);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_go_back);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_go_back);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_go_back);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_go_back);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_go_back);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_go_back);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_go_back);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_go_back);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_go_back);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_go_back);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_go_back);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_go_back);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_go_back);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_go_back);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_go_back);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_go_back);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_go_back);
                break;
                
            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_go_back);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_go_back);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_go_back);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_go_back);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_go_back);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_go_back);
                break;

            // The prefix "ce" is used as it stands for this language. Keep it in step with the
            // resource names rather than renaming it to match a pattern.
            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_go_back);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_go_back);
                break;

            // The prefix "in" is used for this language. The string resource names must match this
            // prefix exactly.
            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_go_back);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_go_back);
                break;

            // This fallback also covers any language constant that has no case above.
            default:
                result =  resources.getString(R.string.en_key_label_go_back);
                break;
            }
            break;

        // enter key in "send" mode
        case -205:
            // The language list here matches the go-back list. Adding a language means adding a
            // case to every resource-backed switch (go-back, the four enter variants, confirm and
            // smart mode); otherwise that key silently falls back to English.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_send);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_send);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_send);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_send);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_send);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_send);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_send);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_send);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_send);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_send);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_send);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_send);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_send);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_send);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_send);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_send);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_send);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_send);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_send);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_send);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_send);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_send);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_send);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_send);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_send);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_send);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_send);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_send);
                break;

            // Hinglish again uses the "hin" prefix. The order of cases does not matter, because
            // each case ends with break.
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_send);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_send);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_send);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_send);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_send);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_send);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_send);
                break;

            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_send);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_send);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_send);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_send);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_send);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_send);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_send);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_send);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_send);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_send);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_send);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_send);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_send);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_send);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_send);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_send);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_send);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_send);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_send);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_send);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_send);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_send);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_send);
                break;

            // Languages without a case get the English "send" text.
            default:
                result =  resources.getString(R.string.en_key_label_enter_send);
                break;
            }
            break;

        // enter key in "done" mode
        case -203:
            // Same structure as the send switch, but with the enter_done resources. Keep the two
            // lists in step.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_done);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_done);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_done);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_done);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_done);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_done);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_done);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_done);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_done);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_done);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_done);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_done);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_done);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_done);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_done);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_done);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_done);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_done);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_done);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_done);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_done);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_done);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_done);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_done);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_done);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_done);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_done);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_done);
                break;
            
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_done);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_done);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_done);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_done);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_done);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_done);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_done);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_done);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_done);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_done);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_done);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_done);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_done);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_done);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_done);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_done);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_done);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_done);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_done);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_done);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_done);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_done);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_done);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_done);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_done);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_done);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_done);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_done);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_done);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_done);
                break;

            default:
                result =  resources.getString(R.string.en_key_label_enter_done);
                break;
            }
            break;

        // enter key in "next" mode
        case -202:
            // Same structure, using the enter_next resources.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_next);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_next);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_next);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_next);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_next);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_next);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_next);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_next);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_next);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_next);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_next);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_next);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_next);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_next);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_next);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_next);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_next);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_next);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_next);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_next);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_next);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_next);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_next);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_next);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_next);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_next);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_next);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_next);
                break;
            
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_next);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_next);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_next);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_next);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_next);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_next);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_next);
                break;
               
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_next);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_next);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_next);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_next);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_next);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_next);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_next);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_next);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_next);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_next);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_next);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_next);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_next);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_next);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_next);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_next);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_next);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_next);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_next);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_next);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_next);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_next);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_next);
                break;

            default:
                result =  resources.getString(R.string.en_key_label_enter_next);
                break;
            }
            break;

        // enter key in "go" mode
        case -201:
            // Same structure, using the enter_go resources.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_go);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_go);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_go);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_go);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_go);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_go);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_go);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_go);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_go);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_go);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_go);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_go);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_go);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_go);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_go);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_go);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_go);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_go);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_go);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_go);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_go);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_go);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_go);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_go);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_go);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_go);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_go);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_go);
                break;

            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_go);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_go);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_go);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_go);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_go);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_go);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_go);
                break;

            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_go);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_go);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_go);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_go);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_go);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_go);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_go);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_go);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_go);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_go);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_go);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_go);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_go);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_go);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_go);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_go);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_go);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_go);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_go);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_go);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_go);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_go);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_go);
                break;

            default:
                result =  resources.getString(R.string.en_key_label_enter_go);
                break;
            }
            break;
            
        // enter key in "confirm" mode
        case 10:
            // Same structure, using the enter_confirm resources. Languages without a case get the
            // English confirm text.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_confirm);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_confirm);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_confirm);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_confirm);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_confirm);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_confirm);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_confirm);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_confirm);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_confirm);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_confirm);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_confirm);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_confirm);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_confirm);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_confirm);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_confirm);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_confirm);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_confirm);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_confirm);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_confirm);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_confirm);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_confirm);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_confirm);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_confirm);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_confirm);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_confirm);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_confirm);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_confirm);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_confirm);
                break;
                
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_confirm);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_confirm);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_confirm);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_confirm);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_confirm);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_confirm);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_confirm);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_confirm);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_confirm);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_confirm);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_confirm);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_confirm);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_confirm);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_confirm);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_confirm);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_confirm);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_confirm);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_confirm);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_confirm);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_confirm);
                break;
                
            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_confirm);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_confirm);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_confirm);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_confirm);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_confirm);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_confirm);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_confirm);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_confirm);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_confirm);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_confirm);
                break;

            default:
                result =  resources.getString(R.string.en_key_label_enter_confirm);
                break;
            }
            break;

        // smart mode switch key
        case -116:
            // This list has no simplified or traditional Chinese case, unlike the go-back and
            // enter switches. Both Chinese variants therefore reach the default and show the
            // English smart-mode label.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_smart_mode);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_smart_mode);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_smart_mode);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_smart_mode);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_smart_mode);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_smart_mode);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_smart_mode);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_smart_mode);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_smart_mode);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_smart_mode);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_smart_mode);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_smart_mode);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_smart_mode);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_smart_mode);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_smart_mode);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_smart_mode);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_smart_mode);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_smart_mode);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_smart_mode);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_smart_mode);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_smart_mode);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_smart_mode);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_smart_mode);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_smart_mode);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_smart_mode);
                break;
                
             // The leading-space indentation differs from the surrounding cases but has no effect;
             // this case follows the same pattern and uses the "hin" prefix.
             case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_smart_mode);
                break;
                
            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_smart_mode);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_smart_mode);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_smart_mode);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_smart_mode);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_smart_mode);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_smart_mode);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_smart_mode);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_smart_mode);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_smart_mode);
                break;

            case CS_LANG_KANNADA:
               result =  resources.getString(R.string.kn_key_label_smart_mode);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_smart_mode);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_smart_mode);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_smart_mode);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_smart_mode);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_smart_mode);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_smart_mode);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_smart_mode);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_smart_mode);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_smart_mode);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_smart_mode);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_smart_mode);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_smart_mode);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_smart_mode);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_smart_mode);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_smart_mode);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_smart_mode);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_smart_mode);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_smart_mode);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_smart_mode);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_smart_mode);
                break;

            // This branch is reached for the Chinese languages and for any language without a case
            // above.
            default:
                result =  resources.getString(R.string.en_key_label_smart_mode);
                break;
            } //smart mode label
            break;
            
        // Key codes not handled above leave result as null. Callers must treat null as "no special
        // label" and supply their own text.
        default:
            break;
        }
        // The result is null only when the key code matched no case. Every matched code assigns a
        // value, either a literal or a resource string.
        return result;
    }
}
