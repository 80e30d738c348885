/*
 * Starts the update download when the update dialog's OK is pressed. It removes a stale partial
 * file, cancels the new-version notification, checks free space, and hands the response to the
 * update agent.
 */
package com.brinotro.chocolateime;

import android.content.DialogInterface;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.util.FileUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback owner;
	final UpdateResponse updateResponse;

	UpdateDownloadClickListener(UpdateCheckCallback updateCheckCallback,
			UpdateResponse updateInfo) {
		owner = updateCheckCallback;
		updateResponse = updateInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // A response without a path cannot be downloaded and only shows a failure toast.
        if(updateResponse.path == null){
            ChocolateIME.showToast(R.string.download_fail);
        }else{
        	if(updateResponse.path != null){
            	// The temp file is named by the last underscore-separated part of path, so a path
            	// ending in _abc.apk deletes abc.apk.tmp in the download directory.
            	String [] arr=updateResponse.path.split("_");
            	if(arr!=null && arr.length > 0)
            		FileUtil.delete(new File(StoragePaths.getDownloadDir() + arr[arr.length-1]+".tmp"));
            }
        	// Broadcasts the action LatinImeReceiver handles by cancelling notification 65382.
        	ChocolateIME.broadcastAction("android.intent.action.cancle_download_notification");

	    		// more than 15 units of free space are required
	    		if(StoragePaths.toMegabytes(StoragePaths.getAvailableSpace(StoragePaths.getRootDir())) > 15L){
	    			try {
	        			UmengUpdateAgent.startDownload(ChocolateIME.appContext,
	        					updateResponse);
	                } catch (SecurityException e) {
	                	ChocolateIME.showToast(R.string.no_service_permission);
	                	// Both failures finish the update-type download in DownloadManager after
	                	// the toast.
	                	DownloadManager.getInstance().finishDownload(DownloadManager.TYPE_UPDATE);
	                } catch (Exception e) {
	                	ChocolateIME.showToast(R.string.download_fail);
	                	DownloadManager.getInstance().finishDownload(DownloadManager.TYPE_UPDATE);
	                }
	    		}else{
	    			ChocolateIME.showToast(R.string.warning_store_space_not_enough);
	    		}
        }
	}
}
