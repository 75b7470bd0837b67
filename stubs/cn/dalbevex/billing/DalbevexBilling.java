/* Stand-in for the carrier billing SDK: every payment answers unpaid (status 2). */
package cn.dalbevex.billing;

import android.app.Activity;

import cn.dalbevex.billing.domain.BillingPayBean;
import cn.dalbevex.billing.domain.BillingResultBean;
import cn.dalbevex.billing.utils.LogUtils;

public class DalbevexBilling {
	private static final DalbevexBilling instance = new DalbevexBilling();
	private OnPayCallback listener;

	public static DalbevexBilling getInstance() {
		return instance;
	}

	public void initBillingSDK(Activity activity) {
		LogUtils.i("initBillingSDK " + activity.getClass().getName());
	}

	public void setOnPayListener(OnPayCallback listener) {
		this.listener = listener;
	}

	public void pay(BillingPayBean payBean) {
		LogUtils.i("pay " + payBean.action + ": 2");
		BillingResultBean result = new BillingResultBean();
		result.status = 2;
		result.action = payBean.action;
		listener.onPayResult(result);
	}
}
