package com.brinotro.chocolateime.update;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Hands the update SDK's answer to the app's handler, unless the check was dismissed meanwhile.
 */
public abstract class UmengUpdateListenerBase implements UmengUpdateListener
{
    /**
     * Never cleared: once dismiss() runs, every later answer is dropped.
     */
    private boolean dismissed;

    /**
     * @param updateStatus 0 has update, 1 none, 2 or 3 the check failed
     */
    public abstract void onUpdateCheckResult( int updateStatus, UpdateResponse updateInfo );

    @Override
    public void onUpdateReturned( int updateStatus, UpdateResponse updateInfo )
    {
        // The SDK's callback goes through the same dismissed check as a direct call.
        handleResult( updateStatus, updateInfo );
    }

    public void handleResult( int updateStatus, UpdateResponse updateInfo )
    {
        // After a dismissal the answer is dropped without any notice.
        if ( !dismissed )
            onUpdateCheckResult( updateStatus, updateInfo );
    }

    /** The user gave up waiting: the answer is not shown. */
    public void dismiss()
    {
        dismissed = true;
    }
}
