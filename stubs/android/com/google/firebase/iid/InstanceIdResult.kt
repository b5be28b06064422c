// Stand-in for Firebase's InstanceIdResult: the token a FirebaseInstanceId task completes with.
package com.google.firebase.iid

class InstanceIdResult(private val value: String) {

    val token: String
        @JvmName("token") get() = value

    fun getToken(): String = value
}
