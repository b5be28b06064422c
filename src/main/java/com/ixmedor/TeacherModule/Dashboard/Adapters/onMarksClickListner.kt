/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

interface onMarksClickListner
