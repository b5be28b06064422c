/*
 * Saves the admin login object as JSON in the private "AppPrefs" preferences and reads it back,
 * and loads a banner ad. Both login methods use the key in Admin_login_Info, so changing that key
 * leaves logins saved earlier unreachable. Its methods work on the Context or Activity passed in,
 * not on this activity.
 */
package com.ixmedor.AdminModule.AConstants

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

open class Admin_Save_info : AppCompatActivity()
{
  val sharedPreferencesName = "AppPrefs"
    var  Admin_login_Info                 = "Admin_login_Info"


    /**
     * Turns the whole object into JSON with Gson and stores it under the one key, replacing any
     * earlier login; apply() writes in the background.
     */
    fun Set_AdminLogin_Informations(data: AdminLoginInfo,  context: Context)
    {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply()

        val gson = Gson()
        //OBJECT CONVERT TO STRING
        val json = gson.toJson(data)
        editor.putString(Admin_login_Info, json)
        editor.apply()
    }
    /**
     * Returns null when nothing is stored or when the stored JSON cannot be parsed; a parse error
     * is printed, not thrown.
     */
    fun Get_AdminLogin_Informations(context: Context): AdminLoginInfo? {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.apply()

        val gson = Gson()
        //string convert to obj
        val json: String? = sharedPreferences.getString(Admin_login_Info, "")
        return if (json != "") {
            try {
                gson.fromJson(json, AdminLoginInfo::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
    /**
     * The given activity's layout must contain a view with id adView. It is looked up only once
     * the ads SDK reports it is ready.
     */
    fun Banner_Ad(context: Activity)
    {
        MobileAds.initialize(context) { initializationStatus ->
            val adView: AdView = context.findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }
}
