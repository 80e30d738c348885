/*
 * Unchecked exception that carries an integer error code and a flag saying whether it should be
 * reported. Its message starts as a generic localized string from the app's resources, and
 * subclasses can replace it with setMessage. Every constructor reads ChocolateIME.appContext, so
 * that context must be set before one is thrown.
 */
package com.brinotro.chocolateime.net.exception;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.net.util.ActionLogger;

public class AppException extends RuntimeException {
	
	/**
	 * Defaults to true; the constructors that take no flag pass true.
	 */
	private boolean toReport = true;
	private int code;
	private String message;
	
	public AppException(int code, Throwable throwable,boolean toReport ) {
		super(throwable);
		this.code = code;
		this.toReport = toReport;
		this.message = ChocolateIME.appContext.getString(R.string.err_generic_error_message);
		
		// Codes 30000 and 10000 log an extra error line before the cause's stack trace is printed.
		if(code==30000 || code==10000){
			ActionLogger.error(AppException.class.getSimpleName(), 
					"Unhandled system exception, check following log");
		}
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * Takes no cause, so no error line is logged and no stack trace is printed.
	 */
	public AppException(int code, boolean toReport) {
		this.code = code;
		this.toReport = toReport;
		this.message = ChocolateIME.appContext.getString(R.string.err_generic_error_message);
	}
	
	public int getCode(){
		return code;
	}
	
	public AppException(int code ) {
		this(code, true);
	}
	
	public AppException(int code, Throwable throwable) {
		this(code, throwable, true);
	}
	
	@Override
	public String toString() {
		// Throwable.toString appends getMessage here, so this gives "Error Code: 404 - " followed
		// by the class name and the localized message.
		return "Error Code: " + code + " - " + super.toString();
    }
	
	

	protected void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		// Returns the field set in the constructor or by setMessage, never the cause text that
		// super(throwable) would use.
		return message;
	}


	
	public boolean isToReport() {
		// Every call writes a debug line with the flag's value.
		ActionLogger.debug("REPORT","isToReport, " +this.toReport);
		return this.toReport;
	}
	

}
