/* Stand-in for the ad SDK: its settings. */
package com.eubz.vmfo.anq;

public class Cfg {
	public String mChannelID;
}
