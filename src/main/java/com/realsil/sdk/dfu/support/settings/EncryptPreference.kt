/*
 * Edits a 32-byte key as 32 text fields, each meant to hold one byte as two hex digits. When the
 * dialog view is created, the fields are bound and then filled from the hex string held in aesKey.
 * On a positive close, the field texts are joined, offered to the change listener and, if
 * accepted, stored and persisted through setAesKey. onSetInitialValue seeds aesKey before any
 * dialog opens, so the fields have something to show. The field references exist only after
 * onCreateDialogView, so populateKeyFields and keyFromFields must not run before it.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.Context
import android.preference.DialogPreference
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.core.usb.connector.util.HexUtils
import lib.core.util.log.debug.DebugLog

class EncryptPreference(context: Context?, attrs: AttributeSet?) : DialogPreference(context, attrs) {
    // One field per key byte, each holding two hex digits
    private lateinit var keyEdit0: EditText
    private lateinit var keyEdit1: EditText
    private lateinit var keyEdit2: EditText
    private lateinit var keyEdit3: EditText
    private lateinit var keyEdit4: EditText
    private lateinit var keyEdit5: EditText
    private lateinit var keyEdit6: EditText
    private lateinit var keyEdit7: EditText
    private lateinit var keyEdit8: EditText
    private lateinit var keyEdit9: EditText
    private lateinit var keyEdit10: EditText
    private lateinit var keyEdit11: EditText
    private lateinit var keyEdit12: EditText
    private lateinit var keyEdit13: EditText
    private lateinit var keyEdit14: EditText
    private lateinit var keyEdit15: EditText
    private lateinit var keyEdit16: EditText
    private lateinit var keyEdit17: EditText
    private lateinit var keyEdit18: EditText
    private lateinit var keyEdit19: EditText
    private lateinit var keyEdit20: EditText
    private lateinit var keyEdit21: EditText
    private lateinit var keyEdit22: EditText
    private lateinit var keyEdit23: EditText
    private lateinit var keyEdit24: EditText
    private lateinit var keyEdit25: EditText
    private lateinit var keyEdit26: EditText
    private lateinit var keyEdit27: EditText
    private lateinit var keyEdit28: EditText
    private lateinit var keyEdit29: EditText
    private lateinit var keyEdit30: EditText
    private lateinit var keyEdit31: EditText

    /**
     * Hex text of the key as last stored. It is the fallback passed to getPersistedString on
     * restore and the only source populateKeyFields reads.
     */
    private var aesKey: String? = null
    /**
     * Stays false until setAesKey first stores a value. This makes the first call persist even
     * when the new key equals the current one, for example null on a fresh preference.
     */
    private var valueSet: Boolean = false

    /**
     * Context captured from the constructor and used only to inflate the dialog layout.
     */
    private var dialogContext: Context? = context

    /**
     * Decodes aesKey with HexUtils.hexToBytes and writes byte i into field i. A null result or
     * fewer than 32 bytes logs an error and leaves every field untouched, and bytes past index 31
     * are ignored. Must run after onCreateDialogView has bound the fields.
     */
    fun populateKeyFields() {
        val key: ByteArray? = HexUtils.hexToBytes(aesKey)
        if (key == null || key.size < 32) {
            DebugLog.error("KEY lenght invalid")
            return
        }

        DebugLog.debug("getDfuAesKey")

        // %02X formats a Java Byte as unsigned, two-digit, uppercase hex, so 10 becomes "0A" and
        // -1 becomes "FF".
        keyEdit0.setText(String.format("%02X", key[0]))
        keyEdit1.setText(String.format("%02X", key[1]))
        keyEdit2.setText(String.format("%02X", key[2]))
        keyEdit3.setText(String.format("%02X", key[3]))
        keyEdit4.setText(String.format("%02X", key[4]))
        keyEdit5.setText(String.format("%02X", key[5]))
        keyEdit6.setText(String.format("%02X", key[6]))
        keyEdit7.setText(String.format("%02X", key[7]))
        keyEdit8.setText(String.format("%02X", key[8]))
        keyEdit9.setText(String.format("%02X", key[9]))
        keyEdit10.setText(String.format("%02X", key[10]))
        keyEdit11.setText(String.format("%02X", key[11]))
        keyEdit12.setText(String.format("%02X", key[12]))
        keyEdit13.setText(String.format("%02X", key[13]))
        keyEdit14.setText(String.format("%02X", key[14]))
        keyEdit15.setText(String.format("%02X", key[15]))
        keyEdit16.setText(String.format("%02X", key[16]))
        keyEdit17.setText(String.format("%02X", key[17]))
        keyEdit18.setText(String.format("%02X", key[18]))
        keyEdit19.setText(String.format("%02X", key[19]))
        keyEdit20.setText(String.format("%02X", key[20]))
        keyEdit21.setText(String.format("%02X", key[21]))
        keyEdit22.setText(String.format("%02X", key[22]))
        keyEdit23.setText(String.format("%02X", key[23]))
        keyEdit24.setText(String.format("%02X", key[24]))
        keyEdit25.setText(String.format("%02X", key[25]))
        keyEdit26.setText(String.format("%02X", key[26]))
        keyEdit27.setText(String.format("%02X", key[27]))
        keyEdit28.setText(String.format("%02X", key[28]))
        keyEdit29.setText(String.format("%02X", key[29]))
        keyEdit30.setText(String.format("%02X", key[30]))
        keyEdit31.setText(String.format("%02X", key[31]))
    }

    /**
     * Joins the 32 field texts in order 0 to 31 exactly as typed, with no length or hex check. For
     * example, fields "0A", "FF" and so on give "0AFF...". The result is never null despite its
     * type. Reading it before the dialog view exists throws, because the fields are lateinit.
     */
    val keyFromFields: String?
        get() {
            var returnValue: String? = null
            val aesKey: String? = keyEdit0.text.toString() +
                    keyEdit1.text.toString() +
                    keyEdit2.text.toString() +
                    keyEdit3.text.toString() +
                    keyEdit4.text.toString() +
                    keyEdit5.text.toString() +
                    keyEdit6.text.toString() +
                    keyEdit7.text.toString() +
                    keyEdit8.text.toString() +
                    keyEdit9.text.toString() +
                    keyEdit10.text.toString() +
                    keyEdit11.text.toString() +
                    keyEdit12.text.toString() +
                    keyEdit13.text.toString() +
                    keyEdit14.text.toString() +
                    keyEdit15.text.toString() +
                    keyEdit16.text.toString() +
                    keyEdit17.text.toString() +
                    keyEdit18.text.toString() +
                    keyEdit19.text.toString() +
                    keyEdit20.text.toString() +
                    keyEdit21.text.toString() +
                    keyEdit22.text.toString() +
                    keyEdit23.text.toString() +
                    keyEdit24.text.toString() +
                    keyEdit25.text.toString() +
                    keyEdit26.text.toString() +
                    keyEdit27.text.toString() +
                    keyEdit28.text.toString() +
                    keyEdit29.text.toString() +
                    keyEdit30.text.toString() +
                    keyEdit31.text.toString()
            returnValue = aesKey
            return returnValue
        }

    /**
     * Inflates with the constructor context and no parent, then binds every field before
     * populateKeyFields, which would otherwise touch uninitialized lateinit fields. A new view is
     * built each time the dialog opens, so the fields show the current aesKey rather than earlier
     * unsaved edits.
     */
    override fun onCreateDialogView(): View {
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.settings_aes_key, null)
        keyEdit0 = view.findViewById<View>(R.id.key0) as EditText
        keyEdit1 = view.findViewById<View>(R.id.key1) as EditText
        keyEdit2 = view.findViewById<View>(R.id.key2) as EditText
        keyEdit3 = view.findViewById<View>(R.id.key3) as EditText
        keyEdit4 = view.findViewById<View>(R.id.key4) as EditText
        keyEdit5 = view.findViewById<View>(R.id.key5) as EditText
        keyEdit6 = view.findViewById<View>(R.id.key6) as EditText
        keyEdit7 = view.findViewById<View>(R.id.key7) as EditText
        keyEdit8 = view.findViewById<View>(R.id.key8) as EditText
        keyEdit9 = view.findViewById<View>(R.id.key9) as EditText
        keyEdit10 = view.findViewById<View>(R.id.key10) as EditText
        keyEdit11 = view.findViewById<View>(R.id.key11) as EditText
        keyEdit12 = view.findViewById<View>(R.id.key12) as EditText
        keyEdit13 = view.findViewById<View>(R.id.key13) as EditText
        keyEdit14 = view.findViewById<View>(R.id.key14) as EditText
        keyEdit15 = view.findViewById<View>(R.id.key15) as EditText
        keyEdit16 = view.findViewById<View>(R.id.key16) as EditText
        keyEdit17 = view.findViewById<View>(R.id.key17) as EditText
        keyEdit18 = view.findViewById<View>(R.id.key18) as EditText
        keyEdit19 = view.findViewById<View>(R.id.key19) as EditText
        keyEdit20 = view.findViewById<View>(R.id.key20) as EditText
        keyEdit21 = view.findViewById<View>(R.id.key21) as EditText
        keyEdit22 = view.findViewById<View>(R.id.key22) as EditText
        keyEdit23 = view.findViewById<View>(R.id.key23) as EditText
        keyEdit24 = view.findViewById<View>(R.id.key24) as EditText
        keyEdit25 = view.findViewById<View>(R.id.key25) as EditText
        keyEdit26 = view.findViewById<View>(R.id.key26) as EditText
        keyEdit27 = view.findViewById<View>(R.id.key27) as EditText
        keyEdit28 = view.findViewById<View>(R.id.key28) as EditText
        keyEdit29 = view.findViewById<View>(R.id.key29) as EditText
        keyEdit30 = view.findViewById<View>(R.id.key30) as EditText
        keyEdit31 = view.findViewById<View>(R.id.key31) as EditText

        populateKeyFields()
        // Puts focus on the first byte's field with the caret after its text, so typing continues
        // there.
        keyEdit0.requestFocus()
        keyEdit0.setSelection(keyEdit0.text.length)
        return view
    }

    /**
     * Only a positive close reads the fields. A registered change listener can veto the new key,
     * and then aesKey and the persisted value stay unchanged. Cancelling simply drops the edits,
     * since the fields are refilled from aesKey on the next opening.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        DebugLog.debug("onSetInitialValue, positiveResult=$positiveResult")
        if (positiveResult) {
            val key: String? = this.keyFromFields
            if (this.callChangeListener(key)) {
                DebugLog.info("callChangeListener success")
                setAesKey(key)
            } else {
                DebugLog.error("callChangeListener failed")
            }
        }
        super.onDialogClosed(positiveResult)
    }

    /**
     * Restoring reads the persisted key (falling back to the one held in aesKey). Otherwise
     * defaultValue must be a non-null String, or the cast throws.
     */
    override fun onSetInitialValue(restoreValue: Boolean, defaultValue: Any?) {
        DebugLog.debug("onSetInitialValue, restoreValue=$restoreValue")
        val key: String?
        key = if (restoreValue) {
            // When nothing has been persisted, aesKey is still null at this point, so the restored
            // key is null and populateKeyFields will later log the length error.
            getPersistedString(aesKey)
        } else {
            defaultValue as String
        }
        setAesKey(key)
    }

    /**
     * TextUtils.equals counts two nulls as equal. Dependents and the view are told only when the
     * key really changes. The first call always stores, and the stored key is persisted.
     */
    fun setAesKey(aesKey: String?) {
        val changed = !TextUtils.equals(this.aesKey, aesKey)
        if (changed || !valueSet) {
            this.aesKey = aesKey
            persistString(aesKey)
            valueSet = true
            if (changed) {
                // shouldDisableDependents decides from the new state whether dependent preferences
                // are disabled. notifyChanged then asks the list to redraw this row.
                notifyDependencyChange(shouldDisableDependents())
                notifyChanged()
            }
        }
    }

    /**
     * Returns the stored key only. Text typed into the fields is not reflected here until a
     * positive close passes it through setAesKey.
     */
    fun getAesKey(): String? {
        return aesKey
    }
}
