/*
 * Maps a resource path to an Android resource id through static state. init must run first: it
 * stores the context and its application package name, which getIdByName uses for each lookup.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.content.Context;

public class GameActivity {
	 public static  Context myContext = null; 
	 
	 private static String packageName	= null;
	  
	  
	  public static  void init(Context cx)
	  {
	    myContext   = cx;
	    packageName = myContext.getApplicationContext().getPackageName();
	  }
	  
	/**
	 * For example, "Images/Bg.PNG" with type "drawable" is lowercased, cut to "bg" and looked up
	 * as drawable/bg; other types keep their case. Returns -1 for null arguments, and otherwise
	 * whatever getIdentifier gives, which is 0 when no resource matches.
	 */
	public static  int getIdByName(String resStr,String type)
	{
		if(resStr==null||type==null) return -1;
		
		String newStr = resStr;
		if(type.equals("drawable") || type.equals("layout") || type.equals("raw"))
		{
			newStr = resStr.toLowerCase();
		}

		int st = newStr.lastIndexOf('/');
		
		// strip the file extension
		int ed = newStr.lastIndexOf('.');
		if(ed==-1) ed = newStr.length();
		
		// resource name is the bare file name
		newStr = newStr.substring(st+1,ed);
		
		return myContext.getResources().getIdentifier(newStr,type,packageName);
	}
	
	public static void writeToFile(String text){
	}
  
	
}
