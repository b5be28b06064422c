// Stand-in for the school server's database: the sample school of school.json, held in memory as JSON tables.
package com.ixmedor.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Each top-level array of the file is a table of records (JSON objects), linked by ids. The file's dates
 * stand as of its "as_of" month: on load every "yyyy-MM-dd" and "yyyy-MM" value moves by the months from
 * then to today, so "this month" of the sample school is always the current month.
 */
class SchoolData(val root: JsonObject) {

    val today: LocalDate = LocalDate.now()

    /** The server's address (set when it starts) and the files that the app uploaded, by path. */
    var url = ""
    val files = HashMap<String, ByteArray>()

    /** Keeps an uploaded file under /uploads/ and returns its address, which the server then answers. */
    fun keepFile(path: String, bytes: ByteArray): String {
        files["/uploads/$path"] = bytes
        return "$url/uploads/$path"
    }

    fun table(name: String): JsonArray = root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) }

    fun rows(name: String): List<JsonObject> = table(name).map { it.asJsonObject }

    /** The records of a table whose fields hold the given values. */
    fun where(name: String, vararg match: Pair<String, String>) =
        rows(name).filter { row -> match.all { (key, value) -> row.str(key) == value } }

    fun find(name: String, vararg match: Pair<String, String>): JsonObject? = where(name, *match).firstOrNull()

    /** Adds a record with the next free numeric id, and returns it. */
    fun insert(name: String, row: JsonObject): JsonObject {
        val next = (rows(name).mapNotNull { it.str("id").toIntOrNull() }.maxOrNull() ?: 0) + 1
        if (!row.has("id")) row.addProperty("id", next.toString())
        table(name).add(row)
        return row
    }

    fun delete(name: String, row: JsonObject) = table(name).remove(row)

    // Lookups that several modules share.

    fun campus(id: String): JsonObject = find("campuses", "campus_id" to id) ?: rows("campuses").first()

    fun section(id: String): JsonObject = find("sections", "id" to id) ?: JsonObject()

    /** The name of a section's class ("Class 5"). */
    fun className(sectionId: String): String = find("classes", "id" to section(sectionId).str("class_id"))?.str("class") ?: ""

    fun subjectName(id: String): String = find("subjects", "id" to id)?.str("subject") ?: ""

    fun teacherName(id: String): String = find("teachers", "id" to id)?.str("name") ?: ""

    /** A session record with its label ("2025-2026", from its dates). */
    fun sessions(): List<JsonObject> = rows("sessions").map { s ->
        s.deepCopy().also { it.addProperty("session", "${s.str("start_date").take(4)}-${s.str("end_date").take(4)}") }
    }

    /** Every period of the week: section_id, day, subject_id, teacher_id, from_time, to_time. */
    fun periods(): List<JsonObject> = rows("timetable").flatMap { week ->
        week.str("days").split(' ').flatMap { day ->
            week.list("periods").map { p -> p.deepCopy().also { it.addProperty("section_id", week.str("section_id")); it.addProperty("day", day) } }
        }
    }

    /** The day marks of a person's months in an attendance table: date to word (Present, Absent, Leave, Sick Leave). */
    fun marks(table: String, owner: Pair<String, String>): List<Pair<LocalDate, String>> = where(table, owner).flatMap { m ->
        val month = YearMonth.parse(m.str("month"))
        m.str("days").take(month.lengthOfMonth()).mapIndexedNotNull { i, c ->
            MARKS[c]?.let { month.atDay(i + 1) to it }
        }
    }

    companion object {
        private val DATE = Regex("""\d{4}-\d{2}(-\d{2})?""")
        private val MARKS = mapOf('P' to "Present", 'A' to "Absent", 'L' to "Leave", 'S' to "Sick Leave")

        /** school.json: the system property school.data, else stubs/server/school.json in the working directory or above. */
        fun locate(): File {
            System.getProperty("school.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/server/school.json")
                if (file.isFile) return file
                dir = dir.parentFile
            }
            error("stubs/server/school.json not found above ${System.getProperty("user.dir")}; set -Dschool.data")
        }

        fun load(file: File): SchoolData {
            val root = JsonParser.parseString(file.readText()).asJsonObject
            val asOf = YearMonth.parse(root.str("as_of").take(7))
            val months = asOf.until(YearMonth.now(), java.time.temporal.ChronoUnit.MONTHS)
            for ((key, value) in root.entrySet().toList()) if (key != "as_of") root.add(key, shift(value, months))
            return SchoolData(root)
        }

        private fun shift(value: JsonElement, months: Long): JsonElement = when {
            value.isJsonArray -> JsonArray().also { copy -> value.asJsonArray.forEach { copy.add(shift(it, months)) } }
            value.isJsonObject -> JsonObject().also { copy -> value.asJsonObject.entrySet().forEach { (k, v) -> copy.add(k, shift(v, months)) } }
            value.isJsonPrimitive && value.asJsonPrimitive.isString && DATE.matches(value.asString) -> JsonPrimitive(
                if (value.asString.length == 7) YearMonth.parse(value.asString).plusMonths(months).toString()
                else LocalDate.parse(value.asString).plusMonths(months).toString()
            )
            else -> value
        }
    }
}

/** A field as text ("" when absent; numbers as written). */
fun JsonObject.str(key: String): String {
    val value = get(key) ?: return ""
    return if (value.isJsonNull) "" else if (value.isJsonPrimitive) value.asString else value.toString()
}

fun JsonObject.list(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: listOf()

/** A JSON object of the given members: strings, numbers, booleans, JSON, lists and maps of those. */
fun obj(vararg members: Pair<String, Any?>) = JsonObject().also { o -> members.forEach { (k, v) -> o.add(k, json(v)) } }

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), json(v)) } }
    else -> JsonPrimitive(value.toString())
}

/** A copy of a record with "" for each of the keys it lacks (the app's models read them as non-null strings). */
fun JsonObject.withKeys(keys: String): JsonObject {
    val copy = deepCopy()
    keys.split(' ').filter { it.isNotEmpty() && !copy.has(it) }.forEach { copy.addProperty(it, "") }
    return copy
}

fun parseDate(text: String): LocalDate? = try {
    LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"))
} catch (e: Exception) {
    null
}
