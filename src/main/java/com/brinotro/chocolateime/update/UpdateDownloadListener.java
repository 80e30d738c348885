/*
 * Receives the update SDK's download callbacks. The start records a time in LatinIME and registers
 * an update download with DownloadManager. The end unregisters it, then either stores the file
 * path and starts the installer or shows a failure toast, and in both cases broadcasts a
 * status-change action. Progress is ignored.
 */
package com.brinotro.chocolateime.update;

import java.io.File;
import java.util.Calendar;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.util.PrefUtils;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;

/**
 * Follows the update package's download: counts it as running, and when it is complete keeps its
 * path and hands it to the installer.
 */
public class UpdateDownloadListener implements UmengDownloadListener
{
    @Override
    public void OnDownloadStart()
    {
        LatinIME.softwareDownloadStartTime = Calendar.getInstance().getTimeInMillis();
        DownloadManager.getInstance().addDownload( DownloadManager.TYPE_UPDATE );
    }

    @Override
    public void OnDownloadUpdate( int progress )
    {
    }

    @Override
    public void OnDownloadEnd( int result, String file )
    {
        DownloadManager.getInstance().finishDownload( DownloadManager.TYPE_UPDATE );
        // Only result 1 with a path counts as success; any other result, or a null file, shows the
        // toast.
        if ( result == 1 && file != null ) {
            PrefUtils.putString( "umeng_download_file_path", file );
            UmengUpdateAgent.startInstall( ChocolateIME.appContext, new File( file ) );
        }
        else {
            ChocolateIME.showToast( R.string.download_fail );
        }
        ChocolateIME.broadcastAction( "android.net.conn.NEWVERSION_STATUS_CHANGE" );
    }
}
