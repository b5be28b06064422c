/*
 * Opens the student list for a session and exam chosen on the UFM screen. onCreate reads the saved
 * admin login and the two intent extras, wires the back control to finish, and fills a vertical
 * RecyclerView from a ShowStudentUMFListAdapter built with the integer 10.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.UFM

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.ShowStudentUMFListAdapter
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

class ShowStudentUFMActivity : AppCompatActivity() {
    private var adminSaveInfo:Admin_Save_info = Admin_Save_info()
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog

    private lateinit var Selected_Session:String
    private lateinit var Selected_Level:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_student_ufmactivity)
        val CTX = this
        // Force-unwrapped, so this throws at once if no admin login has been saved.
        adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(CTX)!!
        // Both extras are required and a missing one throws here. UFMActivity always puts both,
        // sending the text "Select Session" or an empty level when the user picked nothing.
        Selected_Session = intent.getStringExtra("Selected_Session")!!
        Selected_Level= intent.getStringExtra("Selected_Level")!!

        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.student_result_list).layoutManager = LinearLayoutManager(CTX, RecyclerView.VERTICAL,false)
        val adapter =ShowStudentUMFListAdapter(10)
        findViewById<RecyclerView>(R.id.student_result_list).adapter = adapter
    }

}
