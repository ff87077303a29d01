/*
 * Shows a text and its translation in a bottom sheet built from bottom_sheet_translate.
 * newInstance puts both values into the arguments of a new fragment, so they survive when the
 * fragment is recreated. onViewCreated reads them back to fill the two text views.
 */
package com.norvotia.crazyenglish.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvotia.crazyenglish.R

/**
 * Bottom sheet with a heading (the text and its translation, hidden when null) and the
 * translated text.
 */
class TranslateDialogFragment : BottomSheetDialogFragment() {

    /**
     * Can be called on any instance: it returns a new fragment and leaves the receiver untouched.
     */
    fun newInstance(charSequence: CharSequence?, translated: String): TranslateDialogFragment =
        TranslateDialogFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(ARG_TEXT, charSequence)
                putString(ARG_TRANSLATED, translated)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_translate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = arguments?.getCharSequence(ARG_TEXT)
        view.findViewById<TextView>(R.id.titleTextView).apply {
            this.text = text
            // For example, a null or empty text hides the heading entirely instead of leaving a
            // blank line above the translation.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.descriptionTextView).text = arguments?.getString(ARG_TRANSLATED)
    }

    companion object {
        private const val ARG_TEXT = "charSequence"
        private const val ARG_TRANSLATED = "translated"
    }
}
