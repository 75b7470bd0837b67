/* Stand-in for the carrier billing SDK: the channel a payment went through. */
package cn.dalbevex.billing.domain;

public enum PayChannelType {
	OTHER
}
