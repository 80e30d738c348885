/*
 * STAND-IN. The real Engine wraps a native input engine (a JNI library with the *Native methods)
 * that this tree does not have. This stand-in keeps the class and member names and does the work
 * in plain Java, from a small table of pinyin syllables, words and stroke orders that it carries;
 * it loads no language databases.
 */
package com.brinotro.chocolateime;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Engine {

	/** Pinyin syllables and their characters, most common first. */
	private static final String SYLLABLES = "a:啊阿 ai:爱哎 an:安按 ba:吧八把爸 bai:白百 ban:办半班 bao:包报 bei:被北 "
			+ "ben:本 bi:比笔 bian:边变 bu:不部 cai:才菜 chang:长常 chi:吃 chu:出 ci:次词 da:大打 dao:到道 de:的得 "
			+ "di:地第 dian:点电 dong:东动 dou:都 dui:对 duo:多 er:二儿 fa:发法 fang:方 fei:飞 fen:分 feng:风 fu:夫服 "
			+ "gao:高 ge:个哥 gei:给 gong:工公 guo:国过 hai:还海 han:汉 hao:好号 he:和喝 hen:很 hou:后 hu:湖护 "
			+ "hua:话花 huan:欢换 hui:会回 jia:家加 jian:见间 jiao:叫 jin:今进 jing:经 jiu:就 kai:开 kan:看 ke:可 "
			+ "kuai:快 lai:来 lan:蓝 lao:老 le:了乐 li:里理 liang:两 lin:林 ling:零 liu:六 ma:吗妈马 me:么 mei:没美 "
			+ "men:们门 mi:米 ming:明名 na:那拿 nan:男难 ne:呢 neng:能 ni:你泥尼 nian:年 nin:您 ning:宁 niu:牛 "
			+ "nv:女 pa:怕 peng:朋 qi:起七 qian:前钱 qing:请 qu:去 ren:人认 ri:日 ru:如 san:三 shang:上 shao:少 "
			+ "shen:什 sheng:生 shi:是时十 shou:手 shu:书 shui:水 shuo:说 si:四 ta:他她 ti:题 tian:天 ting:听 "
			+ "tong:同 wai:外 wan:完 wang:王 wei:为 wen:问文 wo:我 wu:五 xi:喜西 xia:下 xian:现先 xiang:想 "
			+ "xiao:小 xie:谢 xin:新心 xing:行 xue:学 yang:样 yao:要 ye:也 yi:一以 yin:因 ying:应 yong:用 you:有友 "
			+ "yu:鱼 yuan:元 yue:月 zai:在再 zao:早 ze:则 zen:怎 zhang:张 zhao:找 zhe:这 zhen:真 zheng:正 "
			+ "zhi:只知 zhong:中 zhu:住 zi:子字 zong:总 zou:走 zui:最 zuo:做昨";

	/** Words, keyed by their syllables. */
	private static final String WORDS = "ni'hao:你好 zhong'guo:中国 wo'men:我们 ni'men:你们 shen'me:什么 xie'xie:谢谢 "
			+ "zai'jian:再见 peng'you:朋友 xue'sheng:学生 shi'jian:时间 zhi'dao:知道 ke'yi:可以 xian'zai:现在 "
			+ "ming'tian:明天 jin'tian:今天 zuo'tian:昨天 yi'qi:一起 gong'zuo:工作 dian'hua:电话 wen'ti:问题 "
			+ "shuo'hua:说话 kai'xin:开心 xi'huan:喜欢 shang'ban:上班 zhong'wen:中文";

	/** Characters and their strokes: 1 heng, 2 shu, 3 pie, 4 dian, 5 zhe. */
	private static final String STROKES = "一:1 二:11 三:111 十:12 王:1121 土:121 大:134 天:1134 人:34 木:1234 "
			+ "本:12341 口:251 日:2511 中:2512 田:25121 月:3511 山:252 小:234 水:2534 火:4334 我:3121534 "
			+ "你:3235234 好:531521 的:32511354 是:251112134 了:52 不:1324 在:132121 有:132511 个:342 上:211 "
			+ "下:124 子:521 女:531 他:32525 来:1431234";

	private static final String[] KEY_LETTERS = { "", "", "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz" };

	/** Fuzzy pairs as set by setPinyinFuzzyFlagNative: bit, one side, the other, an initial or a final. */
	private static final Object[][] FUZZY = {
		{ 1, "z", "zh", true }, { 2, "c", "ch", true }, { 4, "s", "sh", true }, { 8, "h", "f", true },
		{ 16, "n", "l", true }, { 256, "in", "ing", false }, { 512, "en", "eng", false },
		{ 1024, "an", "ang", false }, { 2048, "ian", "iang", false }, { 4096, "uan", "uang", false },
	};

	private static final Map<String, String> syllables = new LinkedHashMap<String, String>();
	private static final Map<String, String> words = new LinkedHashMap<String, String>();
	private static final Map<String, String> strokes = new LinkedHashMap<String, String>();
	static {
		for (String entry : SYLLABLES.split(" ")) {
			syllables.put(entry.split(":")[0], entry.split(":")[1]);
		}
		for (String entry : WORDS.split(" ")) {
			words.put(entry.split(":")[0], entry.split(":")[1]);
		}
		for (String entry : STROKES.split(" ")) {
			strokes.put(entry.split(":")[0], entry.split(":")[1]);
		}
	}

	/** The user's words learned while typing, keyed by their syllables ("ni'hao"). */
	private static final Map<String, Set<String>> userWords = new LinkedHashMap<String, Set<String>>();

	private static int fuzzyFlags;

	/** Learns a word the user composed, under its syllables ("ni'hao"). */
	public static void addUserWordNative(String syllables, String word) {
		if (!userDataEnabled) {
			return;
		}
		if (!userWords.containsKey(syllables)) {
			userWords.put(syllables, new LinkedHashSet<String>());
		}
		userWords.get(syllables).add(word);
	}

	/** Whether the word is one the user's dictionary learned. */
	public static boolean isUserWordNative(String word) {
		for (Set<String> learned : userWords.values()) {
			if (learned.contains(word)) {
				return true;
			}
		}
		return false;
	}

	public static void removeUserWordNative(String word) {
		for (Set<String> learned : userWords.values()) {
			learned.remove(word);
		}
	}

	public static void setPinyinFuzzyFlagNative(int flags) {
		fuzzyFlags = flags;
	}

	/** Whether the user's dictionary learns (it is closed while it is cleared). */
	private static boolean userDataEnabled = true;

	public void setUserDataEnabled(boolean enabled) {
		userDataEnabled = enabled;
	}

	/** Forgets every word the user's dictionary learned; it is opened anew, empty, and learns again. */
	public void clearUserData(Context context) {
		userWords.clear();
		userDataEnabled = true;
	}

	/** Whether the language is written in an Indic script, whose multitap the engine answers. */
	public static boolean isIndicLanguage(Language language) {
		switch (language) {
		case CS_LANG_HINDI:
		case CS_LANG_HINGLISH:
		case CS_LANG_BENGALI:
		case CS_LANG_ASSAMESE:
		case CS_LANG_GUJARATI:
		case CS_LANG_PUNJABI:
		case CS_LANG_MARATHI:
		case CS_LANG_NEPALI:
		case CS_LANG_ORIYA:
		case CS_LANG_TAMIL:
		case CS_LANG_TELUGU:
		case CS_LANG_KANNADA:
		case CS_LANG_MALAYALAM:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The multitap characters of a key for an Indic language, given the key pressed before it.
	 * Without the engine's language databases there is no answer: null, so the caller uses the
	 * key's resource labels.
	 */
	public static String indicQueryMultitapNative(int language, char lastKey, char key) {
		return null;
	}

	/** The id of the loaded language database: 0, none, so every language uses its default labels. */
	public static int getCurrentLDBIdNative() {
		return 0;
	}

	/**
	 * Splits keys into syllables. A key is a pinyin letter, a 9-key digit (any of its letters) or
	 * "'" (a syllable break); the last syllable may be unfinished. Each result lists the syllables
	 * of one reading, as spelled; the readings that make a word come first.
	 */
	public static List<String[]> splitNative(String keys) {
		List<String[]> readings = new ArrayList<String[]>();
		split(keys.toLowerCase(), spellings(), new ArrayList<String>(), readings);
		// Readings that make a word come first.
		List<String[]> sorted = new ArrayList<String[]>();
		for (String[] reading : readings) {
			Set<String> found = new LinkedHashSet<String>();
			if (reading.length > 1) {
				addWords(reading, 0, "", found);
			}
			sorted.add(found.isEmpty() ? sorted.size() : 0, reading);
		}
		return sorted;
	}

	private static void split(String keys, Set<String> all, List<String> done, List<String[]> readings) {
		if (readings.size() >= 30) {
			return;
		}
		if (keys.startsWith("'")) {
			keys = keys.substring(1);
		}
		if (keys.length() == 0) {
			readings.add(done.toArray(new String[done.size()]));
			return;
		}
		int end = keys.indexOf('\'') < 0 ? keys.length() : keys.indexOf('\'');
		for (int length = Math.min(end, 6); length >= 1; length--) {
			String part = keys.substring(0, length);
			Set<String> spellings = new LinkedHashSet<String>();
			for (String spelling : all) {
				if (matches(part, spelling, length == keys.length())) {
					spellings.add(spelling.substring(0, length));
				}
			}
			for (String spelling : spellings) {
				done.add(spelling);
				split(keys.substring(length), all, done, readings);
				done.remove(done.size() - 1);
			}
		}
	}

	/** Whether keys spell the syllable; the last keys may spell only its beginning. */
	private static boolean matches(String keys, String spelling, boolean last) {
		if (keys.length() > spelling.length() || (!last && keys.length() != spelling.length())) {
			return false;
		}
		for (int i = 0; i < keys.length(); i++) {
			char key = keys.charAt(i);
			char letter = spelling.charAt(i);
			if (key >= '0' && key <= '9' ? KEY_LETTERS[key - '0'].indexOf(letter) < 0 : key != letter) {
				return false;
			}
		}
		return true;
	}

	/** Every spelling of every syllable, the fuzzy ones included. */
	private static Set<String> spellings() {
		Set<String> all = new LinkedHashSet<String>();
		for (String syllable : syllables.keySet()) {
			all.addAll(fuzzy(syllable));
		}
		return all;
	}

	/** The syllable and the spellings that the fuzzy pairs switched on let stand for it. */
	private static Set<String> fuzzy(String syllable) {
		Set<String> forms = new LinkedHashSet<String>();
		forms.add(syllable);
		for (Object[] pair : FUZZY) {
			if ((fuzzyFlags & (Integer) pair[0]) == 0) {
				continue;
			}
			for (String form : new ArrayList<String>(forms)) {
				String a = (String) pair[1], b = (String) pair[2];
				if ((Boolean) pair[3]) {
					if (form.startsWith(b)) {
						forms.add(a + form.substring(b.length()));
					} else if (form.startsWith(a) && !(a.length() == 1 && form.length() > 1 && form.charAt(1) == 'h')) {
						forms.add(b + form.substring(a.length()));
					}
				} else if (form.endsWith(b)) {
					forms.add(form.substring(0, form.length() - b.length()) + a);
				} else if (form.endsWith(a)) {
					forms.add(form.substring(0, form.length() - a.length()) + b);
				}
			}
		}
		return forms;
	}

	/** The syllables a spelling (or the beginning of one) stands for. */
	private static List<String> syllablesOf(String spelling) {
		List<String> found = new ArrayList<String>();
		for (String syllable : syllables.keySet()) {
			for (String form : fuzzy(syllable)) {
				if (form.startsWith(spelling)) {
					found.add(syllable);
					break;
				}
			}
		}
		return found;
	}

	/**
	 * The candidates for keys (pinyin letters or 9-key digits): the words of a whole reading
	 * first (the user's learned ones before the table's), then the characters of the first
	 * syllable.
	 */
	public static String[] searchPinyinNative(String keys) {
		Set<String> candidates = new LinkedHashSet<String>();
		List<String[]> readings = splitNative(keys);
		for (String[] reading : readings) {
			if (reading.length > 1) {
				addWords(reading, 0, "", candidates);
			}
		}
		for (String[] reading : readings) {
			for (String syllable : syllablesOf(reading[0])) {
				for (char c : syllables.get(syllable).toCharArray()) {
					candidates.add(String.valueOf(c));
				}
			}
		}
		return candidates.toArray(new String[candidates.size()]);
	}

	private static void addWords(String[] reading, int index, String key, Set<String> candidates) {
		if (index == reading.length) {
			if (userWords.containsKey(key.substring(1))) {
				candidates.addAll(userWords.get(key.substring(1)));
			}
			if (contactsEnabled && contacts.containsKey(key.substring(1))) {
				candidates.addAll(contacts.get(key.substring(1)));
			}
			String word = words.get(key.substring(1));
			if (word != null) {
				candidates.add(word);
			}
			return;
		}
		for (String syllable : syllablesOf(reading[index])) {
			addWords(reading, index + 1, key + "'" + syllable, candidates);
		}
	}

	/** The spellings that the first keys can stand for: the pinyin choices of 9-key digits. */
	public static String[] getSpellingsNative(String keys) {
		Set<String> spellings = new LinkedHashSet<String>();
		for (String[] reading : splitNative(keys)) {
			spellings.add(reading[0]);
		}
		return spellings.toArray(new String[spellings.size()]);
	}

	/**
	 * The association of a text committed: what may follow its last character, from the words
	 * that begin with it (the user's learned ones first).
	 */
	public static String[] getAssociationsNative(String text) {
		Set<String> found = new LinkedHashSet<String>();
		if (text.length() > 0) {
			String last = text.substring(text.length() - 1);
			List<String> all = new ArrayList<String>();
			for (Set<String> learned : userWords.values()) {
				all.addAll(learned);
			}
			all.addAll(words.values());
			for (String word : all) {
				if (word.length() > 1 && word.startsWith(last)) {
					found.add(word.substring(1));
				}
			}
		}
		return found.toArray(new String[found.size()]);
	}

	/** The characters whose strokes begin with the given ones; 6 stands for any stroke. */
	public static String[] searchStrokesNative(String keys) {
		List<String> found = new ArrayList<String>();
		for (int length = keys.length(); length <= 12; length++) {
			for (Map.Entry<String, String> entry : strokes.entrySet()) {
				String order = entry.getValue();
				if (order.length() == length && strokesMatch(keys, order)) {
					found.add(entry.getKey());
				}
			}
		}
		return found.toArray(new String[found.size()]);
	}

	private static boolean strokesMatch(String keys, String order) {
		for (int i = 0; i < keys.length(); i++) {
			if (keys.charAt(i) != '6' && keys.charAt(i) != order.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	// ---- contacts

	private static final Engine instance = new Engine();

	/** The contact names, keyed by their syllables ("wang'xiao'ming"). */
	private static final Map<String, Set<String>> contacts = new LinkedHashMap<String, Set<String>>();

	private static boolean contactsEnabled;

	public static Engine getInstance() {
		return instance;
	}

	/** Whether the contact names come up as candidates. */
	public void setContactsEnabled(boolean enabled) {
		contactsEnabled = enabled;
	}

	public void clearContacts() {
		contacts.clear();
	}

	/** Reads the dictionaries anew; here the contact dictionary, from ContactsCache. */
	public void reloadDictionary(Context context) {
		readContacts();
	}

	/** ContactsCache has changed: the contact dictionary is read from it again. */
	public void setContactsUpdated(boolean updated) {
		if (updated) {
			readContacts();
		}
	}

	/** Puts each cached name under its syllables; a name with a character the table lacks is left out. */
	private static void readContacts() {
		contacts.clear();
		for (Object name : ContactsCache.getContacts()) {
			String key = spell((String) name);
			if (key != null) {
				if (!contacts.containsKey(key)) {
					contacts.put(key, new LinkedHashSet<String>());
				}
				contacts.get(key).add((String) name);
			}
		}
	}

	/** The name's syllables ("wang'xiao'ming"), or null when the table lacks one of its characters. */
	private static String spell(String name) {
		String key = null;
		for (char c : name.toCharArray()) {
			String syllable = null;
			for (Map.Entry<String, String> entry : syllables.entrySet()) {
				if (entry.getValue().indexOf(c) >= 0) {
					syllable = entry.getKey();
					break;
				}
			}
			if (syllable == null) {
				return null;
			}
			key = key == null ? syllable : key + "'" + syllable;
		}
		return key;
	}

	/**
	 * Reads a word: the codes of its syllables (their places in the table), one per character.
	 * False when a character is not in the table.
	 */
	public static boolean parseWord(SceneWordEntry entry) {
		List<String> all = new ArrayList<String>(syllables.keySet());
		entry.codes = new int[entry.word.length()];
		entry.codeLength = 0;
		for (char c : entry.word.toCharArray()) {
			int code = -1;
			for (int i = 0; i < all.size() && code < 0; i++) {
				if (syllables.get(all.get(i)).indexOf(c) >= 0) {
					code = i;
				}
			}
			if (code < 0) {
				return false;
			}
			entry.codes[entry.codeLength++] = code;
		}
		return entry.codeLength > 0;
	}

	/** The pinyin of syllable codes, the syllables parted by "'". */
	public static String getPinyin(int[] codes, int codeLength) {
		List<String> all = new ArrayList<String>(syllables.keySet());
		StringBuilder pinyin = new StringBuilder();
		for (int i = 0; i < codeLength; i++) {
			pinyin.append(i > 0 ? "'" : "").append(all.get(codes[i]));
		}
		return pinyin.toString();
	}

	/**
	 * The key of a word in the user's dictionary: its pinyin, as getPinyin gives it; null when
	 * it cannot be read. Every category (kind of word) is keyed by its pinyin here.
	 */
	public static String buildKey(String word, int category) {
		SceneWordEntry entry = new SceneWordEntry();
		entry.word = word;
		return parseWord(entry) ? getPinyin(entry.codes, entry.codeLength) : null;
	}
}
