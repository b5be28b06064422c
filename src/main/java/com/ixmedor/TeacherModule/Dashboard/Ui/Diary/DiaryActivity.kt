/*
 * Lists diary dates for the logged-in teacher under two tabs, pending and submitted. The chosen
 * tab lives as a string in Teache_Constants.checked_Selected_Dairy_Status, either "UPDATE_DAIRY"
 * or "SUBMITTED_LIST"; each tab click sets it, restyles both tabs and calls Get_Dairy(). Get_Dairy
 * sends the same Diary request, barcode plus the teacher's classes, whichever tab is chosen, so
 * the tab reaches other code only through that shared field. On a good reply the list is rebuilt
 * with a DairyDatesListAdapter given the dates and barcode; the create button opens
 * ClassesActivity.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.DiarySectionedAdapter.DairyDatesListAdapter
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.DiaryList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiaryActivity : TeacherSavedInfo() {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary2)
        // Resets the shared tab value to pending on every creation, so a value left from an
        // earlier visit does not carry over.
        Teache_Constants.checked_Selected_Dairy_Status = "UPDATE_DAIRY"
        Banner_Ad(this)
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        findViewById<TextView>(R.id.pending_diary).setOnClickListener(View.OnClickListener {
            // Get_Dairy does not read the status field, so calling it before the assignment below
            // still sends the same request.
            Get_Dairy()
            Teache_Constants.checked_Selected_Dairy_Status = "UPDATE_DAIRY"
            // Selected tab gets the selected colour and background, the other the defaults; the
            // submitted handler mirrors this.
            findViewById<TextView>(R.id.pending_diary).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.sumbitted_dairy).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.pending_diary).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.sumbitted_dairy).setBackgroundResource(R.drawable.custom_tab_design)
        })
        findViewById<TextView>(R.id.sumbitted_dairy).setOnClickListener(View.OnClickListener {
            Teache_Constants.checked_Selected_Dairy_Status = "SUBMITTED_LIST"
            Get_Dairy()
            findViewById<TextView>(R.id.sumbitted_dairy).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.pending_diary).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.sumbitted_dairy).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.pending_diary).setBackgroundResource(R.drawable.custom_tab_design)
        })
        // Initial load, made while the shared value is the pending one.
        Get_Dairy()
        findViewById<LinearLayout>(R.id.create_diary).setOnClickListener(View.OnClickListener {
            // Creating a diary goes through class selection first.
            startActivity(Intent(this, ClassesActivity::class.java))
        })

        findViewById<LinearLayout>(R.id.diary).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Each tap on either tab calls this and shows a fresh dialog, replacing the field.
     */
    private fun Get_Dairy() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        Log.e("Dairy", teacherLoginInfo.barcode)
        Log.e("Dairy", teacherLoginInfo.employee_data.classes)

        val teacherAPIInterface = StudentRetrofitInstanceClient.retrofitInstance!!.create(
            TeacherAPIInterface::class.java)
        // Both tabs send these identical arguments.
        teacherAPIInterface.Diary(teacherLoginInfo.barcode,teacherLoginInfo.employee_data.classes)
            .enqueue(object : Callback<DiaryList?> {
                override fun onResponse(
                    call: Call<DiaryList?>,
                    response: Response<DiaryList?>
                ) {
                    // Logged before the code check; an empty body logs "null".
                    Log.e("Dairy", response.body().toString())
                    progressDialog.cancel()
                    // Non-200 codes close the dialog and show a generic message.
                    if (response.code() != 200) {
                        Toast.makeText(this@DiaryActivity, this@DiaryActivity.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    } else {


                        // An empty 200 body makes body()!! throw.
                        val dairy_dates_data = response!!.body()!!

                            if (dairy_dates_data!!.status == 1) {

                                val adapter = DairyDatesListAdapter(this@DiaryActivity,dairy_dates_data.diary_dates,teacherLoginInfo.barcode)
                                // A new adapter and layout manager are set on each successful
                                // load, so switching tabs rebuilds the list instead of updating
                                // it; the default manager is vertical.
                                findViewById<RecyclerView>(R.id.diary_list).adapter = adapter
                                findViewById<RecyclerView>(R.id.diary_list).layoutManager = LinearLayoutManager(this@DiaryActivity)

                            } else {
                                // A status other than 1 leaves whatever list was shown before and
                                // only shows the server message.
                                Toast.makeText(this@DiaryActivity, dairy_dates_data!!.message, Toast.LENGTH_LONG).show()
                            }


                    }
                }

                // Network or conversion errors close the dialog and show the same generic message
                // as a non-200 reply.
                override fun onFailure(call: Call<DiaryList?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText( this@DiaryActivity, this@DiaryActivity.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            })


    }
}
