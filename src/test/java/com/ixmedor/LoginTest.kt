package com.ixmedor

import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun `a student logs in with the right ID and password`() {
        val login = start(LoginSelectionActivity::class.java)
        type(login, R.id.zamaapp_id, "04013")
        type(login, R.id.password, "789")
        click(login, R.id.login)
        next(login, MainDashBoardActivity::class.java)
    }
}
