/*
 * Lets an admin mark campus teachers' attendance and submit it. onCreate loads the teacher list
 * for the stored admin barcode and campus. The list adapter calls back into the three click
 * handlers, which change the fetched employee objects in place and redraw the list. The upload
 * button turns those employees into a JSON array, asks for confirmation, and posts the array only
 * on "yes"; a successful reply closes the screen. campusTeachers, adapter and jsonArray are filled
 * in that order, so editing and uploading rely on the load having succeeded first.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.CampusTeachersListAdaptr
import com.ixmedor.AdminModule.Adapters.onCampusTeacherClickListner
import com.ixmedor.AdminModule.Models.CampusTeachers.CampusTeachers
import com.ixmedor.AdminModule.Models.CampusTeachers.Employee
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CampusTeachersAttendence : Admin_Save_info(), onCampusTeacherClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var campusTeachers: CampusTeachers
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adapter: CampusTeachersListAdaptr

    /**
     * Built by JSON_Response and read by Save_Teacher_Attendance. The save is only reachable
     * through the dialog opened after the array is built, so it is always set by then.
     */
    private lateinit var jsonArray:JSONArray



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campus_teachers_attendence)

        // The !! throws if no admin login info is stored, so this screen expects a logged-in
        // admin.
        adminLoginInfo=Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)

        Campus_Classes(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_teacherattendace_classess).setOnClickListener { finish() }

        // The button can be pressed before the list arrives; JSON_Response checks for that case.
        findViewById<AppCompatButton>(R.id.upload_attendance).setOnClickListener { JSON_Response() }

    }

    private fun Campus_Classes(barcode: String) {


        // Because the dialog is not cancelable, back cannot dismiss it. Both callbacks cancel it,
        // so it stays up until the request ends.
        progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val aapii= StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val barcode=barcode
        val campus_ID= Admin_Constants.campus_ID
        val key="APP_KEY_PLACEHOLDER"

        // The request runs asynchronously, and Retrofit delivers these callbacks on the main
        // thread, so views and the adapter can be touched directly inside them.
        aapii.Campus_Teachers(barcode,campus_ID,key).enqueue(object : Callback<CampusTeachers> {
            override fun onResponse(call: Call<CampusTeachers>, response: Response<CampusTeachers>) {

                progressDialog.cancel()
                if (response.code()==200)
                {

                    campusTeachers=response.body()!!
                    // Status 1 shows the list; any other status only toasts the server's message
                    // and leaves campusTeachers without an adapter.
                    if (campusTeachers.status==1)
                    {
                        findViewById<RecyclerView>(R.id.classes_list).layoutManager= LinearLayoutManager(this@CampusTeachersAttendence,LinearLayoutManager.VERTICAL,false)
                        // The adapter receives the same employees list that the click handlers
                        // change, so notifyDataSetChanged shows those edits without copying data.
                        adapter=CampusTeachersListAdaptr(campusTeachers.employees,this@CampusTeachersAttendence)
                        findViewById<RecyclerView>(R.id.classes_list).adapter=adapter

                    }else{

                        Toast.makeText(this@CampusTeachersAttendence,campusTeachers.message, Toast.LENGTH_LONG).show()
                    }

                }

            }

            override fun onFailure(call: Call<CampusTeachers>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@CampusTeachersAttendence,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }
        })
    }

    override fun onCampusTeacherClickListner(classStudent: Employee, position: Int) {

        // Toggles leave_status between "1" and "0" using the position, not the passed employee.
        // Any other value, such as null or "2", is left as it is and the list is not refreshed.
        if (campusTeachers.employees[position].leave_status == "1")
        {
            campusTeachers.employees[position].leave_status= "0"
            adapter.notifyDataSetChanged()

        }else if (campusTeachers.employees[position].leave_status == "0"){

            campusTeachers.employees[position].leave_status="1"
            adapter.notifyDataSetChanged()

        }

    }
    override fun onJoinigTimeClickListner(classStudent: Employee, position: Int) {
        //choose time
        val cal = Calendar.getInstance()
        // Runs only when the user confirms a time. The value is stored zero-padded in 24-hour
        // form, so hour 9 and minute 5 become "09:05".
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = minute
            campusTeachers.employees[position].joinig_time=SimpleDateFormat("HH:mm").format(cal.time)
            adapter.notifyDataSetChanged()
        }

        // The picker opens at the current time, and the true argument selects the 24-hour view.
        TimePickerDialog(this,
                timeSetListener,
                cal[Calendar.HOUR_OF_DAY],
                cal[Calendar.MINUTE],
                true).show()

    }

    /**
     * Same flow as the joining time, but writes leaving_time for the row at that position.
     */
    override fun onLeavingTimeClickListner(classStudent: Employee, position: Int) {

        val cal = Calendar.getInstance()
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = minute
            campusTeachers.employees[position].leaving_time=SimpleDateFormat("HH:mm").format(cal.time)
            adapter.notifyDataSetChanged()

        }

        TimePickerDialog(this,
                timeSetListener,
                cal[Calendar.HOUR_OF_DAY],
                cal[Calendar.MINUTE],
                true).show()
    }

    fun  JSON_Response(){
        // Returns silently if the teacher list was never loaded, for example while the request is
        // pending or after it failed.
        if (!::campusTeachers.isInitialized) return

        // A fresh array on each press means that pressing upload again after cancelling rebuilds
        // the array from current edits instead of appending duplicates.
        jsonArray= JSONArray()
        for (i in campusTeachers.employees){

            val jsonObject=JSONObject()
            jsonObject.put("employee_id",i.id)
            jsonObject.put("status",i.leave_status)
            jsonObject.put("emp_type",i.emp_type)
            jsonObject.put("type_id",i.type)

            // A teacher whose time was never picked is sent as "00:00", so the field is never
            // null.
            if (i.joinig_time==null)
            {
                jsonObject.put("joining_time","00:00")

            }else{
                jsonObject.put("joining_time",i.joinig_time)
            }
            if (i.leaving_time==null)  {

                jsonObject.put("leaving_time","00:00")

            }else{

                jsonObject.put("leaving_time",i.leaving_time)
            }

            jsonArray.put(jsonObject)

        }
        // The dialog is shown only after jsonArray is complete, because the save reads it.
        conformation_alert()

    }

    fun conformation_alert() {

        val builder= AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attendance_submission))
        builder.setMessage(getString(R.string.sure_submit_attandence))
        // Only Yes starts the upload; No just dismisses the dialog and keeps all edits.
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            Save_Teacher_Attendance()
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, which ->
        }
        builder.show()

    }

    private fun Save_Teacher_Attendance() {
        progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val aapii= StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val barcode=adminLoginInfo.barcode
        val campus_ID= Admin_Constants.campus_ID
        val key="APP_KEY_PLACEHOLDER"

        aapii.Save_Teacher_Attendance(barcode,campus_ID,key,jsonArray).enqueue(object :
                Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // Any non-200 code shows the generic contact message, whatever the body contains.
                if (response.code()==200)
                {
                    val success=response.body()!!
                    if (success.status==1)
                    {
                        Toast.makeText(this@CampusTeachersAttendence,success.message, Toast.LENGTH_LONG).show()
                        // The screen closes only on status 1; on other statuses it stays open with
                        // the edits intact, so the admin can press upload again.
                        finish()

                    }else{

                        Toast.makeText(this@CampusTeachersAttendence,success.message, Toast.LENGTH_LONG).show()
                    }

                } else {
                    Toast.makeText(this@CampusTeachersAttendence,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@CampusTeachersAttendence,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }




}
