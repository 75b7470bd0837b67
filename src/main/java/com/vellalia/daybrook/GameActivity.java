/*
 * Hosts the Unity player and turns the game's purchase requests into Mi unified payments, then
 * reports successful ones back to Unity. pay(action) posts a BillingPayBean to mHandler. The
 * HANDLER_BILLING_PAY_OTHER branch looks up the product code for that action and calls miUniPay. A
 * success code produces a HANDLER_BILLING_RESULT message that sends the action to the Unity object
 * "Hegemon". billTempAction carries the pending action between these steps, so one purchase is
 * tracked at a time. onCreate fills the lookup maps in init before login.
 */
package com.vellalia.daybrook;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.dalbevex.billing.OnPayCallback;
import cn.dalbevex.billing.DalbevexBilling;
import cn.dalbevex.billing.domain.BillingPayBean;
import cn.dalbevex.billing.domain.BillingResultBean;
import cn.dalbevex.billing.domain.PayChannelType;
import cn.dalbevex.billing.utils.LogUtils;

import com.eubz.vmfo.anq.Cfg;
import com.eubz.vmfo.anq.M;
import com.vellalia.daybrook.mi.R;
import com.dalbevex.Analyze.api.DalbevexAnalyze;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.UUID;

public class GameActivity extends UnityPlayerActivity {
	Activity activity;
	public static final int HANDLER_BILLING_RESULT = 0;
	public static final int HANDLER_BILLING_PAY = 1;
	public static final int HANDLER_BILLING_PAY_OTHER = 2;
	private MiAccountInfo accountInfo;
	private String session;

	String billTempAction;
	/**
	 * Every payment step goes through this handler, created on the thread that builds the
	 * activity, so SDK callbacks reach Unity on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.i("Testi", "msg.what：" + msg.what);
			// Path for the Dalbevex billing SDK. Its callback reposts the result as
			// HANDLER_BILLING_RESULT, so this path ends in the same branch as the Mi path.
			if (msg.what == HANDLER_BILLING_PAY) {
				BillingPayBean payBean = (BillingPayBean) msg.obj;
				DalbevexBilling.getInstance().setOnPayListener(
						new OnPayCallback() {
							public void onPayResult(BillingResultBean result) {
								mHandler.obtainMessage(HANDLER_BILLING_RESULT,
										result).sendToTarget();
							}
						});
				DalbevexBilling.getInstance().pay(payBean);
			} else if (msg.what == HANDLER_BILLING_PAY_OTHER) {
				if(accountInfo == null)
					login();
				BillingPayBean payBean = (BillingPayBean) msg.obj;
				String action = payBean.action;
				// Stored before paying because the Mi listener only receives a status code, and
				// billResultSuccess reads the action back from here.
				billTempAction = payBean.action;
				getBillName(action);
				String billPrice = getBillPriceString(action);
				
				MiBuyInfo miBuyInfo = new MiBuyInfo();
				// The order id is a random UUID followed by the current time in milliseconds, so
				// repeated buys of one item get distinct ids.
				String tradeId = new StringBuilder(UUID.randomUUID().toString())
				.append(System.currentTimeMillis()).toString();
				miBuyInfo.setCpOrderId(tradeId);
				// The product code comes from billPriceMaps; for example, action "1" maps to
				// "XXL001".
				miBuyInfo.setProductCode(billPrice);
				miBuyInfo.setCount(1);
				MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

		            public void finishPayProcess(int code) {
		                switch (code) {
		                    // Codes not listed here show no toast and post no result. Success is
		                    // reported without server-side checking.
		                    case 0:
		                        /** 购买成功，不经服务器验证，直接通知购买成功*/
		                    	billResultSuccess();
		                        break;
		                    case -12://取消购买
		                    case -18004:
		                        Toast.makeText(activity, getString(R.string.demo_payment_cancel), Toast.LENGTH_LONG).show();
		                        break;
		                    case -18003://购买失败
		                        Toast.makeText(activity, getString(R.string.demo_payment_failde), Toast.LENGTH_LONG).show();
		                        break;
		                    case -18006://正在进行中
		                        Toast.makeText(activity, getString(R.string.demo_islogin), Toast.LENGTH_LONG).show();
		                        break;
		                    case -102:
		                        Toast.makeText(activity, getString(R.string.demo_payment_please_login), Toast.LENGTH_LONG).show();
		                        break;
		                }
		            }
		        });
			} else if (msg.what == HANDLER_BILLING_RESULT) {
				BillingResultBean result = (BillingResultBean) msg.obj;
				LogUtils.i("handleMessage--payCode:" + result.payCode
						+ "  action:" + result.action);
				switch (result.status) {
				// Only status 1 reaches Unity. Statuses 2 and 3 from billResultFailed and
				// billResultCancelled only clear billTempAction.
				case 1: 
					UnityPlayer.UnitySendMessage("Hegemon", "PurchaseCallBack", result.action);
					break;
				}
				// Cleared after every result, so a later result posted without a new pay call
				// carries an empty action.
				billTempAction = "";

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		init();
		login();
		DalbevexAnalyze.setChannelID("xiaomi");
	}
	
	
	public void init(){
		initBillCode();
		DalbevexBilling.getInstance().initBillingSDK(this);
		Cfg cfg = new Cfg();
		cfg.mChannelID = "0";
		M.c(activity, cfg);
		M.ism(GameActivity.this, "YOUR_M_APP_ID", "YOUR_M_CHANNEL_KEY");
	}
	
	
	
	public void login(){
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				// Only code 0 stores the account and session. With any other code accountInfo
				// stays null, and the next payment calls login again.
				if (code == 0) {
					GameActivity.this.accountInfo=accountInfo;
					GameActivity.this.session =accountInfo.getSessionId();
				}
			}
		});
	}
	/**
	 * Public entry point keyed by action id "1" to "11". It looks up the carrier codes for that
	 * action and hands them to the overloads below.
	 */
	public void pay(String action){
		pay(action,    	
				billCodeCMCCMaps.get(action),
				billCodeUnicomMaps.get(action),
				billCodeEgameMaps.get(action));
	}

	/**
	 * Each billResult method wraps billTempAction in a bean whose status is 1 for success, 2 for
	 * failure or 3 for cancel, and posts it to the handler.
	 */
	public void billResultSuccess() {
		BillingResultBean bean = new BillingResultBean();
		bean.from = PayChannelType.OTHER;
		bean.status = 1;
		bean.action = billTempAction;
		mHandler.obtainMessage(HANDLER_BILLING_RESULT, bean).sendToTarget();
	}

	public void billResultFailed() {
		BillingResultBean bean = new BillingResultBean();
		bean.from = PayChannelType.OTHER;
		bean.status = 2;
		bean.action = billTempAction;
		mHandler.obtainMessage(HANDLER_BILLING_RESULT, bean).sendToTarget();
	}

	public void billResultCancelled() {
		BillingResultBean bean = new BillingResultBean();
		bean.from = PayChannelType.OTHER;
		bean.status = 3;
		bean.action = billTempAction;
		mHandler.obtainMessage(HANDLER_BILLING_RESULT, bean).sendToTarget();
	}

	public void pay(String action,
			String codeCMCC, String codeUnicom, String codeEgame) {
		pay(action, "", codeCMCC, codeUnicom, codeEgame);
	}

	/**
	 * Posts the request instead of paying directly, so the Mi payment call runs inside the
	 * handler.
	 */
	public void pay(String action,String codeMM, String codeCMCC, String codeUnicom, String codeEgame) {
		BillingPayBean payBean = new BillingPayBean();
		payBean.action = action;//使用action 来映射计费点
		mHandler.obtainMessage(HANDLER_BILLING_PAY_OTHER, payBean).sendToTarget();
	}

	/**
	 * Asks the Mi SDK to confirm exit. Only code 10001 finishes the activity and kills the
	 * process; any other code leaves the game running.
	 */
	public void exit(String message) {
		MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
			@Override
			public void onExit(int errorCode) {
				Log.e("errorCode===", errorCode + "");
				if (errorCode == 10001) {// 游戏退出
					activity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});
	}

	/**
	 * billnames, billPrices and billCodeParam are parallel arrays: index i of each describes the
	 * same item, so they must keep the same length and order.
	 */
	private String[] billnames = { 
		"1张票券",
		"5张票券",
		"12张票券",
		"20张票券",
		"30张票券",
		"55张票券",
		"鞋传奇",
		"衣服传奇",
		"护腿碎片",
		"新手礼包",
		"超值礼包"
		};
	
	private String[] billPrices = { 
			"XXL001",
			"XXL002",
			"XXL003",
			"XXL004",
			"XXL005",
			"XXL006",
			"XXL009",
			"XXL010",
			"XXL011",
			"XXL007",
			"XXL008"
	};
	/**
	 * Action ids used as map keys. For example, "10" is index 9, which maps to "XXL007" and the
	 * starter pack name.
	 */
	private String[] billCodeParam = { "1", "2", "3", "4", "5", "6","7", "8", "9","10","11" };
	
	private HashMap<String, String> billPriceMaps = new HashMap<String, String>();

	private HashMap<String, String> billNameMaps = new HashMap<String, String>();
	private HashMap<String, String> billCodeCMCCMaps = new HashMap<String, String>();
	private HashMap<String, String> billCodeUnicomMaps = new HashMap<String, String>();
	private HashMap<String, String> billCodeEgameMaps = new HashMap<String, String>();

	public float getBillPriceFloat(String action) {
		String price = billPriceMaps.get(action);
		float billPrice = Float.parseFloat(price);
		return billPrice;
	}

	/**
	 * Returns null for an action that is not a key.
	 */
	public String getBillPriceString(String action) {
		String price = billPriceMaps.get(action);
		return price;
	}
	
	public String getCodeCMCC(String action){
		return billCodeCMCCMaps.get(action);
		
	}
	public String getBillName(String action) {
		return billNameMaps.get(action);
	}

	public String getCodeBillPrice(String action) {
		return billPriceMaps.get(action);
	}

	/**
	 * Fills every lookup map from the parallel arrays and must run before any pay call. It reads
	 * the BillCodeConstant arrays at each index, so they need at least as many entries as
	 * billCodeParam.
	 */
	public void initBillCode() {

		for (int i = 0; i < billCodeParam.length; i++) {
			billCodeCMCCMaps.put(billCodeParam[i], BillCodeConstant.billCMCCCode[i]);
			billCodeUnicomMaps.put(billCodeParam[i],BillCodeConstant.billCodeUnicom[i]);
			billCodeEgameMaps.put(billCodeParam[i],BillCodeConstant.billCodeEgame[i]);
			billPriceMaps.put(billCodeParam[i], billPrices[i]);
			billNameMaps.put(billCodeParam[i], billnames[i]);
		}
	}
}
