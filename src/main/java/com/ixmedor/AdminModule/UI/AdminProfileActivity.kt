/*
 * Shows the logged-in admin's profile with three tabs: school details from the first campus, a
 * list of all campuses, and the admin's name, username and role. onCreate loads the saved
 * AdminLoginInfo once into adminLoginInfo, and every tab-filling method reads it, so it must be
 * set before any tab handler runs. TabsClickable connects each tab button to its panel: the button
 * shows its own panel, hides the other two, refills its panel and restyles all three buttons.
 * Logout asks for confirmation, saves a logout status through SaveStudentInfo and returns to the
 * login selection screen.
 */
package com.ixmedor.AdminModule.UI

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.CampussesListAdapter
import com.ixmedor.AdminModule.Adapters.onCampusClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Login.Campuse
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

class AdminProfileActivity : Admin_Save_info(), onCampusClickListner {
    /**
     * Set once in onCreate from the saved login data. School_info, Capussess_info, Role_info and
     * the logo load all read it, so none of them may run before onCreate assigns it.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Used only by the logout confirmation, to store the logged-out status.
     */
    var studentInfo = SaveStudentInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_profile)
        Banner_Ad(this)
        // The !! throws if no admin login information was saved, so this screen can only open
        // after an admin login has been stored.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        var admin_namee:TextView = findViewById(R.id.admin_namee)
        admin_namee.setText(adminLoginInfo.login_data.name)
        TabsClickable()
        // Fills the school-details panel at start so the first tab has content before any tab is
        // tapped. The other two panels are filled only when their tabs are clicked.
        School_info()


        // back
        var back_account:LinearLayout = findViewById(R.id.back_account)
        back_account.setOnClickListener {
            finish()
        }
        // The logo is taken from the first campus only. The same placeholder drawable covers
        // loading, a failed load and a null file name.
        Glide.with(this).load("http://school.example/app/images/SchoolImage/" + adminLoginInfo.campuses.get(0).logo_image).centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man)
            .into(findViewById<RoundedImageView>(R.id.admin_image))
    }

    // tabs clickable
    fun TabsClickable() {
        // personal_info_btn
        var personal_info_btn: TextView = findViewById(R.id.personal_info)
        // All three tab handlers follow one pattern: show their own panel, hide the other two,
        // refill the panel, then give their own button the selected background and dark text and
        // the other two the unselected background and white text. Adding a tab means updating
        // every handler, or its panel stays visible next to the others.
        personal_info_btn.setOnClickListener {
            var personal_info_view: LinearLayout = findViewById(R.id.personal_info_view)
            personal_info_view.setVisibility(View.VISIBLE)
            var contact_info_view: LinearLayout = findViewById(R.id.contact_info_view)
            contact_info_view.setVisibility(View.GONE)
            var admission_ifo_view: LinearLayout = findViewById(R.id.admission_ifo_view)
            admission_ifo_view.setVisibility(View.GONE)

            // Refilling on every tap redraws the first campus's details each time this tab is
            // selected.
            School_info()
            var personal_info_btn: TextView = findViewById(R.id.personal_info)
            var contact_info_btn: TextView = findViewById(R.id.contact_info)
            var admission_ifo_btn: TextView = findViewById(R.id.admission_ifo)
            personal_info_btn.setTextColor(Color.parseColor("#5c5d5d"))
            contact_info_btn.setTextColor(Color.parseColor("#FFFFFF"))
            admission_ifo_btn.setTextColor(Color.parseColor("#FFFFFF"))
            personal_info_btn.setBackgroundResource(R.drawable.selected_tabs_buttons)
            contact_info_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            admission_ifo_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }
        // contact_info_btn
        var contact_info_btn: TextView = findViewById(R.id.contact_info)
        contact_info_btn.setOnClickListener {
            var contact_info_view: LinearLayout = findViewById(R.id.contact_info_view)
            contact_info_view.setVisibility(View.VISIBLE)
            var personal_info_view: LinearLayout = findViewById(R.id.personal_info_view)
            personal_info_view.setVisibility(View.GONE)
            var admission_ifo_view: LinearLayout = findViewById(R.id.admission_ifo_view)
            admission_ifo_view.setVisibility(View.GONE)
            // Builds a fresh adapter on each tap, so the list shows adminLoginInfo.campuses as it
            // is at that moment.
            Capussess_info()
            var personal_info_btn: TextView = findViewById(R.id.personal_info)
            var contact_info_btn: TextView = findViewById(R.id.contact_info)
            var admission_ifo_btn: TextView = findViewById(R.id.admission_ifo)
            contact_info_btn.setTextColor(Color.parseColor("#5c5d5d"))
            personal_info_btn.setTextColor(Color.parseColor("#FFFFFF"))
            admission_ifo_btn.setTextColor(Color.parseColor("#FFFFFF"))
            contact_info_btn.setBackgroundResource(R.drawable.selected_tabs_buttons)
            personal_info_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            admission_ifo_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }
        // admission_ifo_btn
        var admission_ifo_btn: TextView = findViewById(R.id.admission_ifo)
        admission_ifo_btn.setOnClickListener {
            var admission_ifo_view: LinearLayout = findViewById(R.id.admission_ifo_view)
            admission_ifo_view.setVisibility(View.VISIBLE)
            var personal_info_view: LinearLayout = findViewById(R.id.personal_info_view)
            personal_info_view.setVisibility(View.GONE)
            var contact_info_view: LinearLayout = findViewById(R.id.contact_info_view)
            contact_info_view.setVisibility(View.GONE)
            // Role details are filled here on tap, not in onCreate, so this panel shows only the
            // layout's defaults until the tab is first tapped.
            Role_info()
            var personal_info_btn: TextView = findViewById(R.id.personal_info)
            var contact_info_btn: TextView = findViewById(R.id.contact_info)
            var admission_ifo_btn: TextView = findViewById(R.id.admission_ifo)
            admission_ifo_btn.setTextColor(Color.parseColor("#5c5d5d"))
            personal_info_btn.setTextColor(Color.parseColor("#FFFFFF"))
            contact_info_btn.setTextColor(Color.parseColor("#FFFFFF"))
            admission_ifo_btn.setBackgroundResource(R.drawable.selected_tabs_buttons)
            personal_info_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            contact_info_btn.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }
        // logout
        var admin_logout: LinearLayout = findViewById(R.id.admin_logout)
        // Logout goes through a confirmation dialog instead of logging out at once.
        admin_logout.setOnClickListener {
            Log_out_Conformation()
        }
    }

    // display school information
    private fun School_info() {
        // Every field reads campuses[0]. With an empty campus list, get(0) throws
        // IndexOutOfBoundsException, so the stored login must carry at least one campus.
        var school_address: TextView = findViewById(R.id.school_address)
        school_address.setText(adminLoginInfo.campuses.get(0).school_address)
        var reciption_number: TextView = findViewById(R.id.reciption_number)
        reciption_number.setText(adminLoginInfo.campuses.get(0).phone_no)
        var principle_number: TextView = findViewById(R.id.principle_number)
        principle_number.setText(adminLoginInfo.campuses.get(0).mobile_no)
        var regisration_number: TextView = findViewById(R.id.regisration_number)
        regisration_number.setText(adminLoginInfo.campuses.get(0).school_reg)
        var website: TextView = findViewById(R.id.website)
        website.setText(adminLoginInfo.campuses.get(0).school_website)
    }

    // display campuses list
    private fun Capussess_info() {
        // Both the layout manager and the adapter are replaced on each call, so repeated taps
        // rebuild the list instead of adding to it.
        findViewById<RecyclerView>(R.id.campus_info).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = CampussesListAdapter(adminLoginInfo.campuses, this)
        findViewById<RecyclerView>(R.id.campus_info).adapter = adapter
    }
    // display role information
    private fun Role_info() {
        var admin_name: TextView = findViewById(R.id.admin_name)
        admin_name.setText(adminLoginInfo.login_data.name)
        var username: TextView = findViewById(R.id.username)
        username.setText(adminLoginInfo.login_data.username)
        var role_name: TextView = findViewById(R.id.role)
        role_name.setText(adminLoginInfo.login_data.user_role)
    }

    // Log_out
    fun Log_out_Conformation() {
        val builder = AlertDialog.Builder(this)
        //set title for alert dialog
        builder.setTitle(getString(R.string.logout))
        //set message for alert dialog
        builder.setMessage(getString(R.string.logout_conformation))
        // Saves the "LOGOUT" status before starting LoginSelectionActivity. finish() then removes
        // this screen so Back does not return to the profile.
        builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, which ->
            studentInfo.Save_Login_Satus("LOGOUT", this)
            var intent1 = Intent(this, LoginSelectionActivity::class.java)
            startActivity(intent1)
            finish()
        }
        //performing cancel action
        builder.setNegativeButton(getString(R.string.no)) { dialogInterface, which ->
        }
        // Create the AlertDialog
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCampusClickListner(student: Campuse, position: Int) {

    }
}
