/*
 * Lets a teacher write a multiple-choice question and send it to the server. Get_Options seeds
 * four placeholder options into a list shown by MCQsOptionsListAdapter. Taps on an option go
 * through onOptionClickListner, which moves the "1" mark to the tapped option. Saving runs from
 * the save button to check_MCQ, then Get_JSON, then Saave_MCQ, which posts the question with the
 * topic, chapter and subject IDs held in Teache_Constants. Every later step reads the adapter's
 * list, so Get_Options must run first.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.MCQsOptionsListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onOptionClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQsOptions

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_add_new_m_c_q.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewMCQActivity : TeacherSavedInfo() ,onOptionClickListner{
    /**
     * Index of the option that check_MCQ is currently testing; it is reset to 0 at the start of
     * each check.
     */
    var Array_Index = 0
    lateinit var adapter : MCQsOptionsListAdapter
    var OptionsArray = ArrayList<MCQsOptions>()
    lateinit var teacherLoginInfo : TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Sent as the difficulty level of every new question, and nothing on this screen changes it
     * from "0".
     */
    var difficulty_level_Value : String = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_add_new_m_c_q)
        // Runs before any click listener is set, so the adapter exists before the save button can
        // be tapped.
        Get_Options()
        Banner_Ad(this)
                // The double-bang throws if no teacher login is stored, so this screen needs a
                // logged-in teacher.
                teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
                save_tf.setOnClickListener {
                    // An empty question stops here with a toast, so the options are checked only
                    // once the question has text.
                    if (question.text.length == 0){
                        Toast.makeText(this ,  getString(R.string.true_false_question) , Toast.LENGTH_LONG).show()
                    }else{
                        check_MCQ()
                    }
                }
                back_add_mcq.setOnClickListener {
                    finish()
                }
    }
    /**
     * Shows a dialog that can't be cancelled, then posts the question asynchronously. Both
     * callbacks cancel the dialog, so the screen does not stay blocked after a reply or a failure.
     */
    private fun Saave_MCQ(optionslist : JSONArray) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofit = StudentRetrofitInstanceClient.getRetrofitInstance()
        val api = retrofit.create(TeacherAPIInterface::class.java)
        // The question text is read from the field when the request is built, and the trailing "1"
        // is a fixed argument.
        api.Create_MCQs(
            teacherLoginInfo.barcode,
            Teache_Constants.topic_ID,
            Teache_Constants.chapter_ID,
            Teache_Constants.subject_ID,
            question.text.toString(),
            optionslist,
            difficulty_level_Value,
            "1"
        ).enqueue(object  : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // Only HTTP 200 is handled. Status 1 shows the server message and closes the
                // screen, and any other status shows the message and keeps the form open. Other
                // HTTP codes only cancel the dialog.
                if (response.code() == 200){
                    val post = response.body()!!
                   if (post.status == 1){
                       Toast.makeText(this@AddNewMCQActivity , post.message , Toast.LENGTH_LONG).show()
                       finish()
                   } else {
                        Toast.makeText(this@AddNewMCQActivity , post.message , Toast.LENGTH_LONG).show()
                    }
                }
            }
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AddNewMCQActivity , getString(R.string.contact_to_developerteam) , Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Seeds four options labelled "Option 1" to "Option 4". The first starts marked "1" as the
     * chosen answer and the others start as "2". check_MCQ relies on these exact labels to spot
     * options the teacher has not edited.
     */
    fun Get_Options() {
        var i = 0
        while (i < 4) {
            val options = MCQsOptions()
            options.option  = "Option ${i + 1}"
            if (i== 0){
                options.status = "1"
            }else{
                options.status = "2"
            }
            i++

            OptionsArray!!.add(options)
        }
        adapter = MCQsOptionsListAdapter(OptionsArray!! , this)
        mcq_option_list.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        )
        mcq_option_list.adapter = adapter
    }
    override fun onOptionClickListner(
        mcQsOptions: MCQsOptions,
        position: Int,
        radio_button : RadioButton
    ) {
        // Reads the adapter's current list back before changing statuses, so edits the adapter
        // holds are kept.
        OptionsArray = adapter.get_Array() as ArrayList<MCQsOptions>
        var i = 0
        while (i < OptionsArray.size) {
            // Each option marked "1" becomes "0", and the tapped option is then set to "1", so it
            // ends up as the marked answer.
            if (OptionsArray[i].status.equals("1")){
                OptionsArray[i].status ="0"
            }
            i++
        }
        mcQsOptions.status = "1"
        // The adapter and layout manager are rebuilt rather than notified, so the radio buttons
        // redraw from the new statuses.
        adapter = MCQsOptionsListAdapter(OptionsArray!! , this)
        mcq_option_list.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        )
        mcq_option_list.adapter = adapter
    }
    /**
     * Turns each option into an object with "answer" and "status" keys, in list order, and passes
     * the array to Saave_MCQ.
     */
    fun Get_JSON(){
            val array = JSONArray()
            val get_Array = adapter.get_Array()
            get_Array.forEach() {
                val `object` = JSONObject()
                `object`.put("answer" ,it.option)
                `object`.put( "status" ,it.status)
                array.put(`object`)
            }
        Saave_MCQ(array)
        }
    /**
     * Walks the options in order, and the first one still holding placeholder text shows a toast
     * and stops the check. Get_JSON is called only when the last index is reached with every
     * option edited. With four options, for example, the save starts at i = 3.
     */
    fun check_MCQ() {
        Array_Index = 0
        val array = adapter.get_Array()
        var i = 0
        while (i < array.size) {

            Array_Index = i
            // An option still holding its placeholder text has not been filled in
            if (array[Array_Index].option.equals("Option 1")||array[Array_Index].option.equals("Option 2")||array[Array_Index].option.equals("Option 3")||array[Array_Index].option.equals("Option 4")) {
                Toast.makeText(this ,  getText(R.string.option_is_missing) , Toast.LENGTH_SHORT).show()
                return
            } else {
                if (Array_Index == array.size - 1){
                    Get_JSON()
                }
            }
            i++
        }
    }
}
