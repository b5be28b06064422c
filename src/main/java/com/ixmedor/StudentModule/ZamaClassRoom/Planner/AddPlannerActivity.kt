/*
 * Collects the inputs for a new study plan and hands them to AddTopicToSPlanner in an Intent. On
 * creation it loads the student's subjects over Retrofit; until a 200 reply arrives, the subject
 * picker will not open. Picks made in the subject dialog come back through onItemClick, which
 * toggles subject ids in Selected_Subjects. The priority boxes, the date fields and the time
 * dialog each write into activity fields or TextViews. The create button reads those values back
 * only after every required one is set.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Planner

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.SubjectsSelectionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.onTopicClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.PlannerSubjects
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPlannerActivity : SaveStudentInfo() , onTopicClickListner {

    private lateinit var studentLoginInfo:StudentLoginInfo

    /**
     * Holds the subject_id of each picked subject, in the order picked; onItemClick toggles ids,
     * so an id never appears twice.
     */
    private lateinit var Selected_Subjects:ArrayList<String>
    private lateinit var saveStudentInfo:SaveStudentInfo

    private var From_Time:String   = ""
    private var Too_Time:String   = ""
    // The time per day picked in the time dialog; 4 until one is picked.
    private var Time_Per_Day:String   = 4.toString()

    private lateinit var subjects:PlannerSubjects
    private lateinit var progressDialog:ProgressDialog
    private lateinit var subjectsSelectionsListAdapter:SubjectsSelectionsListAdapter
    /**
     * Priority label sent as the "Selected_Falg" extra; it always holds one of three strings, set
     * by the checkbox listeners below.
     */
    private lateinit var Selected_Falg:String




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_planner)

        // This is the default priority passed on when no box is touched. Each listener clears
        // the other two boxes when its box is checked, and restores this default when the last
        // checked box is unchecked.
        Selected_Falg="Most Important"
        findViewById<CheckBox>(R.id.most_important).setOnCheckedChangeListener { p0, p1 ->
            val get_status=findViewById<CheckBox>(R.id.most_important).isChecked
            if (p1) {
                findViewById<CheckBox>(R.id.important).isChecked=false
                findViewById<CheckBox>(R.id.normal).isChecked=false
                Selected_Falg="Most Important"
            } else if (!findViewById<CheckBox>(R.id.important).isChecked && !findViewById<CheckBox>(R.id.normal).isChecked) {
                Selected_Falg="Most Important"
            }

        }
        findViewById<CheckBox>(R.id.normal).setOnCheckedChangeListener { p0, p1 ->
            val get_status=findViewById<CheckBox>(R.id.normal).isChecked
            if (p1) {
                findViewById<CheckBox>(R.id.important).isChecked=false
                findViewById<CheckBox>(R.id.most_important).isChecked=false
                Selected_Falg="Normal"
            } else if (!findViewById<CheckBox>(R.id.important).isChecked && !findViewById<CheckBox>(R.id.most_important).isChecked) {
                Selected_Falg="Most Important"
            }

        }
        findViewById<CheckBox>(R.id.important).setOnCheckedChangeListener { p0, p1 ->
            val get_status=findViewById<CheckBox>(R.id.important).isChecked
            if (p1) {
                findViewById<CheckBox>(R.id.most_important).isChecked=false
                findViewById<CheckBox>(R.id.normal).isChecked=false
                Selected_Falg="Important"
            } else if (!findViewById<CheckBox>(R.id.most_important).isChecked && !findViewById<CheckBox>(R.id.normal).isChecked) {
                Selected_Falg="Most Important"
            }

        }



        Selected_Subjects = ArrayList()



        //load Ads
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this@AddPlannerActivity)



        // Get Student Login info
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this@AddPlannerActivity)!!

        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener {
            finish()
        }




        // Checks run in a fixed order (subjects, from date, to date, purpose), and only the first
        // failure is shown as a toast; the next screen starts only when all four pass.
        findViewById<AppCompatButton>(R.id.create_new_plane).setOnClickListener {

            if (Selected_Subjects.isEmpty()) {
                Toast.makeText(this@AddPlannerActivity,getString(R.string.select_subject),Toast.LENGTH_SHORT).show()
            } else{
                val get_time1=findViewById<TextView>(R.id.from_date).text.toString()
                val get_time2=findViewById<TextView>(R.id.too_date).text.toString()
                // A date field whose text still equals its resource label counts as unpicked,
                // since Get_Date only replaces that text when a date is chosen.
                if (get_time1.equals(getString(R.string.from_date))) {
                    Toast.makeText(this@AddPlannerActivity, getString(R.string.select_date), Toast.LENGTH_SHORT).show()
                } else if (get_time2.equals(getString(R.string.too_date))) {
                    Toast.makeText(this@AddPlannerActivity, getString(R.string.select_date), Toast.LENGTH_SHORT).show()
                } else if (findViewById<EditText>(R.id.purpose).text.toString().length==0) {
                    Toast.makeText(this@AddPlannerActivity,getString(R.string.select_purpose),Toast.LENGTH_SHORT).show()
                } else{
                    val intent=Intent(this@AddPlannerActivity,AddTopicToSPlanner::class.java)
                    intent.putExtra("Selected_Subjects",Selected_Subjects)
                    intent.putExtra("from_date",findViewById<TextView>(R.id.from_date).text.toString())
                    intent.putExtra("too_date",findViewById<TextView>(R.id.too_date).text.toString())
                    intent.putExtra("purpose",findViewById<EditText>(R.id.purpose).text.toString())
                    intent.putExtra("Selected_Falg",Selected_Falg)
                    intent.putExtra("From_Time",From_Time)
                    intent.putExtra("Too_Time",Too_Time)
                    // Sends the time from the time dialog, or the string "4" if the dialog never
                    // changed it.
                    intent.putExtra("get_time",Time_Per_Day)

                    startActivity(intent)
                }

            }


        }




        findViewById<AppCompatButton>(R.id.add_subjects).setOnClickListener {
            Select_Subjects()
        }


        // set from  Date Time
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            var get_time=findViewById<TextView>(R.id.from_date)
            Get_Date(get_time)
        }
        // set too  Date Time
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            var get_time=findViewById<TextView>(R.id.too_date)
            Get_Date(get_time)
        }


        findViewById<TextView>(R.id.get_time).setOnClickListener {
            timer()
        }






        // Runs last so that studentLoginInfo is already set when the request reads its barcode.
        Get_Subjects()
    }

    /**
     *  Show the subject selection dialog
     */

    private fun Select_Subjects() {
        val dialog=Dialog(this@AddPlannerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.select_subjects)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var recycler=dialog.findViewById<RecyclerView>(R.id.chapter_list)
        var continuee=dialog.findViewById<AppCompatButton>(R.id.continuee)
        recycler.layoutManager= LinearLayoutManager(this@AddPlannerActivity,RecyclerView.VERTICAL,false)
        // Subjects must have loaded first: until the request reaches a 200 reply, the lateinit
        // property is unset and the dialog does not open. Each opening builds a new adapter over the same
        // Subject objects, so earlier picks stay marked.
        if (!::subjects.isInitialized) return
        // The activity is passed as the click listener, so taps on rows come back to onItemClick
        // below.
        subjectsSelectionsListAdapter= SubjectsSelectionsListAdapter(subjects.subjects, this@AddPlannerActivity)
        recycler.adapter=subjectsSelectionsListAdapter

        continuee.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }
    /**
     * Set Date
     */
    fun Get_Date(textView: TextView) {
        val cal=Calendar.getInstance()
        var year=cal.get(Calendar.YEAR)
        var month=cal.get(Calendar.MONTH)
        var day=cal.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog= DatePickerDialog(this@AddPlannerActivity, DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
            month=selectedMonth+1
            day=selectedDay
            year=selectedYear
            // The four branches cover each mix of one- or two-digit day and month, so each gets a
            // leading zero only when it is below 10.
            if(day<10) {
                if (month < 10){
                    textView.text = "$selectedYear-0$month-0$day"
                }else{
                    textView.text =  "$selectedYear-$month-0$day"
                }
            }else {
                if (month < 10) {
                    textView.text = "$selectedYear-0$month-$day"
                }else {
                    textView.text = "$selectedYear-$month-$day"
                }

            }
            val cal = Calendar.getInstance()
            cal.set(selectedYear, selectedMonth, selectedDay)

        }, year, month, day)
        datePickerDialog.show()
    }
    /**
     *  Set Time
     */

    private fun timer() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute =calendar.get(Calendar.MINUTE)
        val dialog=Dialog(this@AddPlannerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.planner_timer)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var create_new_plane1=dialog.findViewById<AppCompatButton>(R.id.create_new_plane1)
        var notificatio_date=dialog.findViewById<TextView>(R.id.notificatio_date)
        var time_per_day=dialog.findViewById<TimePicker>(R.id.time_per_day)
        time_per_day.setIs24HourView(true)
        time_per_day.setOnTimeChangedListener(object : TimePicker.OnTimeChangedListener {
            override fun onTimeChanged(view: TimePicker,
                                       hours: Int,
                                       minutes: Int) {
                // Only the minutes are padded: hours 9 and minutes 5 give "9:05", and hours 14 and
                // minutes 30 give "14:30".
                if (minutes<10){
                    findViewById<TextView>(R.id.get_time).setText("$hours:0$minutes")
                    Time_Per_Day = "$hours:0$minutes"

                }else{
                    findViewById<TextView>(R.id.get_time).setText("$hours:$minutes")
                    Time_Per_Day = "$hours:$minutes"

                }

            }
        })


        // Show Notification Time


        notificatio_date.setOnClickListener {
            // Opens a second dialog on top of this one; its result goes only into the
            // notificatio_date TextView.
            notificatio_method(notificatio_date)


        }

        create_new_plane1.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Show Notification Timing
     */

    private fun notificatio_method(notificatio_date: TextView) {

        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute =calendar.get(Calendar.MINUTE)
        val dialog=Dialog(this@AddPlannerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.notificatio_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var ok_button=dialog.findViewById<TextView>(R.id.ok_button)
        var cancel_button=dialog.findViewById<TextView>(R.id.cancel_button)
        var notification_time=dialog.findViewById<TimePicker>(R.id.notification_time)
        notification_time.setIs24HourView(false)
        notification_time.setOnTimeChangedListener { view, hourOfDay, minute ->

            var am_pm:String=""

            var get_hours=hourOfDay
            // Converts from the 24-hour value the picker reports: 0 becomes 12 AM, 12 stays 12 PM,
            // and 13 becomes 1 PM. Minutes are not padded, so 13:05 is shown as "1:5:PM".
            if (get_hours>=12){
                am_pm="PM"
                if (get_hours>12){
                    get_hours=get_hours-12
                }

            }else{
                am_pm="AM"
                if (get_hours==0){
                    get_hours=12
                }

            }

            notificatio_date.setText(get_hours.toString()+":"+minute+":"+am_pm)


        }


        ok_button.setOnClickListener {
            dialog.dismiss()
        }
        cancel_button.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()

    }

    /**
     * Fetches the planner subjects for the logged-in student's barcode. A progress dialog that
     * cannot be dismissed covers the screen until either callback closes it. Retrofit on Android
     * runs these callbacks on the main thread, so they can touch views directly.
     */
    private fun Get_Subjects() {
        progressDialog= ProgressDialog(this@AddPlannerActivity)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii:StudentAPIInterface= StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)

        sapii.Planner_Subjects(studentLoginInfo.barcode,"YOUR_API_KEY").enqueue(object : Callback<PlannerSubjects>{
            override fun onResponse(call: Call<PlannerSubjects>, response: Response<PlannerSubjects>) {
                // Only a 200 reply reads the body; any other code closes the progress dialog and
                // shows an error. The body must be non-null here, or the !! throws.
                if (response.code()==200){
                    progressDialog.cancel()
                    // This assignment happens before the status check, so the subject dialog can
                    // open even when the status is not 1.
                    subjects=response.body()!!


                    if (subjects.status==1){
                        // A status of 1 also publishes the list through the shared
                        // Student_Constants field.
                        Student_Constants.class_Subjects = subjects
                    }else{
                        Toast.makeText(this@AddPlannerActivity,subjects.message,Toast.LENGTH_LONG).show()

                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@AddPlannerActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }

            // Network or parsing failures land here and leave subjects unset, so the subject
            // dialog stays closed.
            override fun onFailure(call: Call<PlannerSubjects>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AddPlannerActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()


            }
        })

    }

    /**
     * Toggles one subject each time it is tapped: an id already in Selected_Subjects is removed
     * and its Selection_Status set to "0", otherwise it is added with status "1". The status is
     * stored on the shared Subject object, which keeps the mark when the dialog is opened again.
     */
    override fun onItemClick(thisstudentchapter: Subject, position: Int) {

        if (Selected_Subjects.contains(thisstudentchapter.subject_id)){
            thisstudentchapter.Selection_Status = "0"
            Selected_Subjects.remove(thisstudentchapter.subject_id)
        } else{
            thisstudentchapter.Selection_Status = "1"
            Selected_Subjects.add(thisstudentchapter.subject_id)

        }

        // Redraws the whole list so the changed row shows its new status; the adapter is always
        // set at this point, because only the adapter created in Select_Subjects calls this
        // method.
        subjectsSelectionsListAdapter.notifyDataSetChanged()

    }


}
