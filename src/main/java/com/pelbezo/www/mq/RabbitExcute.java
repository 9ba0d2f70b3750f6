/*
 * Prints each message given to updateInfo to standard output, behind a fixed prefix.
 */
package com.pelbezo.www.mq;

public class RabbitExcute {
	public  void  updateInfo(String message) {
		System.out.println("ssss"+message);
	}

}
