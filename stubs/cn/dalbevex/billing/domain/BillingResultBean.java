/* Stand-in for the carrier billing SDK: a payment's result; status 1 paid, 2 failed, 3 cancelled. */
package cn.dalbevex.billing.domain;

public class BillingResultBean {
	public PayChannelType from;
	public int status;
	public String action;
	public String payCode;
}
