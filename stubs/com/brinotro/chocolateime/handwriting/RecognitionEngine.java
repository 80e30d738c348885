/*
 * STAND-IN. The real recogniser is a third-party handwriting engine, a native library that comes
 * in the archive sino_mutil_lib.zip (HandwritingLibraryManager unpacks it); it cannot be had here.
 * This stand-in reads the strokes by a plain rule of its own: each stroke is one of the five basic
 * strokes by its direction (1 heng, 2 shu, 3 pie, 4 dian, 5 zhe: a stroke with a corner), and the
 * characters with that stroke order come from the stroke table of Engine (a stand-in too). A lone
 * stroke drawn leftwards is a backspace ("\b"), one drawn down and then left a return ("\r"). It
 * holds no licence and checks none: it always answers with code 0.
 */
package com.brinotro.chocolateime.handwriting;

import com.brinotro.chocolateime.Engine;

import java.util.ArrayList;
import java.util.List;

class RecognitionEngine {

	/** Strokes shorter than this, in pixels, cannot be read. */
	private static final int MIN_LENGTH = 8;
	private static final int MAX_CANDIDATES = 9;

	static void recognize(int[][] strokes, RecognitionCallback callback) {
		List<String> result = new ArrayList<String>();
		StringBuilder order = new StringBuilder();
		for (int[] stroke : strokes) {
			order.append(classify(stroke));
		}
		if (order.length() == 1 && (order.charAt(0) == 'b' || order.charAt(0) == 'r')) {
			result.add(order.charAt(0) == 'b' ? "\b" : "\r");
		} else if (order.length() > 0 && order.toString().matches("[1-5]+")) {
			for (String character : Engine.searchStrokesNative(order.toString())) {
				if (result.size() < MAX_CANDIDATES) {
					result.add(character);
				}
			}
		}
		callback.onResult(0, result);
	}

	/** The stroke's kind: '1' to '5', 'b' leftwards, 'r' down then left, '0' none of them. */
	static char classify(int[] stroke) {
		int n = stroke.length / 2;
		if (n == 0) {
			return '0';
		}
		int x0 = stroke[0], y0 = stroke[1], x1 = stroke[2 * n - 2], y1 = stroke[2 * n - 1];
		double chord = Math.hypot(x1 - x0, y1 - y0);
		// the corner: the point farthest from the line between the ends
		int corner = 0;
		double far = 0;
		for (int i = 0; i < n; i++) {
			int x = stroke[2 * i], y = stroke[2 * i + 1];
			double d = chord == 0 ? Math.hypot(x - x0, y - y0)
					: Math.abs((x1 - x0) * (double) (y0 - y) - (x0 - x) * (double) (y1 - y0)) / chord;
			if (d > far) {
				far = d;
				corner = i;
			}
		}
		if (far > Math.max(MIN_LENGTH, chord / 3)) {
			String first = direction(stroke[2 * corner] - x0, stroke[2 * corner + 1] - y0);
			String second = direction(x1 - stroke[2 * corner], y1 - stroke[2 * corner + 1]);
			return first.equals("down") && second.equals("left") ? 'r' : '5';
		}
		if (chord < MIN_LENGTH) {
			return '0';
		}
		String way = direction(x1 - x0, y1 - y0);
		if (way.equals("right") || way.equals("up-right")) {
			return '1';
		} else if (way.equals("down")) {
			return '2';
		} else if (way.equals("down-left")) {
			return '3';
		} else if (way.equals("down-right")) {
			return '4';
		} else if (way.equals("left")) {
			return 'b';
		}
		return '0';
	}

	private static String direction(int dx, int dy) {
		if (Math.abs(dy) * 2 <= Math.abs(dx)) {
			return dx > 0 ? "right" : "left";
		}
		if (Math.abs(dx) * 2 <= Math.abs(dy)) {
			return dy > 0 ? "down" : "up";
		}
		return (dy > 0 ? "down-" : "up-") + (dx > 0 ? "right" : "left");
	}
}
