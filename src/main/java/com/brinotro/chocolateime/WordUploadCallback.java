/*
 * Maps a word-upload result code to user feedback. Success marks the word saved and moves the
 * candidate state to 10; code 745 forces an update; location codes build a reason; several cloud
 * codes and unknown codes only toast. Feedback is either a dialog, which also clears
 * locationRetry, or a toast.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.WordUploadListener;
import com.brinotro.chocolateime.scene.WordUploadResult;

class WordUploadCallback implements WordUploadListener
{
	final LatinIME ime;

	WordUploadCallback(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onWordUploaded(int result, WordUploadResult uploadResult)
	{
		int strId = (result == 0 ? R.string.upload_word_successed_format : R.string.upload_word_failed_format);
		String msg = String.format(ime.getString(strId), "\"" + uploadResult.getWord() + "\"", ime.getString(R.string.scene_sensitive_grid));

		// type 0 selects the error dialog and 1 the update dialog; only 745 sets 1.
		int type = 0;
		boolean showDialog = true;
		switch (result)
		{
			case 0:
			{
				if (ime.candidateView != null)
				{
					ime.candidateView.markWordSaved(uploadResult.getWord(), true);
				}
				showDialog = false;
				ime.updateCandidateState(10);
				break;
			}
			// Sets the static forceUpdateRequired flag and shows the update dialog, since
			// showDialog stays true.
			case 745:
			{
				LatinIME.forceUpdateRequired = true;
				ime.finishForUpdate();
				msg = ime.getString(R.string.alert_force_update_version);
				type = 1;
				break;
			}
			// Location failures get a dialog only while locationRetry is set; otherwise the same
			// message is toasted.
			case 200000:
			{
				msg += "! " + ime.getString(R.string.upload_word_failed_reason_location) + ", " + ime.getString(R.string.upload_word_failed_reason_location_try_gps) + ".";
				showDialog = ime.locationRetry;
				break;
			}
			case 300000:
			{
				msg += "! " + ime.getString(R.string.upload_word_failed_reason_location) + ", " + ime.getString(R.string.upload_word_failed_reason_location_try_network) + ".";
				showDialog = ime.locationRetry;
				break;
			}
			case 400000:
			{
				msg += "! " + ime.getString(R.string.upload_word_failed_reason_location) + ", " + ime.getString(R.string.upload_word_failed_reason_location_try_setting) + ".";
				showDialog = ime.locationRetry;
				break;
			}
			// Location not allowed returns after its own dialog, leaving locationRetry unchanged.
			case 600000:
			{
				ime.showErrorDialog(ime.getString(R.string.upload_scene_word_fail), ime.getString(R.string.upload_word_failed_reason_location_not_allowed));
				return;
			}
			case 746:
			{
				showDialog = false;
				msg = ime.getString(R.string.alert_cloud_function_unuseable_need_update_version);
				break;
			}
			case 744:
			{
				showDialog = false;
				msg = ime.getString(R.string.alert_cloud_url_path_invalid);
				break;
			}
			case 747:
			{
				showDialog = false;
				msg = ime.getString(R.string.alert_cloud_function_limit_try_it_later);
				break;
			}
			// Unknown codes append the network reason and toast it.
			default:
			{
				msg += "! " + ime.getString(R.string.upload_word_failed_reason_network) + ".";
				showDialog = false;
				break;
			}
		}
		if (showDialog)
		{
			if (type == 0)
			{
				ime.showErrorDialog(ime.getString(R.string.upload_scene_word_fail), msg);
			}
			else
			{
				ime.showUpdateDialog(ime.getString(R.string.upload_scene_word_fail), msg);
			}
			// Clearing locationRetry means a repeated location failure falls back to a toast.
			ime.locationRetry = false;
		}
		else
		{
			ChocolateIME.showToast(msg);
		}
	}
}
