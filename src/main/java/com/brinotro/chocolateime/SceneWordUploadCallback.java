/*
 * Handles a scene-word upload result for the input method. A successful upload that returns a url
 * sends the word onward; without a url the word goes through saveSceneWord with a toast, unless a
 * location failure leads to an error dialog instead.
 */
package com.brinotro.chocolateime;

import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.location.SceneSensitiveHelper;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.scene.WordUploadListener;
import com.brinotro.chocolateime.scene.WordUploadResult;

class SceneWordUploadCallback implements WordUploadListener
{
	final LatinIME ime;

	SceneWordUploadCallback(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onWordUploaded(int result, WordUploadResult uploadResult)
	{
		boolean success = (result == 0);
		int strId = (success ? R.string.upload_word_successed_format : R.string.upload_word_failed_format);
		String msg = String.format(ime.getString(strId), "\"" + uploadResult.getWord() + "\"", ime.getString(R.string.scene_sensitive_grid));

		String url = uploadResult.getUrl();
		// code keys the word by category and bigGrid keys the upload's coordinates; both are used
		// whether the word is sent or saved.
		String code = Engine.buildKey(uploadResult.getWord(), uploadResult.getCategory());
		String bigGrid = SceneSensitiveHelper.getInstance().getSceneKey(uploadResult.getLatitude(), uploadResult.getLongitude());
		boolean dialogShown = false;
		// With a url only success acts; a failed upload that still has a url does nothing.
		if (url != null)
		{
			if (success)
			{
				ime.sendSceneWord(code, url, bigGrid);
				ime.updateCandidateState(10);
			}
		}
		else
		{
			if (!success)
			{
				switch (result)
				{
					// Location failures show a dialog only while locationRetry is set, which is
					// then cleared so the next such failure saves with the cached-word hint.
					case 300000:
					case 400000:
					case 200000:
					{
						// dialogShown true means a dialog has been or will be shown instead of
						// saving; without retry it falls back to saving with a cached-word hint.
						dialogShown = true;
						if (ime.locationRetry)
						{
							msg += "! " + ime.getString(R.string.upload_word_failed_reason_location) + ", " + ime.getString(R.string.upload_word_failed_reason_location_try_setting) + ".";
							ime.showErrorDialog(ime.getString(R.string.upload_scene_word_fail), msg);
							ime.locationRetry = false;
						}
						else
						{
							msg = ime.getString(R.string.upload_word_failed_reason_location_cached_hint);
							dialogShown = false;
						}
						break;
					}
					// Location not allowed shows its dialog and returns without saving.
					case 600000:
					{
						ime.showErrorDialog(ime.getString(R.string.upload_scene_word_fail), ime.getString(R.string.upload_word_failed_reason_location_not_allowed));
						return;
					}
					default:
					{
						dialogShown = false;
						msg = ime.getString(R.string.upload_word_failed_reason_network_cached_hint);
					}
				}
			}
			// Reached on success, on other failures, and on location failures without retry;
			// success is passed to saveSceneWord and also moves the candidate state to 10.
			if (!dialogShown)
			{
				ime.saveSceneWord(uploadResult.getWord(), code, uploadResult.getCategory(), bigGrid, success);
				if (ime.candidateView != null)
				{
					ime.candidateView.refresh();
				}
				UiUtils.makeToast(ime.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				if (success)
				{
					ime.updateCandidateState(10);
				}
			}
		}
	}
}
