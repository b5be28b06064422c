/*
 * Stores and reads a teacher's session data in SharedPreferences and offers small UI helpers for
 * ads, images and the weekday. The login object is saved as Gson JSON in the "AppPrefs" file.
 * Username and password share one file, and the check-in time, hour, minute and second each sit in
 * a file of their own. Every method takes its Context or Activity as a parameter rather than using
 * the activity itself, so subclasses and callers can pass any screen.
 */
package com.ixmedor.TeacherModule.TConstatnst

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

open class TeacherSavedInfo : AppCompatActivity() {
    /**
     * Name of the preferences file that holds the JSON login object.
     */
    val sharedPreferencesName = "AppPrefs"
    /**
     * Used as a preferences file name, not as a key; Username and Password are stored inside that
     * file.
     */
    var student_login_status = "student_login_status"

    /**
     * Key inside "AppPrefs" under which the login object's JSON is kept.
     */
    var teacher_dashborad = "Teacher_Login_Informations"
    /**
     * Returns null when nothing was saved, because the default "" skips parsing. If Gson throws,
     * the trace is printed and data stays null, so callers get null in that case too.
     */
    fun Get_TeacherLogin_Informations(context: Context): TeacherLoginInfo? {
        val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply()

        var data: TeacherLoginInfo? = null
        val gson = Gson()
        val json = sharedPreferences.getString(teacher_dashborad, "")
        if (json != "") {
            try {
                data = gson.fromJson(json, TeacherLoginInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return data
        }
        return null
    }


    /**
     * Replaces any earlier login object under the same key; the later apply() queues the write to
     * disk in the background.
     */
    fun Set_TeacherLogin_Informations(data: TeacherLoginInfo, context: Context) {
        val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply()

        val gson = Gson()
        val json = gson.toJson(data)
        editor.putString(teacher_dashborad, json)
        editor.apply()
    }

    /**
     * Needs the Activity's layout to contain a view with id adView, so call it after
     * setContentView; otherwise findViewById returns null and assigning it to the non-null AdView
     * type throws.
     */
    fun Banner_Ad(context: Activity){
        MobileAds.initialize(context) {}
        val adView: AdView = context.findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Glide fetches the URL asynchronously and sets the image on the view when it arrives, tied to
     * the given context's lifecycle.
     */
    fun Load_Image(URL : String , context: Context , imageview : CircleImageView){
        Glide.with(context).load(URL).into(imageview)
    }


    fun Load_Rounded_Image(URL : String , context: Context , imageview : RoundedImageView){
        Glide.with(context).load(URL).into(imageview)
    }


    /**
     * The pattern "EEEE" gives the full weekday name in the device's default locale and time zone,
     * for example "Tuesday".
     */
    fun Get_Current_Day(): String {
        val sdf = SimpleDateFormat("EEEE")
        val currentDate = sdf.format(Date())
        return currentDate
    }

    /**
     * The check-in time is kept under the key "Time" in its own "Check_in_Time" file.
     */
    fun Save_CheckIn_Time(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences("Check_in_Time", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("Time" , status)
        editor.apply()
        editor.commit()
    }

    /**
     * Returns "" when no check-in time has been saved yet.
     */
    fun Get_CheckIn_Time(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("Check_in_Time", MODE_PRIVATE)
        val status = sharedPreferences.getString("Time","")
        return status
    }

    fun Save_Username(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences(student_login_status, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("Username" , status)
        editor.apply()
        editor.commit()
    }

    /**
     * Unlike the other getters, this one defaults to null, so callers must handle both null and a
     * saved value.
     */
    fun Get_Username(context: Context): String? {

        val sharedPreferences = context.getSharedPreferences(student_login_status, MODE_PRIVATE)
        val status = sharedPreferences.getString("Username",null)
        return status
    }


    fun Save_Password(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences(student_login_status, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("Password" , status)
        editor.apply()
        editor.commit()
    }

    /**
     * Returns "" when no password has been saved.
     */
    fun Get_Password(context: Context): String? {

        val sharedPreferences = context.getSharedPreferences(student_login_status, MODE_PRIVATE)
        val status = sharedPreferences.getString("Password","")
        return status
    }

    /**
     * Hour, minute and second are stored as separate strings, each in a file named like its key,
     * so reading a full time takes all three getters.
     */
    fun Save_CheckIn_Hour(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences("HOUR", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("HOUR" , status)
        editor.apply()
        editor.commit()
    }


    /**
     * Returns "" when no hour has been saved.
     */
    fun Get_CheckIn_Hour(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("HOUR", MODE_PRIVATE)
        val status = sharedPreferences.getString("HOUR","")
        return status
    }

    fun Save_CheckIn_Minute(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences("MINUTE", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("MINUTE" , status)
        editor.apply()
        editor.commit()
    }


    fun Get_CheckIn_Minute(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("MINUTE", MODE_PRIVATE)
        val status = sharedPreferences.getString("MINUTE","")
        return status
    }

    fun Save_CheckIn_Second(status: String, context: Context) {
        val sharedPreferences = context.getSharedPreferences("SECOND", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("SECOND" , status)
        editor.apply()
        editor.commit()
    }


    fun Get_CheckIn_Second(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("SECOND", MODE_PRIVATE)
        val status = sharedPreferences.getString("SECOND","")
        return status
    }

}
