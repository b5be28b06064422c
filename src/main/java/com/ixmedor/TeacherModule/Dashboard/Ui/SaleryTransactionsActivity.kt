/*
 * Shows a teacher's salary records and advance payments for a chosen date range, both fetched from
 * a remote API. onCreate wires two tabs, two date pickers and a back button, then triggers the
 * first load. Every load goes through Get_Transactions, which sends the teacher's barcode and the
 * two date labels' text, then fills two RecyclerViews from the reply. Salary rows call back into
 * this activity through the adapter listener interfaces, and tapping deductions or allowances
 * opens a bottom sheet that lists the items and sums their amounts. teacherLoginInfo must be
 * assigned before any load, since the request reads its barcode.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.TeacherModule.Dashboard.Adapters.AdvancedPaymentListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.AllowncesListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.DeductionsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.TransactionsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onAdvancedPaymentClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onAllowncesClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onDeductionClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onTransactionClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Advance
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Allowance
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Deduction
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Salary
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.SaleryTransactions
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_salery_transactions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaleryTransactionsActivity : TeacherSavedInfo(), onTransactionClickListner, onAdvancedPaymentClickListner,
    onDeductionClickListner, onAllowncesClickListner{
    /**
     * Get_Transactions replaces this with a new dialog on every call, so a callback cancels
     * whichever dialog is current when it runs.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned in onCreate before the first Get_Transactions call; its barcode is the first
     * argument of every transactions request.
     */
    lateinit var teacherLoginInfo:TeacherLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salery_transactions)
        // Opens the video player with a fixed video code passed under the "Video_Code" extra.
        tutorials_videos.setOnClickListener {
            val intent= Intent(this,SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","bSVFh0LJh0o")
            startActivity(intent)
        }
        Banner_Ad(this)
        // If no saved login info is returned, the !! throws here and the activity fails in
        // onCreate.
        teacherLoginInfo=Get_TeacherLogin_Informations(this)!!
        // This handler and the salary-slips handler mirror each other, so only one of the two
        // lists is visible and only one tab is styled as selected at a time.
        transactions.setOnClickListener {
            salery_transctions.visibility=View.VISIBLE
            advanced_payments_list.visibility=View.GONE
            transactions.setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            salery_slips.setTextColor(resources.getColor(R.color.Default_Tab_TextColor) )
            transactions.setBackgroundResource(R.drawable.custom_selected_tab_design)
            salery_slips.setBackgroundResource(R.drawable.custom_tab_design)
        }
        salery_slips.setOnClickListener {
            salery_transctions.visibility=View.GONE
            advanced_payments_list.visibility=View.VISIBLE
            salery_slips.setTextColor(resources.getColor(R.color.Selected_Tab_TextColor) )
            transactions.setTextColor(resources.getColor(R.color.Default_Tab_TextColor) )
            salery_slips.setBackgroundResource(R.drawable.custom_selected_tab_design)
            transactions.setBackgroundResource(R.drawable.custom_tab_design)
        }
        from_date.setOnClickListener {
            // The picker opens preset to today; Calendar.MONTH is zero-based, which is the form
            // DatePickerDialog expects.
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view, year2, monthOfYear, dayOfMonth ->
                    year=year2
                    // The picker reports a zero-based month, so 1 is added for display; for
                    // example, month index 2 and day 5 become month 3 and day 5, both under 10, so
                    // the first branch writes year-03-05.
                    month= monthOfYear+1
                    day=dayOfMonth
                    // zero-pad month and day to get yyyy-MM-dd
                    if(day<10 && month<10){
                        from_date.text="$year-0$month-0$day"
                    }
                    else if(day<10){
                        from_date.text="$year-$month-0$day"
                    }
                    else if(month<10){
                        from_date.text="$year-0$month-$day"
                    }
                    else{
                        from_date.text="$year-$month-$day"
                    }
                    // Reloads at once with the new start date and whatever text the end-date label
                    // currently holds.
                    Get_Transactions()
                    val cal = Calendar.getInstance()
                    cal[year, monthOfYear] = dayOfMonth }, year, month, day).show() }
        to_datee.setOnClickListener {
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view, year2, monthOfYear, dayOfMonth ->
                    year=year2
                    // Same conversion as the start date: the zero-based month gets 1 added before
                    // padding.
                    month= monthOfYear+1
                    day=dayOfMonth
                    // zero-pad month and day to get yyyy-MM-dd
                    if(day<10 && month<10){
                        to_datee.text="$year-0$month-0$day"
                    }
                    else if(day<10){
                        to_datee.text="$year-$month-0$day"
                    }
                    else if(month<10){
                        to_datee.text="$year-0$month-$day"
                    }
                    else{
                        to_datee.text="$year-$month-$day"
                    }
                    // Reloads with the new end date and the current start-date label text.
                    Get_Transactions()
                    val cal = Calendar.getInstance()
                    cal[year, monthOfYear] = dayOfMonth }, year, month, day).show() }

                    // The first load runs as soon as onCreate reaches this line, using the date
                    // labels' initial text from the layout.
                    Get_Transactions()
        back_salary_transactions.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows a blocking progress dialog, then requests salary, advance and related records for the
     * barcode and the two date labels. The request is asynchronous and its callbacks run on the
     * main thread, so they can update views directly.
     */
    private fun Get_Transactions() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)


        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Slaery_Transactions(teacherLoginInfo.barcode,from_date.text.toString(),to_datee.text.toString())
            .enqueue(object :
                Callback<SaleryTransactions> {
                override fun onResponse(
                    call: Call<SaleryTransactions>,
                    response: Response<SaleryTransactions>
                ) {

                    progressDialog.cancel()
                    // Only HTTP 200 is handled; any other code just dismisses the dialog without a
                    // message.
                    if (response.code() == 200) {
                        var salaryTransactions=response.body()!!
                        // A status of 1 marks success; any other status shows the server's message
                        // and leaves both lists with their previous contents.
                        if(salaryTransactions.status==1){
                            // The activity is passed as the click listener, so row taps reach
                            // onDeductionsClickListner and onAllowncesClickListner below.
                            var adapter= TransactionsListAdapter(salaryTransactions.salary,this@SaleryTransactionsActivity)
                            salery_transctions.adapter=adapter
                            salery_transctions.layoutManager= LinearLayoutManager(this@SaleryTransactionsActivity)
                            var advedeAdapter=AdvancedPaymentListAdapter(salaryTransactions.advance,this@SaleryTransactionsActivity)
                            advanced_payments_list.adapter=advedeAdapter
                            advanced_payments_list.layoutManager=LinearLayoutManager(this@SaleryTransactionsActivity)
                            // Each load shows the advance list only while the salary list is
                            // hidden, so the list of the selected tab stays visible.
                            advanced_payments_list.visibility=if(salery_transctions.visibility==View.VISIBLE) View.GONE else View.VISIBLE
                        }
                        else{
                            Toast.makeText(this@SaleryTransactionsActivity,salaryTransactions.message,Toast.LENGTH_LONG).show()

                        }

                    }

                }
                // Runs on network or parsing failure; the dialog is dismissed and a generic
                // message is shown.
                override fun onFailure(call: Call<SaleryTransactions>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@SaleryTransactionsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * An empty deductions list gives a toast instead of an empty bottom sheet.
     */
    override fun onDeductionsClickListner(salary: Salary, position: Int) {
        if(salary.deductions.isNotEmpty()){
            show_Deductions(salary.deductions)
        }
        else{
            Toast.makeText(this,getString(R.string.no_deductions_found),Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An empty allowances list gives a toast instead of an empty bottom sheet.
     */
    override fun onAllowncesClickListner(salary: Salary, position: Int) {
        if(salary.allowances.isNotEmpty()){
            show_Allownces(salary.allowances)
        }
        else{
            Toast.makeText(this,getString(R.string.no_allownces_found),Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds a bottom sheet listing the deductions and showing their total. Each amount is
     * converted with toInt() and added into an Int total; for example, amounts 100 and 250 show
     * 350. An empty list would show 0, but the click handler only calls this with a non-empty
     * list.
     */
    fun show_Deductions(deductions: List<Deduction>){
        val dialog_view = layoutInflater.inflate(R.layout.deductions_dialog_box, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        // ColorDrawable(0) is a fully transparent background.
        dialog_view.setBackgroundDrawable(ColorDrawable(0))
        // Both views are looked up as nullable, so if either is missing from the layout the calls
        // on it are skipped instead of throwing.
        val list:RecyclerView? = dialog_view.findViewById(R.id.deductions_list)
        var amount:TextView?=dialog_view.findViewById(R.id.amount)

        var adapter= DeductionsListAdapter(deductions,this)
        list?.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        list?.adapter = adapter
        var totalAmount=0
        for(allowances in deductions){
            totalAmount=totalAmount+allowances.amount.toInt()
        }
        amount?.setText(totalAmount.toString())
        bottomSheetDialog.setContentView(dialog_view)
        bottomSheetDialog.show()
    }
    /**
     * Works like show_Deductions but inflates the allowances layout; the list is still found under
     * the id deductions_list in that layout.
     */
    fun show_Allownces(allowances: List<Allowance>){
        val dialog_view = layoutInflater.inflate(R.layout.allownces_dialog_box, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        dialog_view.setBackgroundDrawable(ColorDrawable(0))
        val list:RecyclerView? = dialog_view.findViewById(R.id.deductions_list)
        var amount:TextView?=dialog_view.findViewById(R.id.amount)
        var adapter= AllowncesListAdapter(allowances,this)
        list?.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        list?.adapter = adapter
        // For example, allowances of 200 and 300 display 500.
        var totalAmount=0
        for(allowance in allowances){
            totalAmount=totalAmount+allowance.amount.toInt()
        }
        amount?.setText(totalAmount.toString())
        bottomSheetDialog.setContentView(dialog_view)
        bottomSheetDialog.show()

    }

    /**
     * Taps on individual advance, allowance or deduction rows have no effect in this activity.
     */
    override fun onAdvancedPaymentClickListner(advance: Advance, position: Int) {
    }

    override fun onAllowncesClickListner(allowance: Allowance, position: Int) {
    }

    override fun onDeductionClickListner(deduction: Deduction, position: Int) {
    }
}
