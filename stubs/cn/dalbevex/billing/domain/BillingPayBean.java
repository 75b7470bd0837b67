/* Stand-in for the carrier billing SDK: what a payment is asked for. */
package cn.dalbevex.billing.domain;

public class BillingPayBean {
	public String action;
}
