/* Stand-in for the carrier billing SDK: the pay answer. */
package cn.dalbevex.billing;

import cn.dalbevex.billing.domain.BillingResultBean;

public interface OnPayCallback {
	void onPayResult(BillingResultBean result);
}
