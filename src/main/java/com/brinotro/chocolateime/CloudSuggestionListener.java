/*
 * Handles the result of a cloud candidate request for the owning LatinIME. A locally found
 * suggestion is put in front of the returned list. If the list is usable, it cancels handler
 * message 13 and shows up to 20 candidates. If not, it schedules that message, shows a toast for
 * known error codes and, for code 745, shows a force-update dialog. All state it reads and writes
 * lives on the LatinIME instance.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.CloudSuggestionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 云候选结果回调
 *
 */
class CloudSuggestionListener implements CloudSuggestionCallback {
    // 所属的LatinIME
	final LatinIME ime;

	/**
	 * 构造函数
	 * @param latinIME 所属的LatinIME对象的指针
	 */
	CloudSuggestionListener(LatinIME latinIME) {
		ime = latinIME;
	}

	@Override
	public void onCloudSuggestionResult(int errCode,
			List results) {
		String errMsg = null;
		// Results are ignored unless the candidate view's cloud state is 1; showing candidates
		// below passes state 2.
		if (ime.candidateView.getCloudSuggestionsState() == 1) {
			boolean cloudEmpty = true;
			String cloudSuggest = ime.isCloudLookupBlocked() ? null
					: CloudSuggestionHelper.findSuggestion(ime.getComposingText(true, false, false).toString());
			if (cloudSuggest != null) {
				cloudEmpty = false;
				if (results == null) {
					results = new ArrayList();
				}
				Candidate candidate = new Candidate();
				candidate.word = cloudSuggest;
				candidate.hint = "";
				// The local hit goes to index 0 so it leads the list; a list passed in by the
				// caller is changed in place.
				results.add(0, candidate);
			}
			// A local hit makes the list usable even on error: errCode 747 plus a local hit shows
			// that one candidate and no toast.
			if (results != null && !results.isEmpty() && ((errCode == 0) || !cloudEmpty)) {
				ime.handler.removeMessages(13);
				ime.pendingCloudSuggestions = null;
				// 截断结果，最多保留20个
				ime.cloudSuggestions = results.subList(0,
						Math.min(20, results.size()));
				if (ime.cloudSuggestions != null && !ime.cloudSuggestions.isEmpty()) {
					ime.candidateView.showCloudSuggestions(
							2,
							ime.cloudSuggestions);
				} else {
					ime.candidateView.showCloudSuggestions(
							0, null);
				}
			} else {
				// Message 13 is delayed here and removed in the branch above, so a good result
				// arriving before the delay ends cancels it.
				ime.handler.sendMessageDelayed(
						ime.handler.obtainMessage(13),
						LatinIME.DELAY_HIDE_CANDIDATES_DURATION);
				switch (errCode) {
				case 744:
					errMsg = ime
							.getString(R.string.alert_cloud_url_path_invalid);
					break;
				case 746:
					errMsg = ime
							.getString(R.string.alert_cloud_function_unuseable_need_update_version);
					break;
				case 747:
					errMsg = ime
							.getString(
								R.string.alert_cloud_function_limit_try_it_later);
					break;
				}
				if (errMsg != null) {
					ChocolateIME.showToast(errMsg);
				}
				if (errCode == 745) {
					// 需要强制升级时弹出提示框
					LatinIME.forceUpdateRequired = true;
					ime.closeInputPanels();
					final String msg = ime
							.getString(R.string.alert_force_update_version);
					ime.alertDialog = new CustomDialog(ChocolateIME.appContext);
					ime.alertDialog.setTitleText(
							ime.getString(R.string.cloud_request_fail));
					ime.alertDialog.setMessageText(msg);
					ime.alertDialog.setPositiveButton(R.string.update,
							new ForceUpdatePositiveListener(this));
					ime.alertDialog.setNegativeButton(R.string.cancel,
							new ForceUpdateCancelListener(this));
					// The input view's token lets CustomDialog.show attach the dialog to the
					// keyboard's window.
					ime.alertDialog.setWindowToken(
							ime.inputView.getWindowToken());
					ime.alertDialog.show();
				}
			}
		}
	}
}
