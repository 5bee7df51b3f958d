/*
 * Detects at run time whether the device runs OMS or stock Android by probing for platform classes
 * through reflection, and builds a version label from that result and the SDK level. isOMS does
 * the probing, while checkIsOMS and getDeviceVersion reach it through getSystemVersion, so each
 * call repeats the reflection and its logging. checkOMS instead matches the device model against a
 * list that setOMSList must supply first.
 */
package com.dalretra.android.tplayer.dmcj.util;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class PlatformVersion {
	/**
	 * Log tag used by getDeviceVersion.
	 */
	private final String TAG = "PlatformVersion";
	private static PlatformVersion mVersion = null;
	/**
	 * Model names that checkOMS compares against; null until setOMSList runs.
	 */
	public static List omsList = null;
	
	public static final String Platform_Android = "Android";
	public static final String Platform_OMS = "OMS";
	
    /**
     * Lazily creates one shared instance; getDeviceVersion is the only instance method that needs
     * it.
     */
    public static PlatformVersion getInstance(){
    	if(mVersion == null){
    		mVersion = new PlatformVersion();
    	}
    	return mVersion;
    }
    
    private static String getSystemVersion(){
    	boolean isOMS = isOMS();
    	return isOMS? Platform_OMS : Platform_Android;
    }
    
    /**
     * Gives the same answer as isOMS: getSystemVersion only returns the two labels, and both
     * non-OMS paths return false.
     */
    public static boolean checkIsOMS(){
    	if(getSystemVersion().equalsIgnoreCase(Platform_OMS)){
    		return true;
    	}else if(getSystemVersion().equalsIgnoreCase(Platform_Android)){
    		return false;
    	}
    	return false;
    }
    
    
    private static boolean getSystemVersion20(){
    	boolean isVersion = false;
    	try {
			Class cls = Class.forName("oms.servo.search.SearchProvider");
			Method[] methods = cls.getDeclaredMethods();
			for(int k = 0 ; k < methods.length; k++){
				Log.i("", ", method["+k+"]:"+methods[k].toString());
			}
			isVersion = true;
			Log.i("", "This class has find, It's OMS2.0");
		} catch (ClassNotFoundException e) {			
			Log.i("", "This class is not find, It's not OMS2.0");
		} catch(Exception e){
			Log.i("", e.toString());
		}finally{
			Log.i("", "---checking OMS2.0");
		}
		return isVersion;
    }
    
    private static boolean getSystemVersion25(){
    	boolean isVersion = false;
    	try {
			Class cls = Class.forName("oms.search.SearchProvider");
			Method[] methods = cls.getDeclaredMethods();
			for(int k = 0 ; k < methods.length; k++){
				Log.i("", ", method["+k+"]:"+methods[k].toString());
			}
			isVersion = true;
			Log.i("", "This class has find, It's OMS25");
		} catch (ClassNotFoundException e) {			
			Log.i("", "This class is not find, It's not OMS25");
		} catch(Exception e){
			Log.i("", e.toString());
		}finally{
			Log.i("", "---checking OMS2.5");
		}
		return isVersion;
    }
    
	/**
	 * Runs two independent probes. flagA is set when a nested class of android.provider.Settings
	 * has "Data_connection" in its name, and flagB is set when oms.dcm.DataConnectivityConstants
	 * loads. Either one marks the device as OMS. The second try always overwrites flagB's starting
	 * value.
	 */
	public static boolean isOMS()
	{
		Class[] classArray = null;
		boolean flagA = false, flagB = true;
		try
		{
			Class _settingsClass1 = Class.forName("android.provider.Settings");
			classArray = _settingsClass1.getClasses();
			if (null != classArray)
			{
				for (int index = 0; index < classArray.length; index++)
				{
					if (classArray[index].getName().indexOf("Data_connection") != -1)
					{
						flagA = true;
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			// A failure in the first probe is only printed, leaving flagA false so that the second
			// probe still decides.
			e.printStackTrace();
		}
		try
		{
			Class.forName("oms.dcm.DataConnectivityConstants");
			flagB = true;
		}
		catch (Exception e)
		{
			flagB = false;
		}
		if(flagB || flagA){
			Log.i("Dalretra", "----It's OMS!!");
			return true;
		}else{
			Log.i("Dalretra", "----It's Android!!");
			return false;
		}
	}
 /**
  * Appends a version to the platform name. On OMS, SDK below 3 gives "1.0", below 5 gives "1.5",
  * and anything else gives "2.0". On Android, SDK 7 gives "Android2.1", and unlisted levels such
  * as 5 give "Androidunknown version". Build.VERSION.SDK is a string, so it is parsed again for
  * each comparison.
  */
 public  String getDeviceVersion(){
	 StringBuffer sb = new StringBuffer();  	      
	 String tmpVersion = getSystemVersion();
	 sb.append(tmpVersion);
	 if (tmpVersion.equalsIgnoreCase(Platform_OMS)) {
	 		if(Integer.valueOf(Build.VERSION.SDK).intValue() < 3)
	                sb.append("1.0");
	  	else if(Integer.valueOf(Build.VERSION.SDK).intValue() < 5)
	                sb.append("1.5");
	  	else
	                sb.append("2.0");
	  }else {
	  	if (Integer.valueOf(Build.VERSION.SDK).intValue() == 3)  {
	                sb.append("1.5");
	  	} else if(Integer.valueOf(Build.VERSION.SDK).intValue() == 4) {
	                sb.append("1.6");
	  	} else if(Integer.valueOf(Build.VERSION.SDK).intValue() == 6) {
	                sb.append("2.0");
	  	} else if(Integer.valueOf(Build.VERSION.SDK).intValue() == 7) {
	                sb.append("2.1");
	  	} else if(Integer.valueOf(Build.VERSION.SDK).intValue() == 8) {
	                sb.append("2.2");
	  	} else {
	                sb.append("unknown version");
	        }      
	 }
	 	
	 Log.i(TAG, "--"+sb.toString());
	 return(sb.toString());
 }
 
 
 /**
  * Returns true if Build.MODEL equals any non-empty entry, ignoring case and spaces around the
  * entry; null and empty entries are skipped. setOMSList must run first, since iterating a null
  * list throws NullPointerException.
  */
 public static boolean checkOMS(){ 		
 	
 	Iterator it = omsList.iterator();
 	String build_manu = Build.MODEL;
  	while(it.hasNext()){
  		String  current =(String) it.next();
  		Log.i("", "---OMS--"+current);
  		if(null != current && !"".equals(current)){
  			if(build_manu.equalsIgnoreCase(current.trim())){
  				return true;
  			}
  		}
  	}
 	return false;
 }

 /**
  * Replaces the static list for every caller and stores the reference passed in.
  */
 public static void setOMSList(List omsList) {
	PlatformVersion.omsList = omsList;
}
}
