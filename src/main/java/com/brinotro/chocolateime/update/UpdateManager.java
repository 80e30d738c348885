/*
 * Wraps the UmengUpdateAgent update check behind a lazily created singleton that remembers the
 * last listener passed in. The static block configures the agent once, when the class loads,
 * before any check can run.
 */
package com.brinotro.chocolateime.update;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.umeng.update.UmengUpdateAgent;

public class UpdateManager
{
    static final String TAG = UpdateManager.class.getSimpleName();
    private static UpdateManager instance = null;
    private UmengUpdateListenerBase listener;


    static
    {
        // Checks run on any network, show no automatic prompt, use delta updates and plain
        // notifications.
        UmengUpdateAgent.setUpdateOnlyWifi( false );
        UmengUpdateAgent.setUpdateAutoPopup( false );
        UmengUpdateAgent.setDeltaUpdate( true );
        UmengUpdateAgent.setRichNotification( false );
        // If the download listener cannot be installed, the update download is reported as failed:
        // a status broadcast, a toast, and the update download slot is finished.
        try {
            UmengUpdateAgent.setDownloadListener( new UpdateDownloadListener() );
        }
        catch ( Exception e ) {
            ChocolateIME.broadcastAction( "android.net.conn.NEWVERSION_STATUS_CHANGE" );
            ChocolateIME.showToast( R.string.download_fail );
            DownloadManager.getInstance().finishDownload( DownloadManager.TYPE_UPDATE );
        }
    }


    public static UpdateManager getInstance()
    {
        if ( instance == null )
            instance = new UpdateManager();
        return instance;
    }


    public void checkUpdate( UmengUpdateListenerBase listener )
    {
        this.listener = listener;
        try {
            UmengUpdateAgent.setUpdateListener( listener );
            UmengUpdateAgent.update( ChocolateIME.appContext );

        }
        catch ( Exception e ) {
            // A failed start is reported to the listener as result 3 with no data.
            if ( this.listener != null ) {
                this.listener.handleResult( 3, null );
            }
        }
    }


    public void onDismiss()
    {
        if ( this.listener != null )
            listener.dismiss();
    }

}
