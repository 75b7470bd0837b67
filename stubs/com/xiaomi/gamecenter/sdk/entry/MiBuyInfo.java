/* Stand-in for the Mi game centre SDK: what Mi pay is asked for. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	private String cpOrderId;
	private String productCode;
	private int count;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "productCode=" + productCode + " count=" + count + " cpOrderId=" + cpOrderId;
	}
}
