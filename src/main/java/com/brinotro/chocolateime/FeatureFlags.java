package com.brinotro.chocolateime;

/**
 * Features switched on or off for this build.
 */
public class FeatureFlags {

	/** The keyboard can be narrowed from the sides, so keyboards are built for its width. */
	public static boolean resizableKeyboard = true;

	/** The size adjuster also offers the side handles, the Finish and Reset buttons. */
	public static boolean customScaleEnabled = true;

	/** The candidate bar keeps a row of its own above the candidates (off: one row). */
	public static boolean splitCandidateBar = false;

	/** The keyboard-type popup compares the chosen keyboard with the one in use (off: always switches). */
	public static boolean keyboardStateEnabled = false;

	/** The popups' pictures are also loaded ahead (off: only the candidate bar's). */
	public static boolean preloadCheckEnabled = false;

	/** The voice engine is always the first one (off: the "voice_input" choice). */
	public static boolean useDefaultVoiceEngine = false;

	/** A release build: the debug rows of the options (test cloud, voice engine, log deletion) are hidden. */
	public static boolean isRelease = true;

	/** Geek mode can be unlocked from the about row of the options. */
	public static boolean geekModeSupported = true;

	/** The hot words come from the second list ("hotword_be"; off: "hotword"). */
	public static boolean hotwordBeEnabled = false;
}
