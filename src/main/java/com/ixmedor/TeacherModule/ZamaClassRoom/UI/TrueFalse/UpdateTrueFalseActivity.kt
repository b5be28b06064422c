/*
 * Lets a teacher edit or delete an existing true/false question. onCreate reads the question, its
 * answer code, level and IDs from the launching intent. It then fills the question field and two
 * spinners and wires the update, delete and back buttons. Update sends the edited text and the
 * spinner-derived answer and difficulty codes through Retrofit. Delete first asks for confirmation
 * in a yes/no dialog, then sends the same fields to a separate endpoint. Both requests share one
 * progress-dialog field and close the screen when the server answers with status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateTrueFalseActivity : TeacherSavedInfo(){
    /**
     * These values come from the launching intent in onCreate. Each extra is unwrapped with !!, so
     * a missing one throws there and the screen never opens.
     */
    lateinit var Question : String
    lateinit var Answer : String
    lateinit var Chpater_ID : String
    lateinit var Subject_ID : String
    lateinit var Topic_ID : String
    lateinit var Question_ID :String
    lateinit var Level : String
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Answer code sent to the server. It is written only by the answer spinner's listener, as the
     * selected position plus one.
     */
    lateinit var TrueFlase_Value : String
    /**
     * Difficulty code sent to the server. It is written only by the difficulty spinner's listener,
     * as the selected position plus one.
     */
    lateinit var difficulty_level_Value : String
    /**
     * Shared by update and delete. Each request builds a new dialog into this field before
     * sending, and its callback cancels whichever dialog the field holds at that moment.
     */
    private lateinit var  progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_true_false)
        Question = intent.getStringExtra("Question")!!
        Answer = intent.getStringExtra("Answer")!!
        Chpater_ID =  intent.getStringExtra("Chpater_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Question_ID = intent.getStringExtra("Question_ID")!!
        Level =  intent.getStringExtra("Level")!!

        Banner_Ad(this)
        // Supplies the barcode sent with both requests. The !! makes onCreate throw if no login
        // info is stored.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        findViewById<EditText>(R.id.question).setText(Question)
        // Both arrays come from resources. Their order defines the codes, because the stored value
        // is the array index plus one.
        val TF_Selection = resources.getStringArray(R.array.TF_Selection)
        val state_Values = resources.getStringArray(R.array.Difficulty_Level)
        val spinner: Spinner = findViewById<Spinner>(R.id.spinner)
        val spinner1: Spinner = findViewById<Spinner>(R.id.difficulty_level)

        Log.e("AnswerAnswer", Answer)
        Log.e("LevelLevel", Level)


        // Stored values are 1-based spinner positions
        if (spinner != null) {
            val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item, TF_Selection)
            spinner.adapter = adapter

            spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, position: Int, id: Long) {
                  // Example: choosing the second entry (position 1) sets the answer code to "2".
                  TrueFlase_Value = (position+1).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
        // This reverses the mapping: an Answer of "2" selects position 1, and the listener then
        // sets TrueFlase_Value back to "2". An Answer that is not a number throws here, and a
        // number outside the array's range fails in setSelection.
        spinner.setSelection(Answer.toInt() - 1)

        if (spinner1 != null) {
            val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item, state_Values)
            spinner1.adapter = adapter

            spinner1.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, position: Int, id: Long) {
                    // Example: the third difficulty entry (position 2) gives "3".
                    difficulty_level_Value = (position+1).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            // Same reverse mapping for Level: "3" selects position 2, which restores
            // difficulty_level_Value to "3" through the listener.
            spinner1.setSelection(Level.toInt() - 1)

        }

        findViewById<AppCompatButton>(R.id.update_tf).setOnClickListener {
            // Only an empty question text blocks the update. The spinners always show a selection,
            // so they are not checked here.
            if (findViewById<EditText>(R.id.question).text.length==0){
                Toast.makeText(this,getString(R.string.true_false_question),Toast.LENGTH_LONG).show()
            }
            else {
                Saave_TrueFalse()
            }
        }

        findViewById<AppCompatButton>(R.id.delete_tf).setOnClickListener {
           conformation_alert()
        }
        findViewById<LinearLayout>(R.id.back_update_tf).setOnClickListener {
            finish()
        }

        }

    /**
     * Sends the edited question. Topic, chapter and subject IDs are read from Teache_Constants,
     * not from the intent extras, while Question_ID comes from the intent. The answer and
     * difficulty arguments are the spinner codes, followed by the fixed argument "1". A response
     * with status 1 shows the server message and closes the screen. Any other status shows the
     * message and keeps the screen open for another try.
     */
    private fun Saave_TrueFalse(){
        progressDialog =  ProgressDialog(this);
        progressDialog.isIndeterminate = true;
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss the dialog while the request is in flight. It
        // is closed when any response arrives or the call fails.
        progressDialog.setCancelable(false)
        val api_interface_Price =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        val build_interface =
            api_interface_Price.Update_True_False(teacherLoginInfo.barcode,Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID, Teache_Constants.subject_ID,
                findViewById<EditText>(R.id.question).text.toString(),TrueFlase_Value,
                difficulty_level_Value,"1",Question_ID )
        build_interface.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // The dialog is cancelled before the response code is checked, so every branch
                // below runs with the dialog already closed.
                progressDialog.cancel()
                if (response.code() == 200){
                    // A 200 response with no body throws here because of the !!.
                    val assigned_classes :Successfull  = response.body()!!
                    if(assigned_classes.status==1){
                        Toast.makeText(this@UpdateTrueFalseActivity,assigned_classes.message,Toast.LENGTH_LONG).show()
                        this@UpdateTrueFalseActivity.finish()
                    }
                    else{
                        Toast.makeText(this@UpdateTrueFalseActivity,assigned_classes.message,Toast.LENGTH_LONG).show()

                    }
                }
                else{
                    // A non-200 code, like a failed call, shows only the generic string. The
                    // server's message is not read in these cases.
                    Toast.makeText(this@UpdateTrueFalseActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateTrueFalseActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }


    /**
     * Follows the same flow as the update but calls Delete_True_False. It passes the same full
     * argument list, including the current edited text and spinner codes, with Question_ID naming
     * the record. On status 1 the screen closes, just as after an update.
     */
    private fun Delete_TrueFalse(){
        progressDialog =  ProgressDialog(this);
        progressDialog.isIndeterminate = true;
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false)
        val api_interface_Price =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        val build_interface =
            api_interface_Price.Delete_True_False(
                teacherLoginInfo.barcode,Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID, Teache_Constants.subject_ID,
                findViewById<EditText>(R.id.question).text.toString(),TrueFlase_Value,
                difficulty_level_Value,"1",Question_ID )
        build_interface.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                if (response.code() == 200){
                    val assigned_classes :Successfull  = response.body()!!
                    if(assigned_classes.status==1){
                        Toast.makeText(this@UpdateTrueFalseActivity,assigned_classes.message,Toast.LENGTH_LONG).show()
                        this@UpdateTrueFalseActivity.finish()
                    }
                    else{
                        Toast.makeText(this@UpdateTrueFalseActivity,assigned_classes.message,Toast.LENGTH_LONG).show()

                    }
                }
                else{
                    Toast.makeText(this@UpdateTrueFalseActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateTrueFalseActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Deletion starts only from Yes. No closes the dialog without sending anything, and dismissing
     * it the same way leaves the question untouched.
     */
    fun conformation_alert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this TrueFalse ?")
        builder.setPositiveButton("Yes"){dialog, which ->
           Delete_TrueFalse()
        }
        builder.setNegativeButton("No"){dialog,which ->

        }
        builder.show()

    }

}
