/*
 * Shows a bottom sheet listing OTA work modes and hands back the one the user taps. newInstance
 * stores the modes and Listener in fields, and onCreateView inflates the layout and lets initViews
 * wire the RecyclerView to a WorkModeAdapter over that list. A row tap travels from the view
 * holder to the adapter's OnModeSelectedListener, then on to the dialog's Listener.onModeSelected,
 * after which the sheet dismisses itself. Cancelling instead reports Listener.onCancel. The
 * toolbar only carries a title, so tapping a row is the only way to choose.
 */
package com.realsil.sdk.dfu.support.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realsil.sdk.dfu.model.OtaModeInfo
import com.realsil.sdk.dfu.support.DfuTextMapper
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import com.realsil.sdk.support.view.DividerItemDecoration

class WorkModeDialog : BottomSheetDialogFragment() {
    private var listener: Listener? = null
    private var adapter: WorkModeAdapter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private var modeInfos: ArrayList<OtaModeInfo>? = null
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * When the sheet enters STATE_DRAGGING it is set back to STATE_COLLAPSED through behavior, so
     * dragging cannot move it to another height; slide offsets are ignored.
     */
    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Called from onCreateView with the freshly inflated view, so toolbar and recyclerView are
     * assigned before onCreateView sets the title; requireContext works here because the fragment
     * is already attached.
     */
    private fun initViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        recyclerView = view.findViewById(R.id.mRecyclerView)

        val context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            DividerItemDecoration(context, RecyclerView.VERTICAL, 8)
        )
        val adapter = WorkModeAdapter(context, this.modeInfos)
        this.adapter = adapter
        // Bridges the adapter's own listener to the dialog's Listener and then closes the sheet,
        // so one tap both selects and dismisses.
        adapter.setOnAdapterListener(object : WorkModeAdapter.OnModeSelectedListener {
            override fun onModeSelected(otaModeInfo: OtaModeInfo) {
                listener?.onModeSelected(otaModeInfo)
                dismiss()
            }
        })
        recyclerView.adapter = adapter
    }

    /**
     * Fires for a back press or an outside touch; the dismiss() after a selection does not pass
     * through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rtk_dfu_dialog_work_mode, container, false)
        this.initViews(view)
        this.toolbar.setTitle(R.string.rtk_dfu_title_work_mode)
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class WorkModeAdapter(context: Context, list: ArrayList<OtaModeInfo>?) :
        BaseRecyclerViewAdapter<OtaModeInfo, WorkModeAdapter.ViewHolder>(context, list) {

        private var modeListener: OnModeSelectedListener? = null
        fun setOnAdapterListener(listener: OnModeSelectedListener) {
            this.modeListener = listener
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val modeInfo = getItem(position)
            // DfuTextMapper turns the mode's workmode value into a string resource id, and that
            // text is the only thing each row shows.
            val workMode = DfuTextMapper.getWorkModeResId(modeInfo!!.workmode)
            val string = context.getString(workMode)
            holder.nameText.text = string
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                layoutInflater.inflate(R.layout.itemview_work_mode, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(R.id.name) as TextView

            init {
                itemView.setOnClickListener { view: View? ->
                    val output: OtaModeInfo? = getItem(adapterPosition)
                    // Taps are dropped if getItem yields no item for the current position or if no
                    // listener has been set yet.
                    if (output != null && this@WorkModeAdapter.modeListener != null) {
                        this@WorkModeAdapter.modeListener!!.onModeSelected(output)
                    }
                }
            }
        }

        interface OnModeSelectedListener {
            fun onModeSelected(modeInfo: OtaModeInfo)
        }
    }

    interface Listener {
        fun onModeSelected(modeInfo: OtaModeInfo)

        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            arguments: Bundle?,
            modeInfos: ArrayList<OtaModeInfo>,
            listener: Listener
        ): WorkModeDialog {
            val dialog = WorkModeDialog()
            if (arguments != null) {
                dialog.arguments = arguments
            }
            // modeInfos is read only when initViews builds the adapter, so it must be set before
            // the view is created, as it is here.
            dialog.modeInfos = modeInfos
            dialog.listener = listener
            return dialog
        }
    }
}
