package com.ixmedor

import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun `with no saved login the app opens the login screen`() {
        start(LoginSelectionActivity::class.java)
    }
}
