/*
 * Helpers for androidx SQLite connections: one runs a single SQL statement, and the other raises
 * an SQLException that carries an error code and message.
 */
package app.sqlite

import android.database.SQLException

import androidx.sqlite.SQLiteConnection

fun SQLiteConnection.execute(sql: String) {
    // use closes the prepared statement even if step throws, and step runs only once.
    prepare(sql).use { it.step() }
}

fun throwSqlError(code: Int, message: String?): Nothing {
    val fullMessage = buildString {
        append("Error code: $code")
        if (message != null) append(", message: $message")
    }
    throw SQLException(fullMessage)
}
