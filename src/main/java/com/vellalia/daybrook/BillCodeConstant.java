package com.vellalia.daybrook;

/** Carrier billing codes, one per bill point, in the order of GameActivity's billnames. */
public class BillCodeConstant {
	public static final String[] billCMCCCode = { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011" };
	public static final String[] billCodeUnicom = { "101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111" };
	public static final String[] billCodeEgame = { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9", "TOOL10", "TOOL11" };
}
