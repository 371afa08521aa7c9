/*
 * Concrete BaseProxy whose constructor only calls the superclass constructor.
 */
package com.soldavia.payment;

import com.billing.BaseProxy;

import java.util.LinkedHashMap;

public final class PaymentProxy extends BaseProxy {

	public PaymentProxy() {
		super();
		new LinkedHashMap<>();
	}

}
