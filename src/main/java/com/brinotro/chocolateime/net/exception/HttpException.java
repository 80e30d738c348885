/*
 * AppException for HTTP and network failures; it always keeps the cause and is always marked for
 * reporting. It then picks a localized message from the code. 400, 401, 404 and 413 get their own
 * strings, while 500, 502, 503 and 10002 share the server-error string. Codes 10000, 10001 and
 * 10003 to 10006 say the network is not available, and any other code becomes "http_code: " plus
 * the number.
 */
package com.brinotro.chocolateime.net.exception;

import android.content.res.Resources;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

import java.net.HttpURLConnection;

public class HttpException extends AppException {

	/**
	 * Read once when the class loads, so ChocolateIME.appContext must already be set at first use.
	 */
	private static Resources resources = ChocolateIME.appContext.getResources();

	public HttpException(int code, Exception e) {
		super(code, e, true);

		switch (code) {
		case HttpURLConnection.HTTP_BAD_REQUEST:
			this.setMessage(resources.getString(R.string.err_http_bad_request));
			break;
		case HttpURLConnection.HTTP_NOT_FOUND:
			this.setMessage(resources.getString(R.string.err_http_unavailable));
			break;
		case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
			this.setMessage(resources.getString(R.string.err_http_size_exceeded));
			break;
		case HttpURLConnection.HTTP_UNAUTHORIZED:
			this.setMessage(resources.getString(R.string.err_http_unauthorized));
			break;
		case HttpURLConnection.HTTP_UNAVAILABLE:
		case HttpURLConnection.HTTP_INTERNAL_ERROR:
		case HttpURLConnection.HTTP_BAD_GATEWAY:
		// 10002 is reported to the user the same way as the 5xx statuses.
		case 10002:
			this.setMessage(resources.getString(R.string.err_http_server_error));
			break;
		case 10001:
		case 10000:
		case 10003:
		case 10005:
		case 10004:
		case 10006:
            this.setMessage(resources.getString(R.string.err_network_not_available));
            break;
		default:
			// For example, code 403 gives the message "http_code: 403".
			this.setMessage("http_code: " + String.valueOf(code));
			break;
		}
	}

	

}
