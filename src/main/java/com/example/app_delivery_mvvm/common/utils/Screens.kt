package com.example.app_delivery_mvvm.common.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R

/** Shows the list screen (activity_list) with the header and the adapter; returns the header. */
fun AppCompatActivity.showList(header: CharSequence, adapter: RecyclerView.Adapter<*>): TextView {
    setContentView(R.layout.activity_list)
    val list = findViewById<RecyclerView>(R.id.rvList)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    return findViewById<TextView>(R.id.tvHeader).apply { text = header }
}

/** A dialog whose content is the views, one under the other. */
fun AppCompatActivity.dialogOf(title: Int, vararg views: View): AlertDialog {
    val content = LinearLayout(this)
    content.orientation = LinearLayout.VERTICAL
    views.forEach(content::addView)
    return AlertDialog.Builder(this).setTitle(title).setView(content).create()
}
