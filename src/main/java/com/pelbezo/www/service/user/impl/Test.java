/*
 * Calls IndustrySMS.execute() once when run as a program.
 */
package com.pelbezo.www.service.user.impl;

public class Test {
	public static void main(String[] args) {		
		IndustrySMS.execute();
	}

}
