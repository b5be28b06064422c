/*
 * Computes the difference between two times of day part by part, and a small main prints one
 * worked case.
 */
package com.ixmedor.TeacherModule.Utils

/** A time of day split into parts that difference() borrows between. */
class Time(var hours: Int, var minutes: Int, var seconds: Int)

/**
 * For 12:34:55 minus 8:12:15 no borrow happens: seconds are 55-15=40, minutes 34-12=22 and hours
 * 4. It prints 4:22:40, and start prints unchanged.
 */
fun main(args: Array<String>) {

    val start = Time(12, 34, 55)

    val stop = Time(8, 12, 15)

    val diff = difference(start, stop)

    System.out.print("TIME DIFFERENCE: " + start.hours + ":" + start.minutes + ":"
            + start.seconds + " - ")

    System.out.print(stop.hours.toString() + ":" + stop.minutes + ":"
            + stop.seconds + " ")


    System.out.print("= " + diff.hours + ":" + diff.minutes + ":"
            + diff.seconds)

}

// Subtracts stop from start, borrowing from minutes/hours; mutates start
fun difference(start: Time, stop: Time): Time {
    val diff = Time(0,0,0)

    // Example: 0:05:10 minus 0:00:20 borrows, giving seconds 70-20=50 and minutes 4. Hours never
    // wrap, so a later stop gives negative hours.
    if (stop.seconds > start.seconds) {
        --start.minutes
        start.seconds += 60
    }
    diff.seconds = start.seconds - stop.seconds
    if (stop.minutes > start.minutes) {
        --start.hours
        start.minutes += 60
    }
    diff.minutes = start.minutes - stop.minutes
    diff.hours = start.hours - stop.hours
    return diff
}
