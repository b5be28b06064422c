/*
 * Shows the admin's expense list and lets it be narrowed by a date range and a category. onCreate
 * wires two date pickers and starts Monthly_Expences, which fetches every expense with its
 * categories, fills the RecyclerView and builds the category spinner with a placeholder at index
 * 0. Picking a to-date clears hit_api, and only then does a spinner choice call Monhtly_expences
 * with both date texts and the chosen category id, or reload the full list when the placeholder is
 * chosen. The monthlyExpences field, Categories_List and category_id are shared by these steps,
 * and the spinner handler needs the first load to have filled monthlyExpences.
 */
package com.ixmedor.AdminModule.UI.Expences

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.MonthlyExpencesListAdapter
import com.ixmedor.AdminModule.Adapters.onMonthlyExpenceClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.MonthlyExpences.MonthlyExpences
import com.ixmedor.AdminModule.Models.MonthlyExpences.Monthlyexpense
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

/**
 * Extends Admin_Save_info for the login and banner helpers used in onCreate, and is handed to each
 * list adapter as its row click listener.
 */
class MonthlyExpencesActivity : Admin_Save_info(), onMonthlyExpenceClickListner {
    private lateinit var monthlyExpences: MonthlyExpences
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Spinner labels with the placeholder at index 0, so label i maps to expense category i - 1;
     * the list must be cleared before a reload or every label is appended a second time.
     */
    private var Categories_List = ArrayList<String>()
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set only by the spinner handler just before Monhtly_expences reads it; reading it earlier
     * would throw because it is lateinit.
     */
    private lateinit var category_id: String
    // Category selection only requests filtered expenses once a to-date has been picked
    private var hit_api = true
    /**
     * The date handlers only write to the date text views, and the first network request starts at
     * the end of this method without waiting for any input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthly_expences)
        // The admin's barcode from this stored login is sent with every expense request made here.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        var thisYear: Int = 0
        var thisMonth: Int = 0
        var thisDay = 0
        val calendar = Calendar.getInstance()
        thisYear = calendar[Calendar.YEAR]
        thisMonth = calendar[Calendar.MONTH]
        thisDay = calendar[Calendar.DAY_OF_MONTH]
        // Picking a from-date only updates its text, so it does not enable category filtering on
        // its own.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            val calendar = Calendar.getInstance()
            var thisYear: Int = calendar[Calendar.YEAR]
            var thisMonth: Int = calendar[Calendar.MONTH]
            var thisDay: Int = calendar[Calendar.DAY_OF_MONTH]
            // The picker opens on today's date each time rather than on the last chosen one,
            // because the calendar is read inside the click handler.
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    thisMonth = monthOfYear + 1
                    thisDay = dayOfMonth
                    thisYear = year
                    // Pads day and month to two digits to build a year-month-day string for the
                    // filtered request; the picker's month is zero based, so month index 2 with
                    // day 5 becomes "-03-05", while month index 10 with day 15 becomes "-11-15".
                    if (thisDay < 10 && thisMonth < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-0$thisMonth-0$thisDay"
                    } else if (thisDay < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-$thisMonth-0$thisDay"
                    } else if (thisMonth < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-0$thisMonth-$thisDay"
                    } else {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-$thisMonth-$thisDay"
                    }
                    var cal = Calendar.getInstance()
                    cal.set(year, monthOfYear, dayOfMonth)
                },
                thisYear,
                thisMonth,
                thisDay
            )
            datePickerDialog.show()
        }
        // Mirrors the from-date handler, but also enables spinner-driven filtering once a date is
        // picked.
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            var thisYear: Int = 0
            var thisMonth: Int = 0
            var thisDay = 0
            val calendar = Calendar.getInstance()
            thisYear = calendar[Calendar.YEAR]
            thisMonth = calendar[Calendar.MONTH]
            thisDay = calendar[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    thisMonth = monthOfYear + 1
                    thisDay = dayOfMonth
                    thisYear = year
                    if (thisDay < 10 && thisMonth < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-0$thisMonth-0$thisDay"
                    } else if (thisDay < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-$thisMonth-0$thisDay"
                    } else if (thisMonth < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-0$thisMonth-$thisDay"
                    } else {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-$thisMonth-$thisDay"
                    }
                    var cal = Calendar.getInstance()
                    cal.set(year, monthOfYear, dayOfMonth)
                    // Spinner choices are ignored until this runs, so a category request cannot be
                    // sent before a to-date is chosen.
                    hit_api = false
                },
                thisYear,
                thisMonth,
                thisDay
            )
            datePickerDialog.show()
        }
        // Initial unfiltered load, which also fills the category spinner.
        Monthly_Expences(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_m_expences).setOnClickListener {
            finish()
        }
    }

    /**
     * Replaces the spinner adapter with the given labels each time the full list loads; the
     * listener is attached after the adapter, and its choices take effect only while hit_api is
     * false.
     */
    private fun Search_Catedory(schools: ArrayList<String>) {
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view).setAdapter(adapter)
        findViewById<SearchableSpinner>(R.id.spinner_view).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // While hit_api is true every selection is skipped, including one the spinner
                    // reports when a new adapter is attached.
                    if (!hit_api){
                        // Choosing the placeholder resets filtering: hit_api goes back to true so
                        // a new to-date is needed, the labels are cleared so the reload does not
                        // duplicate them, and the full list is fetched again.
                        if (position == 0){
                            hit_api = true
                            Categories_List.clear()
                            Monthly_Expences(adminLoginInfo.barcode)
                        }else{
                            // The placeholder shifts indexes by one, so position 3 selects
                            // expense_categories[2]; the categories come from the last full load.
                            category_id = monthlyExpences.expense_categories.get(position - 1).id
                            Monhtly_expences(adminLoginInfo.barcode)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }
    /**
     * Fetches all expenses for this barcode and campus, replaces the list adapter and rebuilds the
     * category labels, storing the response in the monthlyExpences field that the spinner handler
     * reads.
     */
    private fun Monthly_Expences(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // The user cannot dismiss the dialog; every callback branch cancels it.
        progressDialog.setCancelable(false)
        val apiInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance()
                .create(AdminAPIInterface::class.java)
        apiInterface.Monthly_Expences(barcode, Admin_Constants.campus_ID, "ZamaApp_Key")
            .enqueue(object : retrofit2.Callback<MonthlyExpences> {
                override fun onResponse(
                    call: Call<MonthlyExpences>,
                    response: Response<MonthlyExpences>
                ) {
                    // Only HTTP 200 reads the body, which is then assumed non-null; any other
                    // code closes the dialog and shows a message.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        // Kept in the field so that later spinner positions can be mapped back to
                        // category ids.
                        monthlyExpences = response.body()!!
                        if (monthlyExpences.status == 1) {
                            val Adapter = MonthlyExpencesListAdapter(
                                monthlyExpences.monthlyexpenses,
                                this@MonthlyExpencesActivity
                            )
                            findViewById<RecyclerView>(R.id.expences_lists).layoutManager =
                                LinearLayoutManager(
                                    this@MonthlyExpencesActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.expences_lists).setAdapter(Adapter)
                            // Appends to whatever Categories_List already holds, and only the
                            // placeholder path clears it first; with two categories the list
                            // becomes three labels, the placeholder followed by both names.
                            Categories_List.add("Select Category")
                            for (i in 0..monthlyExpences.expense_categories.size - 1) {
                                Categories_List.add(monthlyExpences.expense_categories.get(i).name)
                            }
                            Search_Catedory(Categories_List)
                        } else {
                            Toast.makeText(
                                this@MonthlyExpencesActivity,
                                monthlyExpences.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@MonthlyExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Network errors and responses that cannot be converted end here, closing the
                // dialog and showing the generic contact message.
                override fun onFailure(call: Call<MonthlyExpences>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@MonthlyExpencesActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Fetches expenses filtered by the two date texts and category_id and shows them in the same
     * RecyclerView, leaving the spinner and its labels unchanged.
     */
    private fun Monhtly_expences(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val apiInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance()
                .create(AdminAPIInterface::class.java)
        // The dates are sent exactly as the text views show them, so a date that was never picked
        // is sent as that view's initial text.
        apiInterface.Monhtly_expences(
            barcode,
            Admin_Constants.campus_ID,
            "ZamaApp_Key",
            findViewById<TextView>(R.id.from_date).text.toString(),
            findViewById<TextView>(R.id.too_date).text.toString(),
            category_id

        ).enqueue(object : retrofit2.Callback<MonthlyExpences> {
            override fun onResponse(
                call: Call<MonthlyExpences>,
                response: Response<MonthlyExpences>
            ) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // A local value, so the monthlyExpences field keeps the category list from the
                    // full load and spinner positions still map to the right ids.
                    var monthlyExpences = response.body()!!
                    if (monthlyExpences.status == 1) {
                        val Adapter = MonthlyExpencesListAdapter(
                            monthlyExpences.monthlyexpenses,
                            this@MonthlyExpencesActivity
                        )
                        findViewById<RecyclerView>(R.id.expences_lists).layoutManager =
                            LinearLayoutManager(
                                this@MonthlyExpencesActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.expences_lists).setAdapter(Adapter)
                    } else {
                        Toast.makeText(
                            this@MonthlyExpencesActivity,
                            monthlyExpences.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@MonthlyExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Same failure handling as the full load: the dialog closes and the generic contact
            // message is shown.
            override fun onFailure(call: Call<MonthlyExpences>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@MonthlyExpencesActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Row taps reported by the adapter arrive here and have no effect.
     */
    override fun onMonthlyExpenceClickListner(monthlyexpense: Monthlyexpense, position: Int) {

    }
}
