/*
 * A fixed-count RecyclerView adapter that inflates layoutRes for every row and binds nothing, so
 * each row shows the layout as inflated. The number of rows is always itemCount.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [itemCount] copies of the placeholder layout [layoutRes] while a list loads.
 */
class ViewModelAdapater(
    private val layoutRes: Int,
    private val itemCount: Int,
) : RecyclerView.Adapter<ViewModelAdapater.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder =
        PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    /**
     * Rows carry no data, so binding does nothing.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = itemCount
}
