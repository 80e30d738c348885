package com.brinotro.chocolateime;

/**
 * The sync of the user's words with this program's cloud. This build has no sync server to talk
 * to, so no sync is ever started: it is never syncing, and stopping or clearing has nothing to end.
 */
public class SyncManager {

	private static SyncManager instance;
	private Thread sync;

	/**
	 * Made lazily without locking, so calls must come from one thread.
	 */
	public static SyncManager getInstance() {
		if (instance == null) {
			instance = new SyncManager();
		}
		return instance;
	}

	public boolean isSyncing() {
		return sync != null && sync.isAlive();
	}

	public void stopSync() {
		if (isSyncing()) {
			sync.interrupt();
		}
		// Cleared even when the thread is no longer alive, so a finished thread is dropped too.
		sync = null;
	}

	/** Forgets the sync, as when the user's data is cleared. */
	public void clear() {
		stopSync();
	}
}
