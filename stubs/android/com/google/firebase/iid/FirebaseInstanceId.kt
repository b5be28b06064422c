// Stand-in for Firebase's FirebaseInstanceId: the push server can't be had here, so the instance id answers with a
// token of this install (made once, kept in the app's preferences) through a completed Task.
package com.google.firebase.iid

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {

    val instanceId: Task<InstanceIdResult>
        @JvmName("instanceIdTask") get() = getInstanceId()

    fun getInstanceId(): Task<InstanceIdResult> {
        val preferences = ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val token = preferences.getString(TOKEN, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN, it).apply() }
        return Tasks.forResult(InstanceIdResult(token))
    }

    companion object {
        private const val PREFERENCES = "firebase_instance_id"
        private const val TOKEN = "token"
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
