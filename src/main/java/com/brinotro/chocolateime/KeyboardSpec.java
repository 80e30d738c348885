package com.brinotro.chocolateime;

/**
 * Names one keyboard: its layout XML and the mode row picked from it. Two specs with the same
 * fields name the same keyboard, which KeyboardSwitcher looks up in its cache and spec list.
 */
class KeyboardSpec {
	final int xmlId;
	final int modeButtonId;
	final boolean hasModeKeys;
	final boolean compact;

	KeyboardSpec(int xmlId, boolean compact) {
		// A spec with no mode row: button 0 and no mode keys.
		this(xmlId, 0, false, compact);
	}

	KeyboardSpec(int xmlId, int modeButtonId, boolean hasModeKeys, boolean compact) {
		this.xmlId = xmlId;
		this.modeButtonId = modeButtonId;
		this.hasModeKeys = hasModeKeys;
		this.compact = compact;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof KeyboardSpec)) {
			return false;
		}
		KeyboardSpec other = (KeyboardSpec) o;
		// All four fields count, so the same XML with another mode row or width is a different
		// keyboard in the cache.
		return xmlId == other.xmlId && modeButtonId == other.modeButtonId
				&& hasModeKeys == other.hasModeKeys && compact == other.compact;
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, as hash lookups need.
		return ((xmlId * 31 + modeButtonId) * 31 + (hasModeKeys ? 1 : 0)) * 31 + (compact ? 1 : 0);
	}
}
