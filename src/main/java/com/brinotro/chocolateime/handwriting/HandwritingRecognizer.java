package com.brinotro.chocolateime.handwriting;

import java.util.ArrayList;
import java.util.List;

/**
 * The handwriting recogniser: it collects the strokes written on the board, as screen points, hands
 * them to the recognition engine once the pen has stayed up, and keeps the state of the writing
 * (0 nothing to pick, 2 candidates) with the candidates read.
 */
public class HandwritingRecognizer {

	private static HandwritingRecognizer instance;

	public static HandwritingRecognizer getInstance() {
		if (instance == null) {
			instance = new HandwritingRecognizer();
		}
		return instance;
	}

	/** The finished strokes, each x0, y0, x1, y1 … */
	private final List<int[]> strokes = new ArrayList<int[]>();
	/**
	 * The points of the stroke being written, x and y in turn.
	 */
	private final List<Integer> points = new ArrayList<Integer>();
	private int state;
	/**
	 * Raw list of the candidates read; replaced whole by setCandidates.
	 */
	private List candidates = new ArrayList();

	/**
	 * 2 when the library for writing several characters in a row is installed, so that the ink
	 * fades while the writing goes on; else 1, a character at a time.
	 */
	public int getMode() {
		return HandwritingLibraryManager.getInstance().isLibraryInstalled() ? 2 : 1;
	}

	public void addPoint(int x, int y) {
		points.add(x);
		points.add(y);
	}

	public void endStroke() {
		// For example, three points give a stroke of six ints: x0, y0, x1, y1, x2, y2.
		int[] stroke = new int[points.size()];
		for (int i = 0; i < stroke.length; i++) {
			stroke[i] = points.get(i);
		}
		strokes.add(stroke);
		points.clear();
	}

	/** Hands the strokes written to the engine; its answer goes to the callback. */
	void recognize(RecognitionCallback callback) {
		// Only finished strokes are sent; points of a stroke still being written are left out.
		RecognitionEngine.recognize(strokes.toArray(new int[strokes.size()][]), callback);
	}

	/** The strokes are read: the next ones begin a new writing. */
	public void onRecognitionFinished() {
		strokes.clear();
		points.clear();
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public List getCandidates() {
		return candidates;
	}

	/**
	 * The list is kept as given, not copied.
	 */
	public void setCandidates(List list) {
		candidates = list;
	}
}
