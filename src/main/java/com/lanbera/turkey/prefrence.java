/*
 * Reads and writes one integer under a fixed key in a private preferences file, returning 100 when
 * nothing is stored yet.
 */
package com.lanbera.turkey;

import android.content.Context;
import android.content.SharedPreferences;

public class prefrence
{
    private static String MY_INT_PREF = "shareduserid";
 
    public static SharedPreferences getPrefs (Context context)
    {
       return context.getSharedPreferences ("UserNameAcrossApplication", Context.MODE_PRIVATE);
    }
 
    public static int getMyIntPref (Context context)
    {        
       return getPrefs (context).getInt (MY_INT_PREF, 100);
    } 
 
    public static void setMyIntPref (Context context, int someInt)
    {
       // commit writes synchronously on the calling thread.
       getPrefs (context).edit ().putInt (MY_INT_PREF, someInt).commit ();
    }
 
}
