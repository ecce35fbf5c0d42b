/*
 * Lists a course by unit: each row is built in code as a vertical layout, with the unit's name
 * above a nested list of that unit's videos, which FileLinkAdapter fills. All rows share one
 * listener, so a tap on any video reaches the same receiver with that video's url.
 */
package adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrario.mutazacademy.model.FileData

/**
 * One row per unit: its name above the list of its videos.
 */
class CourseFileAdapter(private val units: List<FileData>, private val listener: FileLinkAdapter.FileUrlListener) :
    RecyclerView.Adapter<CourseFileAdapter.UnitHolder>() {

    class UnitHolder(view: LinearLayout, val nameView: TextView, val videoList: RecyclerView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val nameView = TextView(parent.context)
        val videoList = RecyclerView(parent.context)
        /**
         * Each nested list needs its own layout manager, because a RecyclerView without one lays
         * out nothing.
         */
        videoList.layoutManager = LinearLayoutManager(parent.context)
        row.addView(nameView)
        row.addView(videoList)
        return UnitHolder(row, nameView, videoList)
    }

    override fun onBindViewHolder(holder: UnitHolder, position: Int) {
        holder.nameView.text = units[position].unitName
        // A new adapter is set on every bind, so a recycled row never keeps the previous unit's
        // videos.
        holder.videoList.adapter = FileLinkAdapter(units[position].videos, listener)
    }

    override fun getItemCount(): Int = units.size
}
