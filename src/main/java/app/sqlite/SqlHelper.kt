package app.sqlite

import android.database.SQLException

import app.sqlite.b_2

fun b_2.execute(sql: String) {
    t1(sql).use { it.o1() }
}

/**
 * Never returns. A null message is left out, giving just "Error code: <code>".
 */
fun throwSqlError(code: Int, message: String?): Nothing {
    val fullMessage = buildString {
        append("Error code: $code")
        if (message != null) append(", message: $message")
    }
    throw SQLException(fullMessage)
}
