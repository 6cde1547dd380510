/*
 * Shows a bottom sheet listing file types, lets the user toggle each row, and reports the chosen
 * set as one bit mask. The list and Listener arrive through newInstance, or later through
 * updateFileTypes, and are held in fields. onViewCreated builds FileTypeAdapter over that list.
 * Row taps flip each FileTypeInfo's selected flag in place. The toolbar's submit action reads
 * those flags back from the adapter, ORs them into an Int, passes it to onTypesSelected and
 * dismisses the sheet, while cancelling the sheet calls Listener.onCancel instead.
 */
package com.realsil.sdk.dfu.support.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realsil.sdk.dfu.model.FileTypeInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import com.realsil.sdk.support.view.DividerItemDecoration

class FileContentDialog : BottomSheetDialogFragment() {
    private var listener: Listener? = null
    private var adapter: FileTypeAdapter? = null
    private lateinit var toolbar: Toolbar
    private var fileTypeInfos: ArrayList<FileTypeInfo>? = null

    interface Listener {
        fun onTypesSelected(fileTypes: Int)

        fun onCancel()
    }

    /**
     * Runs when the sheet is cancelled, for example by a back press or a touch outside it; the
     * dismiss() after submit does not pass through here, so a submit is not also reported as a
     * cancel.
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
        val view = inflater.inflate(R.layout.rtk_dfu_dialog_file_content, container, false)
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        toolbar.setTitle(R.string.rtk_dfu_title_file_content)
        toolbar.inflateMenu(R.menu.menu_file_content)
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_submit) {
                // adapter is set in onViewCreated, which runs after onCreateView has returned, so
                // it exists by the time a menu item can be tapped.
                val fileTypeInfos: ArrayList<FileTypeInfo>? = adapter!!.itemEntities
                var fileTypes = 0x0
                if (fileTypeInfos != null && fileTypeInfos.size > 0) {
                    for (fileTypeInfo in fileTypeInfos) {
                        if (fileTypeInfo.isSelected()) {
                            // Each selected type sets the bit whose number is its type; with types
                            // 0 and 3 selected the mask is 0b1001 = 9. If there are no items or
                            // none are selected, 0 is still delivered.
                            fileTypes = fileTypes or (1 shl fileTypeInfo.type)
                        }
                    }
                }
                listener?.onTypesSelected(fileTypes)
                dismiss()
            }
            false
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView: RecyclerView = requireView().findViewById(R.id.mRecyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            DividerItemDecoration(context, RecyclerView.VERTICAL, 8)
        )
        // Hands the adapter the same list given to newInstance, so toggles in the rows change
        // those FileTypeInfo objects directly.
        val adapter = FileTypeAdapter(context, this.fileTypeInfos)
        this.adapter = adapter
        adapter.setOnAdapterListener(EmptyAdapterListener())
        recyclerView.adapter = adapter
    }

    /**
     * Before the view exists adapter is null, so only the field is updated and onViewCreated picks
     * up the list later; once the view exists, the adapter is handed the new list as well.
     */
    fun updateFileTypes(fileTypeInfos: ArrayList<FileTypeInfo>) {
        this.fileTypeInfos = fileTypeInfos
        val adapter = this.adapter
        adapter?.setItemEntities(fileTypeInfos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal class FileTypeAdapter(context: Context, list: ArrayList<FileTypeInfo>?) :
        BaseRecyclerViewAdapter<FileTypeInfo, FileTypeAdapter.ViewHolder>(context, list) {

        fun setOnAdapterListener(listener: OnAdapterListener) {
            // The listener is not kept; selection is handled by the view holders.
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val fileTypeInfo = getItem(position)!!
            // Types from 16 upward get a " (Bank 1)" suffix; a type of 17 named "App" shows as
            // "App (Bank 1)".
            if (fileTypeInfo.type >= 16) {
                holder.nameText.text = "${fileTypeInfo.name} (Bank 1)"
            } else {
                holder.nameText.text = fileTypeInfo.name
            }
            if (fileTypeInfo.isSelected) {
                holder.statusIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether
                // or not a row is selected.
                holder.statusIcon.visibility = View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                layoutInflater.inflate(R.layout.itemview_file_indicator, parent, false)
            return ViewHolder(view)
        }

        internal inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(R.id.name) as TextView
            val statusIcon: ImageView = itemView.findViewById(R.id.status) as ImageView

            init {
                itemView.setOnClickListener { view: View? ->
                    val fileTypeInfo: FileTypeInfo? = getItem(adapterPosition)
                    if (fileTypeInfo != null) {
                        // Flips the flag on the shared item, then rebinds all rows so the status
                        // icon follows; the null check skips taps when getItem yields nothing for
                        // the current position.
                        fileTypeInfo.setSelected(!fileTypeInfo.isSelected)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        internal interface OnAdapterListener
    }

    internal class EmptyAdapterListener : FileTypeAdapter.OnAdapterListener

    companion object {
        @JvmStatic
        fun newInstance(
            arguments: Bundle?,
            modeInfos: ArrayList<FileTypeInfo>,
            listener: Listener
        ): FileContentDialog {
            val dialog = FileContentDialog()
            // A null bundle leaves any existing arguments untouched.
            if (arguments != null) {
                dialog.arguments = arguments
            }
            dialog.fileTypeInfos = modeInfos
            dialog.listener = listener
            return dialog
        }
    }
}
