package com.brinotro.chocolateime;

/**
 * Features switched on or off for this build.
 */
public class FeatureFlags {

	/** The keyboard can be narrowed from the sides, so keyboards are built for its width. */
	public static boolean resizableKeyboard = true;

	/** The size adjuster also offers the side handles, the Finish and Reset buttons. */
	public static boolean customScaleEnabled = true;
}
