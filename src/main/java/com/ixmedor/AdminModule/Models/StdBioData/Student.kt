package com.ixmedor.AdminModule.Models.StdBioData

import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.BioData

/**
 * The student's bio data is the same record that the student module's login carries.
 */
typealias Student = BioData
