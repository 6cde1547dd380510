/*
 * Base adapter that holds a replaceable, nullable item list and an inflater for subclasses, which
 * supply their own view holders and binding.
 */
package com.realsil.sdk.support.base

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class BaseRecyclerViewAdapter<D, VH : RecyclerView.ViewHolder>
constructor(@field:Keep protected val context: Context,
            itemEntities: ArrayList<D>?) : RecyclerView.Adapter<VH>() {
    
    @Keep
    var itemEntities: ArrayList<D>? = itemEntities
        private set
    
    @Keep
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    
    /**
     * Stores the given list reference as is and triggers a full rebind.
     */
    fun setItemEntities(itemEntities: ArrayList<D>?) {
        this.itemEntities = itemEntities
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = itemEntities?.size ?: 0
    
    /**
     * Returns null instead of throwing for a null or empty list or an out-of-range position; for
     * example, position 3 with 3 items gives null.
     */
    fun getItem(position: Int): D? {
        return if (itemEntities.isNullOrEmpty() || position < 0 || position >= itemEntities!!.size) {
            null
        } else {
            itemEntities!![position]
        }
    }
    
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }
}
