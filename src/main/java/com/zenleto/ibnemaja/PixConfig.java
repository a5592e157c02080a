package com.zenleto.ibnemaja;

/**
 * Build-time ad settings read by the menu screens.
 */
public class PixConfig 
{

    private static final boolean showAds = true; //are we showing ads in this build?
    private static final String MY_AD_ID = "YOUR_ADMOB_PUBLISHER_ID"; //key from AdMob
    private static final String OEM = "Market";
    
	
    public static boolean isShowads() {
		return showAds;
	}

	public static String getAdId() {
		return MY_AD_ID;
	}
    
    public static String getAppID(){

    	
    // For example "/com.zenleto.ibnemaja_Market".
    String appID = "/"+PixConfig.class.getPackage().getName()+"_"+OEM; 

    return appID;
    	
    }



}
