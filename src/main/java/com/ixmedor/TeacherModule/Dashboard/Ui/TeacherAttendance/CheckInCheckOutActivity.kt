/*
 * Runs a teacher attendance screen that shows the device's position on a map and posts check-in
 * and check-out requests that carry that position. Control runs from onCreate to getMapAsync;
 * onMapReady then either builds the Google API client or asks for the location permission, and a
 * grant in onRequestPermissionsResult builds the client too. Once connected, onConnected
 * subscribes to fused location updates, and each onLocationChanged refreshes latLng, the marker
 * and the address text. Both buttons only show an error until latLng has a value. A successful
 * check-in stores its clock time in the inherited saved-info storage, and a successful check-out
 * reads it back to show the elapsed time.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.Utils.Time

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInCheckOutActivity : TeacherSavedInfo(), OnMapReadyCallback,
    ConnectionCallbacks, OnConnectionFailedListener, LocationListener{
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
     * that carry this value.
     */
    private var REQUEST_LOCATION_CODE = 101
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private lateinit var progressDialog: ProgressDialog
    private lateinit var mMap: GoogleMap
    private var mCurrLocationMarker: Marker? = null
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * latLng mirrors the last fix and stays null until the first update arrives, which is what the
     * button handlers test.
     */
    private var mLastLocation:Location? = null
    private var latLng:LatLng? = null
    private var service: LocationManager? = null
    /**
     * Read once in onCreate from the GPS provider state and not refreshed afterwards, so
     * onConnected sees the state as it was at creation.
     */
    private var enabled: Boolean? = null



    /**
     * Runs for each fused update once onConnected has subscribed. mMap is already set here,
     * because the client is only built after onMapReady or after a permission grant that itself
     * follows onMapReady.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location
        // Removing the previous marker before adding a new one keeps a single "Current Location"
        // marker on the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker?.remove()

        }


        //Place current location marker
        latLng = LatLng(location.latitude, location.longitude)

        val markerOptions = MarkerOptions()
        markerOptions.position(latLng!!)
        markerOptions.title("Current Location")
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA))
        mCurrLocationMarker = mMap.addMarker(markerOptions)


        //map camera position
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 15f))
        //get address from lat long
        getAddressFromLocation(latLng!!.latitude,latLng!!.longitude,Handler())



    }

    /**
     * Subscribes to updates at a 1000 ms interval with balanced power accuracy, but only when fine
     * location is granted at this moment.
     */
    override fun onConnected(connectionHint: Bundle?) {
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = 1000
        mLocationRequest!!.fastestInterval = 1000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // If GPS was off when the screen was created, the system location settings screen opens;
        // the subscription below is still made.
        if(!enabled!!){
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,this)
        }
    }

    override fun onConnectionSuspended(cause:Int) {

    }

    override fun onConnectionFailed(connectionResult:ConnectionResult) {

    }

    /**
     * Updates are removed only while the client is connected, then the client is disconnected
     * before the superclass teardown.
     */
    override fun onDestroy() {
        if (mGoogleApiClient?.isConnected == true) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
        }
        mGoogleApiClient?.disconnect()
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_check_out)
        findViewById<LinearLayout>(R.id.back_add_topic).setOnClickListener { finish() }
        // The LocationManager is used only to sample whether the GPS provider is enabled.
        service = getSystemService(LOCATION_SERVICE) as LocationManager;
        enabled = service!!.isProviderEnabled(LocationManager.GPS_PROVIDER)


        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        Banner_Ad(this)
        // Requires that a teacher login was saved earlier, since the result is unwrapped with !!;
        // its barcode identifies the teacher in both API calls.
        teacherLoginInfo  = Get_TeacherLogin_Informations(this)!!
        // An empty stored check-in time means no check-in is pending, so a placeholder is shown
        // instead.
        if(Get_CheckIn_Time(this)==""){
            findViewById<TextView>(R.id.checkin_time).text = "00:00"
        }else{
            findViewById<TextView>(R.id.checkin_time).text = Get_CheckIn_Time(this)
        }
        findViewById<TextView>(R.id.checkout_time).text = "00:00"
        findViewById<TextView>(R.id.current_dayy).text = Get_Current_Day()
        findViewById<TextView>(R.id.hours).text = "0 Hrs"
        findViewById<AppCompatButton>(R.id.save_checkIn).setOnClickListener {
            // latLng is null until the first location update, for example while permission is
            // denied or before the client connects, so the request is not sent.
            if(latLng==null){
                Toast.makeText(this,
                    getString(R.string.location_acees_erro), Toast.LENGTH_LONG).show()
            }else{
                Save_Teacher_CheckIn()
            }
        }
        findViewById<AppCompatButton>(R.id.save_checkOut).setOnClickListener {
            if(latLng==null){
                Toast.makeText(this,
                    getString(R.string.location_acees_erro), Toast.LENGTH_LONG).show()
            }else{
                Save_Teacher_CheckOut()
            }
        }


    }


    /**
     * Stores the map for later marker and camera updates and starts location tracking. On API
     * levels below M, permissions are granted at install time, so the client is built without a
     * runtime check.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
       mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        //check build version
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                buildGoogleApiClient()
                mMap.isMyLocationEnabled = true
            }else{
                //if there is no permission. request will be open a alret dialog to request location permission

                checkLocationPermission()
            }
        } else {
            buildGoogleApiClient()
            mMap.isMyLocationEnabled = true
        }

    }

    /**
     * Each call replaces mGoogleApiClient with a new client and connects it; onConnected or
     * onConnectionFailed reports the outcome.
     */
    @Synchronized
    fun buildGoogleApiClient() {
        //create a google api client
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient!!.connect()
    }




    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results for REQUEST_LOCATION_CODE are handled; other codes fall through with no
        // effect.
        when (requestCode) {
            REQUEST_LOCATION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Avoids a second client when one was already built, for example by
                        // onMapReady.
                        if (mGoogleApiClient==null){
                            buildGoogleApiClient()
                        }

                        mMap.isMyLocationEnabled = true

                    }
                } else {
                    // On denial no client is built, so latLng stays null and both buttons keep
                    // showing the location error.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }

    private fun checkLocationPermission() {
        // Does nothing when the permission is already held. Otherwise it shows an explanation
        // dialog first if the system says a rationale should be shown, and both paths deliver
        // their answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //request location permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)){

                AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("This app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton(
                        "OK"
                    ) { dialogInterface, i ->

                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            REQUEST_LOCATION_CODE
                        )
                    }
                    .create()
                    .show()
            }
            else{
                //no explanation region, request permission directly
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_CODE)
            }
        }
    }

    /**
     * Reverse-geocodes one result and writes it into the current_address view. An IOException or
     * an empty list leaves the view unchanged.
     */
    fun getAddressFromLocation(
        latitude: Double,
        longitude: Double,
        handler: Handler
    ) {
        var result: String? = null
        val addressList = try { Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
        if (addressList != null && addressList.size > 0) {
            val address = addressList[0]
            val sb = StringBuilder()
            var i = 0
            val maxAddressLineIndex = address.maxAddressLineIndex
            // Address lines are concatenated with no separator between them, then locality,
            // thoroughfare and country name are appended with single spaces.
            while (i <= maxAddressLineIndex) {
                sb.append(address.getAddressLine(i))
                i++
            }
            sb.append(address.locality).append(" ")
            sb.append(address.thoroughfare).append(" ")
            sb.append(address.countryName)
            result = sb.toString()
           findViewById<TextView>(R.id.current_address).text = result

        }
    }


    @SuppressLint("SimpleDateFormat")
    private fun Save_Teacher_CheckIn() {
        // The dialog blocks interaction until the callback cancels it on either success or
        // failure.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        // Coordinates are sent as the default Double-to-String form, for example 12.9716 and
        // 77.5946.
        tapii.Save_CheckIn(teacherLoginInfo.barcode,latLng!!.latitude.toString(),latLng!!.longitude.toString()).enqueue(object :
            Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // Non-200 responses only close the dialog; no message is shown for them.
                if (response.code() == 200) {
                    // Assumes a 200 response always carries a body.
                    val Response = response.body()!!
                    if (Response.status == 1){
                        // The "hh:mm aa" pattern gives a 12-hour display time such as "02:05 PM",
                        // which is what the checkin_time view shows on the next launch.
                        val sdf = SimpleDateFormat("hh:mm aa")
                        val calendar: Calendar = Calendar.getInstance()
                        Toast.makeText(this@CheckInCheckOutActivity, Response.message, Toast.LENGTH_LONG).show()
                        Log.e("checkin",latLng!!.latitude.toString())
                        Log.e("checkin",latLng!!.longitude.toString())
                        Save_CheckIn_Time(sdf.format(calendar.time),this@CheckInCheckOutActivity)
                        findViewById<TextView>(R.id.checkin_time).text = Get_CheckIn_Time(this@CheckInCheckOutActivity)
                        val currentTime = Calendar.getInstance()
                        // Calendar.HOUR_OF_DAY is the 0–23 hour. Calculte_Time reads the current hour
                        // the same way so both sides of the subtraction match.
                        Save_CheckIn_Hour(currentTime.get(Calendar.HOUR_OF_DAY).toString(),this@CheckInCheckOutActivity)
                        // Hour, minute and second are stored as separate strings so that
                        // Calculte_Time can rebuild the check-in moment as a Time.
                        Save_CheckIn_Minute(currentTime.get(Calendar.MINUTE).toString(),this@CheckInCheckOutActivity)
                        Save_CheckIn_Second(currentTime.get(Calendar.SECOND).toString(),this@CheckInCheckOutActivity)
                    }else{
                        Toast.makeText(this@CheckInCheckOutActivity, Response.message, Toast.LENGTH_LONG).show()

                    }


                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@CheckInCheckOutActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })

    }


    @SuppressLint("SimpleDateFormat")
    private fun Save_Teacher_CheckOut() {
        // Mirrors Save_Teacher_CheckIn with the same dialog, request shape and response checks,
        // but on success it shows the check-out time and computes the elapsed time.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        tapii.Save_CheckOut(teacherLoginInfo.barcode,latLng!!.latitude.toString(),latLng!!.longitude.toString()).enqueue(object :
            Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val Response = response.body()!!
                    if (Response.status == 1){
                        val sdf = SimpleDateFormat("hh:mm aa")
                        val calendar: Calendar = Calendar.getInstance()
                        findViewById<TextView>(R.id.checkout_time).text = sdf.format(calendar.time)
                        Toast.makeText(this@CheckInCheckOutActivity, Response.message, Toast.LENGTH_LONG).show()
                        // Runs after the check-out time is displayed and relies on the hour,
                        // minute and second stored by a previous check-in.
                        Calculte_Time()
                    }else{
                        Toast.makeText(this@CheckInCheckOutActivity, Response.message, Toast.LENGTH_LONG).show()

                    }


                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@CheckInCheckOutActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })

    }




    /**
     * Gives c1 minus c2 in fractional days, for example 36 hours apart gives 1.5, and a negative
     * value when c1 is earlier.
     */
    fun daysDiff(c1: Calendar, c2: Calendar): Double {
        return (c1.timeInMillis - c2.timeInMillis).milliseconds.toDouble(DurationUnit.DAYS)
    }

    /**
     * Rebuilds the check-in time from storage and the current time of day, shows their difference,
     * then resets the stored display time to "00:00". The stored hour, minute and second are left
     * in place. Only clock times are compared; no date is involved.
     */
    fun Calculte_Time(){
        val currentTime = Calendar.getInstance()
        // Requires that a check-in was saved earlier, because each stored part is unwrapped with
        // !! before toInt.
        val t1 = Time(Get_CheckIn_Hour(this)!!.toInt(),Get_CheckIn_Minute(this)!!.toInt(),Get_CheckIn_Second(this)!!.toInt())
        val t2 = Time(currentTime.get(Calendar.HOUR_OF_DAY),currentTime.get(Calendar.MINUTE),currentTime.get(Calendar.SECOND))
        difference(t2, t1)
        Save_CheckIn_Time("00:00",this)



    }


    /**
     * Subtracts stop from start with manual borrowing and changes start's fields in place. With
     * check-in 09:45:50 and now 17:10:20: 50 > 20 borrows, so start becomes 17:09:80 and seconds
     * give 30; 45 > 9 borrows, so start becomes 16:69 and minutes give 24; hours give 16 − 9 = 7,
     * so the result is 7:24:30.
     */
    fun difference(start: Time, stop: Time): Time {
        val diff = Time(0,0,0)
        // borrow a minute when the seconds would go negative
        if(stop.seconds > start.seconds) {
        --start.minutes
            start.seconds += 60
        }

        diff.seconds = start.seconds - stop.seconds
        // borrow an hour when the minutes would go negative
        if(stop.minutes > start.minutes) {
            --start.hours
            start.minutes += 60
        }

        diff.minutes = start.minutes - stop.minutes
        diff.hours = start.hours - stop.hours
        findViewById<TextView>(R.id.hours).text = diff.hours.toString()+" Hrs"
        // Fields are not zero-padded, so 7 hours, 5 minutes and 3 seconds display as "7:5:3".
        findViewById<TextView>(R.id.total_time).text = diff.hours.toString() + ":" + diff.minutes.toString() + ":" + diff.seconds.toString()
        return diff

    }



}
