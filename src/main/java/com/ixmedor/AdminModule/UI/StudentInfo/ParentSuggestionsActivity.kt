/*
 * Loads the parent suggestions for the logged-in admin's barcode and the shared campus ID, shows
 * them in a vertical list, and narrows that list by student name as the search box changes.
 * Tapping a row opens a reply dialog. A non-empty reply is posted, and a successful reply reloads
 * the whole list. Both requests reuse the single progressDialog field. parentSuggestions keeps the
 * full server list that filter always starts from. adapter exists only after a load that returned
 * status 1.
 */
package com.ixmedor.AdminModule.UI.StudentInfo

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ParentSuggestionsListAdapter
import com.ixmedor.AdminModule.Adapters.onParentSuggestionClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.ParentSuggestions.ParentSuggestions
import com.ixmedor.AdminModule.Models.ParentSuggestions.Student
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import kotlinx.android.synthetic.main.activity_parent_suggestions2.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParentSuggestionsActivity : Admin_Save_info(), onParentSuggestionClickListner {


    /**
     * Reassigned on every request; each callback cancels whichever dialog the field points to when
     * the response arrives.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo : AdminLoginInfo
    /**
     * Holds the latest full response, so each filter pass starts from the complete list rather
     * than from the previous filtered result.
     */
    lateinit var parentSuggestions : ParentSuggestions
    /**
     * Created only when a load returns status 1, which is why filter checks whether it is
     * initialized before touching it.
     */
    lateinit var adapter : ParentSuggestionsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parent_suggestions2)

        back_total_students.setOnClickListener {
            finish()
        }

        Banner_Ad(this)

        // Forced non-null, so the activity throws during onCreate if no stored admin login is
        // returned.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        // Only afterTextChanged does work, so the list is refiltered once after every edit of the
        // search text.
        search_student.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }
        });

        // First load; it also runs again after each successful reply.
        Total_Students(adminLoginInfo.barcode)



    }
    private fun Total_Students(barcode: String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Made non-cancelable after showing, so the user cannot dismiss it and it stays until a
        // callback cancels it.
        progressDialog.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // The progress dialog is closed on every response and in onFailure; the request carries
        // the admin barcode and the shared campus ID.
        aapii.Parent_Suggestions(barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<ParentSuggestions> {
                override fun onResponse(call: Call<ParentSuggestions>, response: Response<ParentSuggestions>) {
                    // Only HTTP 200 is treated as an answer; any other code shows the generic
                    // toast. body() is forced non-null, so an empty 200 body throws.
                    if (response.code().equals(200)) {
                        progressDialog.cancel()
                        parentSuggestions = response.body()!!
                        // Status 1 means the list is usable; any other status shows the server's
                        // message and leaves the current list on screen.
                        if (parentSuggestions.status==1){

                            // A fresh adapter with the full list is built on each load, so text
                            // already in the search box is applied again only on its next edit.
                            adapter = ParentSuggestionsListAdapter(parentSuggestions.students,this@ParentSuggestionsActivity)
                            student_info_list.layoutManager = LinearLayoutManager(this@ParentSuggestionsActivity, LinearLayoutManager.VERTICAL, false)
                            student_info_list.adapter = adapter

                        }else{
                            Toast.makeText(this@ParentSuggestionsActivity, parentSuggestions.message, Toast.LENGTH_LONG).show()
                        }

                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@ParentSuggestionsActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<ParentSuggestions>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@ParentSuggestionsActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }


    /**
     * Case-insensitive substring match on the name: "ali" keeps both "Alina" and "Khalid", and
     * empty text matches every name, restoring the full list.
     */
    private fun filter(text: String) {
        // nothing to filter until the list has been loaded
        if (!::adapter.isInitialized) return

        // creating a new array list to filter our data.
        val filteredlist = ArrayList<Student>()

        // running a for loop to compare elements.
        for (item in parentSuggestions.students) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }

        adapter.filterList(filteredlist)


    }

    /**
     * The row position is not used; only the suggestion's ID is passed on to the reply dialog.
     */
    override fun onParentSuggestionClickListner(student: Student, position: Int) {
        Reply_Suggestions(student.suggestion_id)
    }

    /**
     * Receives the suggestion ID despite the parameter name, and forwards it unchanged to
     * Submit_Reply_Suggestions.
     */
    private fun Reply_Suggestions(application_id : String){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.reply_suggestions)
        val window = dialog.window
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val update_chapter = dialog.findViewById<AppCompatButton>(R.id.update_chapter)
        val reply_application = dialog.findViewById<EditText>(R.id.reply_application)


        update_chapter.setOnClickListener {

            // Only an empty field is refused; a reply made only of spaces has a length above zero
            // and is sent.
            if (reply_application.text.length==0){
                Toast.makeText(this, getString(R.string.enter_reply), Toast.LENGTH_SHORT).show()
            }else{
                // The dialog is closed before the request starts, so a failed send loses the typed
                // reply.
                dialog.cancel()
                Submit_Reply_Suggestions(application_id,reply_application.text.toString())
            }


        }
        dialog.show()
    }


    private fun Submit_Reply_Suggestions(application_id: String,reply : String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // Sends the admin barcode, the suggestion ID and the reply text.
        aapii.Reply_Suggestion(adminLoginInfo.barcode,application_id,reply,"ZamaApp_Key")
            .enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    if (response.code().equals(200)) {
                        progressDialog.cancel()
                        val successfull = response.body()!!
                        // On status 1 the list is fetched again, so the screen shows the server's
                        // state after the reply. Any other status only shows the message.
                        if (successfull.status==1){
                            Toast.makeText(this@ParentSuggestionsActivity, successfull.message, Toast.LENGTH_LONG).show()
                            Total_Students(adminLoginInfo.barcode)
                        }else{
                            Toast.makeText(this@ParentSuggestionsActivity, successfull.message, Toast.LENGTH_LONG).show()
                        }

                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@ParentSuggestionsActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@ParentSuggestionsActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }




}
