package com.brinotro.chocolateime;

import android.content.res.Resources;

import cn.g8251.y1920.R;

/*
 * Key label helpers: the stroke character lookup, the symbol page and ellipsis labels,
 * the palette colour lookup, and the full-width and T9 digit string conversions.
 *
 * Used here and declared with the rest of the class:
 *   private static final int[] candidateBlockColors;
 */
public class KeyLabelIds {

    public static String getSymbolPageLabel(InputContext codeService, Resources res) {
        int lid = 0;
        codeService.getLanguageType();
        // The switch always sees CS_LANG_CHS here, so it resolves to symbols_page_chinese whatever
        // getLanguageType() reports.
        LanguageType type = LanguageType.CS_LANG_CHS;

        switch (type) {
            case CS_LANG_ARABIC:
                lid = R.string.symbols_page_arabic;
                break;
            case CS_LANG_PERSIAN:
                lid = R.string.symbols_page_persian;
                break;
            case CS_LANG_HINDI:
                lid = R.string.symbols_page_hindi;
                break;
            case CS_LANG_LAO:
                lid = R.string.symbols_page_lao;
                break;
            case CS_LANG_KHMER:
                lid = R.string.symbols_page_khmer;
                break;
            case CS_LANG_GUJARATI:
                lid = R.string.symbols_page_gujarati;
                break;
            case CS_LANG_MYANMAR:
                lid = R.string.symbols_page_myanmar;
                break;
            case CS_LANG_PUNJABI:
                lid = R.string.symbols_page_punjabi;
                break;
            case CS_LANG_CHT:
            case CS_LANG_CHS:
                lid = R.string.symbols_page_chinese;
                break;
            case CS_LANG_VIETNAMESE:
                lid = R.string.symbols_page_vietnamese;
                break;
            case CS_LANG_THAI:
                lid = R.string.symbols_page_thai;
                break;
            default:
                lid = R.string.symbols_page_latin_more;
                break;
        }

        String ret = null;
        // Returns null when no Resources are given.
        if (lid > 0 && res != null) {
            ret = res.getString(lid);
        }

        return ret;
    }

    /**
     * Returns null for null input and an equal-length string otherwise.
     */
    public static String toFullWidth(String src) {
        if (src != null) {
            char[] chars = src.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                if (    (chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z')) {
                    // Adding 0xFEE0 moves an ASCII letter into the full-width forms block, e.g.
                    // 'A' (0x41) becomes 'Ａ' (0xFF21); digits and punctuation stay unchanged.
                    chars[i] += 0x00FEE0;
                }
            }

            src = String.valueOf(chars);
        }

        return src;
    }

    public static String toT9Digits(String key) {
        String ret = null;
        // Null or empty input yields null rather than an empty string.
        if (key != null && key.length() > 0) {
            ret = "";
            char ch;
            for (int i = 0; i < key.length(); ++i) {
                ch = key.toLowerCase().charAt(i);

                // Letters follow the phone keypad groups, with 7 and 9 each covering four letters;
                // anything outside a..z is dropped, so "Ab1" gives "22".
                if (ch >= 'a' && ch <= 'c') {
                    ret += '2';
                } else if (ch >= 'd' && ch <= 'f') {
                    ret += '3';
                } else if (ch >= 'g' && ch <= 'i') {
                    ret += '4';
                } else if (ch >= 'j' && ch <= 'l') {
                    ret += '5';
                } else if (ch >= 'm' && ch <= 'o') {
                    ret += '6';
                } else if (ch >= 'p' && ch <= 's') {
                    ret += '7';
                } else if (ch >= 't' && ch <= 'v') {
                    ret += '8';
                } else if (ch >= 'w' && ch <= 'z') {
                    ret += '9';
                }
            }
        }
        return ret;
    }

    // return the stroke code of the predefined stroke key ('1'..'6')
    public static int getStrokeCharacter(int srtokeKeyId) {
        int stroke = 0;
        // The ids are the character codes of '1'..'6' (49..54); any other id returns 0.
        switch (srtokeKeyId) {
            case 49:
                stroke = 0x4E00; // heng "一"
                break;
            case 50:
                stroke = 0x4E28; // shu "丨"
                break;
            case 51:
                stroke = 0x4E3F; // pie "丿"
                break;
            case 52:
                stroke = 0x4E36; // dian "丶"
                break;
            case 53:
                stroke = 0x4E5B; // zhe "乛"
                break;
            case 54:
                // Key '6' stands for any stroke and maps to the full-width question mark.
                stroke = 0xFF1F; // any stroke "？"
                break;
        }

        return stroke;
    }

    public static String getEllipsisLabel(InputContext codeService) {
        String ellipsis = null;
        codeService.getLanguageType();
        // With the type fixed to CS_LANG_CHS, this method always returns null; only other
        // languages would get "...".
        LanguageType type = LanguageType.CS_LANG_CHS;

        switch (type) {
            case CS_LANG_CHS:
            case CS_LANG_CHT:
                break;
            default:
                ellipsis = "...";
                break;
        }

        return ellipsis;
    }

    public static int getPaletteColor(Resources rs, int pos) {
        // pos must be non-negative, since Java's % keeps the sign; larger values wrap, so with
        // five colours pos 7 picks index 2.
        pos = pos % candidateBlockColors.length;
        return rs.getColor(candidateBlockColors[pos]);
    }
}
