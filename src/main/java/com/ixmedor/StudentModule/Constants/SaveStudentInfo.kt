/*
 * Persists the student's session and cached exam data in SharedPreferences and adds helpers for
 * image loading, banner ads and date strings. Login info goes to "AppPrefs" as Gson JSON. Login
 * status, notification flag, username, password and demo flag share the "student_login_status"
 * file. Datesheet, result and grade lists each use their own file. Each setter serializes and each
 * getter deserializes, giving null, "" or an empty list when nothing is stored. Most methods take
 * a Context argument, so the class can be created with a plain constructor, as the messaging
 * service does.
 */
package com.ixmedor.StudentModule.Constants

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Datesheet
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Grade
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Result
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

open class SaveStudentInfo : AppCompatActivity() {

    /**
     * Preference file that holds only the serialized login info.
     */
    val sharedPreferencesName = "AppPrefs"

    /**
     * Key under which the whole login info object is stored as one JSON string.
     */
    var student_dashboard: String = "Student_Login_Informations"

    /**
     * Returns null both when nothing was saved (the "" default) and when the stored JSON fails to
     * parse, so callers cannot tell those cases apart.
     */
    fun Get_StudnetLogin_Informations(context: Context): StudentLoginInfo? {

        val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply()

        val gson = Gson()
        val json = sharedPreferences.getString(student_dashboard, "")


        return if (json == "") {
            null
        } else {
            try {
                gson.fromJson(json, StudentLoginInfo::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

        }

    }

    /**
     * Serializes the whole object and replaces any earlier value; Get_StudnetLogin_Informations
     * reads it back.
     */
    fun Set_StudnetLogin_Informations(data: StudentLoginInfo, context: Context) {

        val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply()

        val gson = Gson()
        val json = gson.toJson(data)

        editor.putString(student_dashboard, json)
        editor.apply()

    }

    /**
     * The stored value is compared with "STUDENT" by the messaging service to pick the screen a
     * notification opens.
     */
    fun Save_Login_Satus(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

            putString("Login_Status", status)
            apply()
            commit()

        }
    }

    fun extra_Login_Satus(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

        }
    }


    fun Get_Login_Status(context: Context): String? {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)
        return sharedPref.getString("Login_Status", "")
    }


    /**
     * Glide loads asynchronously and ties the request to the given context's lifecycle.
     */
    fun Load_Image(URL: String, context: Context, imageview: CircleImageView) {
        Glide.with(context)
            .load(URL)
            .into(imageview)
    }

    fun Load_Round_image(URL: String, context: Context, imageview: RoundedImageView) {
        Glide.with(context)
            .load(URL)
            .into(imageview)
    }


    /**
     * Precondition: the activity's current layout must contain an AdView with id adView, or loadAd
     * is called on null and throws.
     */
    fun Load_Banner_Ad(context: Activity) {

        MobileAds.initialize(context) { }
        val mAdView = context.findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

    }


    /**
     * Name of the preference file shared by login status, notification, username, password and
     * demo flag.
     */
    private val student_login_status: String = "student_login_status"

    /**
     * commit writes synchronously, so Get_Datesheet sees the new list as soon as this returns.
     */
    fun Set_Datesheet(datesheet: List<Datesheet>, context: Context) {
        val gson = Gson()
        val json = gson.toJson(datesheet)


        val pref =
            context.applicationContext.getSharedPreferences("DATESHEET", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("datesheet", json)
        editor.commit()

    }

    /**
     * Gson returns null for a null string, so a missing entry becomes an empty list.
     */
    fun Get_Datesheet(context: Context): List<Datesheet> {

        val settings: SharedPreferences =
            context.applicationContext.getSharedPreferences("DATESHEET", Context.MODE_PRIVATE)

        val gson = Gson()
        val json = settings.getString(
            "datesheet",
            null
        )
        // The TypeToken keeps the element type that erasure would drop, so Gson builds Datesheet
        // objects instead of generic maps.
        val type = object : TypeToken<List<Datesheet?>?>() {}.type

        return gson.fromJson(json, type) ?: emptyList()
    }

    fun Set_Result(result: List<Result>, context: Context) {
        val gson = Gson()
        val json = gson.toJson(result)


        val pref =
            context.applicationContext.getSharedPreferences("EXAM_RESULT", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("Result", json)
        editor.commit()

    }

    /**
     * Mirrors Get_Datesheet with the "EXAM_RESULT" file and "Result" key.
     */
    fun Get_Result(context: Context): List<Result> {

        val settings: SharedPreferences =
            context.applicationContext.getSharedPreferences("EXAM_RESULT", Context.MODE_PRIVATE)

        val gson = Gson()
        val json = settings.getString(
            "Result",
            null
        )
        val type = object : TypeToken<List<Result?>?>() {}.type

        return gson.fromJson(json, type) ?: emptyList()
    }

    fun Set_Grades(grades: List<Grade>, context: Context) {
        val gson = Gson()
        val json = gson.toJson(grades)


        val pref =
            context.applicationContext.getSharedPreferences("EXAM_GRADES", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("Grades", json)
        editor.commit()

    }

    /**
     * Mirrors Get_Datesheet with the "EXAM_GRADES" file and "Grades" key.
     */
    fun Get_Grades(context: Context): List<Grade> {

        val settings: SharedPreferences =
            context.applicationContext.getSharedPreferences("EXAM_GRADES", Context.MODE_PRIVATE)

        val gson = Gson()
        val json = settings.getString(
            "Grades",
            null
        )
        val type = object : TypeToken<List<Grade?>?>() {}.type

        return gson.fromJson(json, type) ?: emptyList()
    }


    /**
     * Rewrites a yyyy-MM-dd string as abbreviated weekday, two-digit day, abbreviated month and
     * four-digit year; both formats use the default locale, so the names follow the device
     * language.
     */
    fun Formate_Date(Date: String, context: Context): String {

        val originalFormat = SimpleDateFormat("yyyy-MM-dd")

        val targetFormat = SimpleDateFormat("E, dd MMM yyyy")


        var date: Date? = null
        var formattedDate: String? = null

        try {
            date = originalFormat.parse(Date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        formattedDate = targetFormat.format(date)

        return formattedDate
    }

    /**
     * Uses the same file as the login status, under the "Notification" key.
     */
    fun Save_Notifixation(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

            putString("Notification", status)
            apply()
            commit()

        }
    }

    /**
     * Returns "" when no value was saved.
     */
    fun Get_Notification(context: Context): String? {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)
        return sharedPref.getString("Notification", "")
    }

    /**
     * Uses the device's default time zone and the same pattern Formate_Date parses, so the result
     * can be passed to it.
     */
    fun Get_Current_Date() : String {
        val todaysDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return todaysDate
    }



    fun Save_Username(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

            putString("Username", status)
            apply()
            commit()

        }
    }

    /**
     * Returns null when nothing is stored, whereas the other getters in this file return "".
     */
    fun Get_Username(context: Context): String? {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)
        return sharedPref.getString("Username", null)
    }


    fun Save_Password(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

            putString("Password", status)
            apply()
            commit()

        }
    }

    fun Get_Password(context: Context): String? {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)
        return sharedPref.getString("Password", "")
    }

    /**
     * Stored beside the login status under "DEMO_ACCOUNT"; Get_Demo returns "" when it was never
     * set.
     */
    fun Save_Demo(status: String, context: Context) {

        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {

            putString("DEMO_ACCOUNT", status)
            apply()
            commit()

        }
    }

    fun Get_Demo(context: Context): String? {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(student_login_status, Context.MODE_PRIVATE)
        return sharedPref.getString("DEMO_ACCOUNT", "")
    }



}
