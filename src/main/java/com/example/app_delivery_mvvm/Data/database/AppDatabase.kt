/*
 * Creates the app's SQLite database, at version 1, from a raw SQL schema resource.
 */
package com.example.app_delivery_mvvm.Data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.example.app_delivery_mvvm.R

class AppDatabase(val context: Context) : SQLiteOpenHelper(context, "delivery.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // execSQL runs one statement at a time, so the script is split on ';' and each non-blank
        // piece runs in order.
        context.resources.openRawResource(R.raw.schema).bufferedReader().use { it.readText() }
            .split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
