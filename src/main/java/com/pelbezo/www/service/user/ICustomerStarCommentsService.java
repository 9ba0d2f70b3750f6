package com.pelbezo.www.service.user;

/**
 * Customers' comments on the houses they viewed.
 */
public interface ICustomerStarCommentsService {

	/**
	 * Stores visterEvaluate as the comment of the viewing record with the given id.
	 */
	void saveCustomerHouseComments(String visterEvaluate, String id);
}
